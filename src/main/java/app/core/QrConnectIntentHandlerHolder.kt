package app.core

/**
 * The Int argument is dropped, so both constructors behave the same.
 */
internal class QrConnectIntentHandlerHolder() : GenericBase<QrConnectIntentHandler>() {
  // The argument is ignored.
  constructor(i: Int) : this()
}
