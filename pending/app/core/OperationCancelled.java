/*
 * Singleton AuthState2 value for a cancelled operation. Any OperationCancelled instance equals any
 * other, and all share one fixed hash code and the same text.
 */
package app.core;

public final class OperationCancelled
  implements AuthState2
{
  public static final OperationCancelled INSTANCE = new OperationCancelled();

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
      equal = other instanceof OperationCancelled;
    }
    return equal;
  }

  @Override
  public int hashCode()
  {
    return -940046096;
  }

  @Override
  public String toString()
  {
    return "OperationCancelled";
  }
}
