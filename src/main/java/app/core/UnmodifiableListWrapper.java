/*
 * Read-only List over another list. The constructor wraps the given list with
 * Collections.unmodifiableList, and every method forwards to that view. Reads reflect later
 * changes made to the original list. Each mutating method, and removal through iterators and
 * sub-lists, throws UnsupportedOperationException from the view, so the original list is never
 * changed through this wrapper.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Simple unmodifiable list wrapper.
 */
public final class UnmodifiableListWrapper implements List, RandomAccess
{
  /**
   * Holds the unmodifiable view, not the list that was passed in.
   */
  public final List delegate;

  public UnmodifiableListWrapper(List delegate)
  {
    // A null list fails here with NullPointerException rather than on first use.
    this.delegate = Collections.unmodifiableList(delegate);
  }

  @Override
  public void add(int index, Object element)
  {
    // Like every mutator below, this reaches the unmodifiable view and throws
    // UnsupportedOperationException.
    delegate.add(index, element);
  }

  @Override
  public boolean add(Object element)
  {
    return delegate.add(element);
  }

  @Override
  public boolean addAll(Collection c)
  {
    return delegate.addAll(c);
  }

  @Override
  public boolean addAll(int index, Collection c)
  {
    return delegate.addAll(index, c);
  }

  @Override
  public void clear()
  {
    delegate.clear();
  }

  @Override
  public boolean contains(Object object)
  {
    return delegate.contains(object);
  }

  @Override
  public boolean containsAll(Collection c)
  {
    return delegate.containsAll(c);
  }

  @Override
  public boolean equals(Object o)
  {
    // Equality and hashing follow the List contract through the view, so the wrapper equals any
    // list with the same elements in the same order.
    return delegate.equals(o);
  }

  @Override
  public Object get(int index)
  {
    return delegate.get(index);
  }

  @Override
  public int hashCode()
  {
    return delegate.hashCode();
  }

  @Override
  public int indexOf(Object object)
  {
    return delegate.indexOf(object);
  }

  @Override
  public boolean isEmpty()
  {
    return delegate.isEmpty();
  }

  @Override
  public Iterator iterator()
  {
    // Iterators come from the view, so calling their remove method throws as well.
    return delegate.iterator();
  }

  @Override
  public int lastIndexOf(Object object)
  {
    return delegate.lastIndexOf(object);
  }

  @Override
  public ListIterator listIterator()
  {
    // List iterators from the view reject add, set and remove.
    return delegate.listIterator();
  }

  @Override
  public ListIterator listIterator(int index)
  {
    return delegate.listIterator(index);
  }

  @Override
  public Object remove(int index)
  {
    return delegate.remove(index);
  }

  @Override
  public boolean remove(Object object)
  {
    return delegate.remove(object);
  }

  @Override
  public boolean removeAll(Collection c)
  {
    return delegate.removeAll(c);
  }

  @Override
  public boolean retainAll(Collection c)
  {
    return delegate.retainAll(c);
  }

  @Override
  public Object set(int index, Object element)
  {
    return delegate.set(index, element);
  }

  @Override
  public int size()
  {
    return delegate.size();
  }

  @Override
  public List subList(int fromIndex, int toIndex)
  {
    // Sub-lists are unmodifiable views too, so changes cannot reach the original list through
    // them.
    return delegate.subList(fromIndex, toIndex);
  }

  @Override
  public Object[] toArray()
  {
    return delegate.toArray();
  }

  @Override
  public Object[] toArray(Object[] array)
  {
    return delegate.toArray(array);
  }
}
