package app.core

/**
 * The Int constructor gives the same object as the no-argument one.
 */
internal class ParamsFactoryHolder() : GenericBase<ParamsFactory>() {
  // The argument is ignored.
  constructor(i: Int) : this()
}
