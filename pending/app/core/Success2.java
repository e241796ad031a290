/*
 * Singleton CreateOrUpdateResult that signals success. All Success2 instances compare equal, share
 * one fixed hash code and print as Success.
 */
package app.core;

public final class Success2
  implements CreateOrUpdateResult
{
  public static final Success2 INSTANCE = new Success2();

  @Override
  public boolean equals(Object other)
  {
    boolean equal;
    if (this == other)
    {
      equal = true;
    }
    else
    {
      // Equality is by type alone, because the class has no state to compare.
      equal = other instanceof Success2;
    }
    return equal;
  }

  @Override
  public int hashCode()
  {
    return 825352970;
  }

  @Override
  public String toString()
  {
    return "Success";
  }
}
