/*
 * Abstract map base that leaves lookup, insertion under Comparable keys, removal, positional
 * access, counting and two lifecycle hooks to subclasses.
 */
package app.core;

import java.util.AbstractMap;

public abstract class BaseSortedMap extends AbstractMap {
    public static final int DEFAULT_VALUE = 0;

    public abstract void reset();

    public abstract void release();

    public abstract Object lookup(Object key);

    public abstract Object store(Comparable key, Object value);

    public abstract Object take(Object key);

    public abstract Object entryAt(int index);

    public abstract int count();
}
