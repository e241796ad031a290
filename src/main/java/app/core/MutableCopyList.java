/*
 * A random-access List that can hand out a mutable copy sized to a requested capacity.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface MutableCopyList extends List, RandomAccess {
    MutableCopyList mutableCopyWithCapacity(int i);
}
