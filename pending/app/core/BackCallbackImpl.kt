/*
 * Adapts BackCallbackBase to lambdas. onBack always runs backHandler. The started, progressed and
 * cancelled events run their handlers only when those are set, and do nothing otherwise.
 */
package app.core

class BackCallbackImpl(
    enabled: Boolean,
    priority: Int,
    val startedHandler: ((BackEventData) -> Unit)?,
    val progressHandler: ((BackEventData) -> Unit)?,
    val cancelledHandler: (() -> Unit)?,
    val backHandler: () -> Unit,
) : BackCallbackBase(enabled, priority) {

    override fun onBack() {
        backHandler.invoke()
    }

    override fun onBackCancelled() {
        cancelledHandler?.invoke()
    }

    override fun onBackProgressed(backEvent: BackEventData) {
        progressHandler?.invoke(backEvent)
    }

    override fun onBackStarted(backEvent: BackEventData) {
        startedHandler?.invoke(backEvent)
    }
}
