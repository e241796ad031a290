/*
 * Opens a URL by starting an ACTION_VIEW intent from the given context. When no activity can
 * handle the URL, the error is logged rather than thrown.
 */
package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class UrlLauncher(val context: Context) : NavigationRouter {

    companion object {
        val TAG = UrlLauncher::class.java.simpleName
    }

    override fun openUrl(url: String) {
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                .also(context::startActivity)
        } catch (e: ActivityNotFoundException) {
            Logger2.e(TAG, "activity not found", e)
        }
    }
}
