/*
 * Single-method contract that compares two raw ArrayLists and returns a boolean.
 */
package app.core;

import java.util.ArrayList;

public interface ListComparator {
    boolean compareLists(ArrayList arrayList, ArrayList arrayList2);
}
