// Host of the start command (not the app's code): the phone's web browser for the runner's `browser` verb. The app
// hands a page to the browser ("START intent outside the app"); `browser:email` opens that page from the local server
// as the person signed in at the provider with that email (the UIS stand-in's sign-in page takes it as login_hint),
// follows the page's redirect, and hands the redirect address back to the app as the browser would: an ACTION_VIEW
// intent to the app's activity that the manifest names for it (already open, so it gets the intent as a new intent).
package com.dorrarex.petka.host

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.yandex.authsdk.YandexAuthToken
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

object BrowserSteps {

    /** The last page the app handed to the browser. */
    @Volatile var page: Intent? = null

    fun signIn(email: String, activities: List<ActivityController<out Activity>>) {
        val address = page?.dataString ?: return println("STEP browser: the app opened no page")
        var url = if (email.isEmpty()) address else "$address&login_hint=" + Uri.encode(email)
        var location: String? = null
        for (hop in 1..5) {
            println("BROWSER GET $url")
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            val status = connection.responseCode
            location = connection.getHeaderField("Location")
            println("BROWSER $status ${location ?: connection.inputStream.bufferedReader().readText().take(300)}")
            if (location == null || !location.startsWith("http")) break
            url = location
        }
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(location ?: return)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        val target = app.packageManager.resolveActivity(redirect.setPackage(app.packageName), 0)?.activityInfo?.name
            ?: return println("BROWSER no app activity opens $location")
        val open = activities.lastOrNull { it.get().javaClass.name == target && !it.get().isFinishing }
            ?: return println("BROWSER $target is not open")
        println("BROWSER hands $location to $target")
        open.newIntent(redirect)
        page = null
    }

    /**
     * `yandex:email`: the Yandex sign-in (the Yandex SDK's screens over Yandex's account page, not the app's) signs the
     * person in as [email]; the SDK hands the app's activity that asked for it the person's token (a JWT naming them,
     * which the UIS stand-in reads) and its screens close.
     */
    fun yandex(email: String, activities: List<ActivityController<out Activity>>) {
        val sdk = activities.filter { it.get().javaClass.name.startsWith("com.yandex.authsdk.") }
        val asking = activities.getOrNull(activities.indexOf(sdk.firstOrNull() ?: return println("YANDEX no Yandex sign-in is open")) - 1) ?: return
        val base64 = Base64.getUrlEncoder().withoutPadding()
        val claims = "{\"sub\":\"yandex-$email\",\"email\":\"$email\"}"
        val token = base64.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." + base64.encodeToString(claims.toByteArray()) + ".c2ln"
        println("YANDEX signed in as $email: its token goes back to ${asking.get().javaClass.name}")
        sdk.forEach { it.get().finish() }
        shadowOf(asking.get()).receiveResult(sdk.first().get().intent, Activity.RESULT_OK,
            Intent().putExtra("com.yandex.authsdk.EXTRA_TOKEN", YandexAuthToken(token, 3600)))
    }
}
