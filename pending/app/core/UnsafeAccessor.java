/*
 * Passes a sun.misc.Unsafe instance unchanged to UnsafeHolderBase.
 */
package app.core;

import sun.misc.Unsafe;

/**
 * Unsafe object holder.
 */
public final class UnsafeAccessor extends UnsafeHolderBase
{
  public UnsafeAccessor(Unsafe unsafe)
  {
    super(unsafe);
  }
}
