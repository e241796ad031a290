package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.util.Locale

/**
 * Builds the vendor's redirect links from their templates (the <Placeholders> filled in for this
 * device and app) and opens links in the browser.
 */
class WebLinkHandler(private val context: Context) : ResourceProvider {

    /**
     * [absoluteUrl], when given, is used as it is; otherwise the template's placeholders are
     * replaced.
     */
    override fun buildUrl(template: String, absoluteUrl: String?): String {
        if (absoluteUrl != null) return absoluteUrl
        val version = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull().orEmpty()
        return template
            .replace("<Localization>", Locale.getDefault().toLanguageTag())
            .replace("<OS>", "Android" + Build.VERSION.RELEASE)
            .replace("<ApplicationType>", context.packageName)
            .replace("<ApplicationVersion>", version)
            .replace("<UserId>", "")
            .replace("<KPCEnvironment>", "")
            .replace("<pagenumber>", "")
    }

    /** Opens [url] in the browser; nothing happens when no app can open it. */
    override fun openInBrowser(url: String) {
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .also(context::startActivity)
        } catch (e: ActivityNotFoundException) {
            Logger2.e("WebLinkHandler", "no activity opens $url", e)
        }
    }
}
