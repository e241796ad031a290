/*
 * Cancelling removes the callback from dispatcher.b, and if dispatcher.c holds it, calls
 * onBackCancelled and clears c. It then drops this handle from the callback and runs and clears
 * its enabled-change hook, so a second cancel has no hook to run.
 */
package app.core

internal class OnBackPressedCancellable(
    private val dispatcher: androidx.activity.d,
    private val onBackPressedCallback: BackCallback,
) : Cancellable {
    override fun cancel() {
        dispatcher.b.remove(onBackPressedCallback)
        if (dispatcher.c == onBackPressedCallback) {
            onBackPressedCallback.onBackCancelled()
            dispatcher.c = null
        }
        onBackPressedCallback.cancellables.remove(this)
        onBackPressedCallback.enabledChangedCallback?.invoke()
        onBackPressedCallback.enabledChangedCallback = null
    }
}
