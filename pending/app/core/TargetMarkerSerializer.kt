/*
 * A RegularObjectSerializer for TargetMarker; the Int constructor ignores its argument.
 */
package app.core

class TargetMarkerSerializer() : RegularObjectSerializer<TargetMarker>() {
  @Suppress("UNUSED_PARAMETER")
  constructor(kind: Int) : this()
}
