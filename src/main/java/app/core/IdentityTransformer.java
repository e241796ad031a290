/*
 * ValueTransformer that returns the very instance it receives, unchanged.
 */
package app.core;

public final class IdentityTransformer implements ValueTransformer
{
  @Override
  public final TransformInput transform(TransformInput value)
  {
    return value;
  }
}
