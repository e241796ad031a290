/*
 * List with fast random access that can hand out a mutable copy sized for a given capacity.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList extends List, RandomAccess {
    ProtoList mutableCopyWithCapacity(int capacity);
}
