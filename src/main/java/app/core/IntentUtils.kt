package app.core

import android.content.Context
import android.content.Intent

object IntentUtils {
    /** True when some installed app can handle [intent]. */
    fun isIntentResolvable(context: Context, intent: Intent): Boolean =
        intent.resolveActivity(context.packageManager) != null
}
