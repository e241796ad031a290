package app.core

/**
 * Both constructors give identical objects; the Int value is dropped.
 */
internal class StateReducerHolder() : GenericBase<StateReducer>() {
  // The argument is ignored.
  constructor(i: Int) : this()
}
