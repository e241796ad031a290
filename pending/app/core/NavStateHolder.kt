/*
 * Serializable holder pairing a navigation state payload with a list of child payloads, which may
 * hold nulls.
 */
package app.core

@SerializableMarker public class NavStateHolder public constructor(@JvmField val navState: Payload
        , childState: ArrayList<Payload?>) {
    @JvmField
    val childState: List<Payload?>

    init {
        this.childState = childState
    }
}
