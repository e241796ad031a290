/*
 * Animation spec that passes value and velocity sampling to a VectorizedKeyframeSpec. That spec is
 * built over a TweenFloatSpec from the two bounds and an easing curve, and the bounds are also
 * reported back unchanged.
 */
package app.core;

public final class SizedTransitionSpec implements TimedVectorSpec
{
  public final int lowerBound;
  public final int upperBound;
  public final VectorizedKeyframeSpec delegate;

  public SizedTransitionSpec(int lowerBound, int upperBound, EasingCurve easingCurve)
  {
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
    // The delegate is built once here, so the bounds and easing stay fixed for the life of the
    // spec, and the getters always match what the delegate was built with.
    this.delegate = new VectorizedKeyframeSpec(new TweenFloatSpec(lowerBound, upperBound,
      easingCurve));
  }

  @Override
  public VectorValue getValueFromNanos(long playTime, VectorValue initialValue, VectorValue targetValue, VectorValue velocity)
  {
    // playTime is in nanoseconds; initial value, target and velocity pass through untouched.
    return delegate.getValueFromNanos(playTime, initialValue, targetValue, velocity);
  }

  @Override
  public VectorValue getVelocityFromNanos(long playTime, VectorValue initialValue, VectorValue targetValue, VectorValue velocity)
  {
    return delegate.getVelocityFromNanos(playTime, initialValue, targetValue, velocity);
  }

  @Override
  public int getLowerBound()
  {
    return lowerBound;
  }

  @Override
  public int getUpperBound()
  {
    return upperBound;
  }
}
