/*
 * ObjectSerializer for LicenseNotifier; the Int constructor ignores its argument, like the empty
 * one.
 */
package app.core

class PlaceholderHolderFour : ObjectSerializer<LicenseNotifier> {
  constructor() : super()

  constructor(ignored: Int) : super()
}
