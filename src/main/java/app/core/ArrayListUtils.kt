package app.core

/** The elements of the array in a new ArrayList. */
fun <T> Array<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList(size))
