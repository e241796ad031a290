/*
 * Reduces Licenses by message type. Render replaces licenses, SetEvent wraps the value in a
 * PendingEvent, and LoadingState3 returns an unchanged copy.
 */
package app.core

class StateReducer2 : Reducer<Licenses, LicensesInfo> {
    override fun Licenses.reduce(msg: LicensesInfo): Licenses {
        return when (msg) {
            is LoadingState3 -> {
                copy(content = content)
            }
            is Render -> {
                copy(licenses = msg.licenses)
            }
            is SetEvent -> {
                copy(pendingEvent = PendingEvent(msg.value))
            }
        }
    }
}
