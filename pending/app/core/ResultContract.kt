package app.core

import android.content.Context
import android.content.Intent

/**
 * An abstract contract for an Activity Result.
 */
abstract class ResultContract {

    /**
     * Create an intent that can be used for [android.app.Activity.startActivityForResult].
     *
     * @param context Context to be used to create the intent.
     * @return Intent to launch an activity for result.
     */
    abstract fun createIntent(context: Context, input: Any?): Intent

    /**
     * Convert result obtained from [android.app.Activity.onActivityResult] to an output value.
     *
     * @param resultCode an Activity result code. Usually should be [android.app.Activity.RESULT_OK]
     * or [android.app.Activity.RESULT_CANCELED].
     * @param intent intent associated with the result.
     * @return the parsed output.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    /**
     * Returns an optional synchronous result for the given [input].
     *
     * By default this method returns `null`.
     *
     * @param context Context to be used to proceed the input.
     * @return holder for a synchronous result.
     */
    open fun getSynchronousResult(context: Context, input: Any?): SyncResult? {
        // Null means no synchronous result is available, so the intent from createIntent is
        // needed.
        return null
    }
}
