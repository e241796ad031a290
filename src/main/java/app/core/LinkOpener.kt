/*
 * Opens a link. An email address, bare or with a mailto scheme, becomes a send-to intent addressed
 * to it, and anything else becomes a view intent for the parsed link. Launch failures, such as no
 * matching activity, are swallowed.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns

public class LinkOpener(private val context: Context) : AuthFormState {
    public override fun openLink(link: String) {
        // matches() requires the whole link, less any mailto scheme, to be an address.
        val matcher = Patterns.EMAIL_ADDRESS.matcher(link.removePrefix("mailto:"))
        val isEmail = matcher.matches()
        val intent = if (isEmail) {
            val builder = arrayOf("")
            val hasSchemeMailto = link.startsWith("mailto:")
            val uri = if (hasSchemeMailto) {
                Uri.parse(link)
            } else {
                // Wrapping a bare address as mailto makes schemeSpecificPart return the bare
                // address both for it and for the same address with a mailto: prefix.
                Uri.fromParts("mailto", link, null)
            }
            val addressToSend = uri.schemeSpecificPart
            builder[0] = addressToSend
            val specificPart = null as String?
            Intent("android.intent.action.SENDTO")
                .setFlags(0x10000000)
                .setData(Uri.parse("mailto:"))
                .putExtra("android.intent.extra.EMAIL", builder)
                .putExtra("android.intent.extra.SUBJECT", specificPart)
                .putExtra("android.intent.extra.TEXT", specificPart)
        } else {
            Intent("android.intent.action.VIEW", Uri.parse(link))
                .putExtra("com.android.browser.application_id", context.getPackageName())
                .addFlags(0x10000000)
        }
        runCatching { context.startActivity(intent) }
    }
}
