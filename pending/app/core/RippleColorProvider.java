/*
 * Supplies ripple alpha values and a ripple colour for Compose from one default colour. Each call
 * is bracketed by composer calls to Y with a fixed key and to q(false). resolveRipple picks h.b
 * when b.v of the default colour is above 0.5 and h.c otherwise, and resolveColor returns the
 * default colour as it is.
 */
package app.core;

public final class RippleColorProvider implements RippleStyle
{
  public static final RippleColorProvider INSTANCE = new RippleColorProvider();

  @Override
  public final RippleAlphaSet resolveRipple(androidx.compose.runtime.d composer)
  {
    androidx.compose.runtime.e composerImpl = (androidx.compose.runtime.e) composer;
    composerImpl.Y(-1629816343);

    // The test is strictly greater, so a value of exactly 0.5 selects h.c.
    boolean isLightColor =
      androidx.compose.ui.graphics.b.v(Color2.defaultColor) > 0.5 ? true : false;
    RippleAlphaSet ripple = isLightColor ? androidx.compose.material.ripple.h.b :
      androidx.compose.material.ripple.h.c;
    composerImpl.q(false);
    return ripple;
  }

  @Override
  public final long resolveColor(androidx.compose.runtime.d composer)
  {
    androidx.compose.runtime.e composerImpl = (androidx.compose.runtime.e) composer;
    composerImpl.Y(2042140174);
    long color = Color2.defaultColor;
    androidx.compose.ui.graphics.b.v(color);
    composerImpl.q(false);
    return color;
  }
}
