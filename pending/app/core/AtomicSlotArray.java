/*
 * Holds a growable array of slots backed by an AtomicReferenceArray. A write past the end swaps in
 * a larger copy, and a read past the end returns null instead of throwing.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.ranges.RangesKt;

public final class AtomicSlotArray
{
  /**
   * Volatile so that reads on other threads see a replacement array once set has swapped it in.
   */
  private volatile AtomicReferenceArray<Object> array;

  public AtomicSlotArray(int size)
  {
    this.array = new AtomicReferenceArray<>(size);
  }

  public final int size()
  {
    return this.array.length();
  }

  public final Object get(int index)
  {
    AtomicReferenceArray<Object> arrayValue = this.array;
    return index < arrayValue.length() ? arrayValue.get(index) : null;
  }

  public final void set(int index, SlotValue value)
  {
    AtomicReferenceArray<Object> currentArray = this.array;
    int length = currentArray.length();

    if (index < length)
    {
      currentArray.set(index, value);

    }
    else
    {
      // The new length is at least index + 1 and at least double the old length; for example,
      // length 4 and index 9 give 10, and length 4 and index 5 give 8.
      AtomicReferenceArray copy = new AtomicReferenceArray(
        RangesKt.coerceAtLeast(index + 1, length * 2));
      for (int i = 0; i < length; i++)
      {
        copy.set(i, currentArray.get(i));
      }
      copy.set(index, value);
      this.array = copy;
    }
  }
}
