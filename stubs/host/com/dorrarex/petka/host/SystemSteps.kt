// Host of the start command (not the app's code): the phone's system side that a person answers. A runtime permission
// request (Robolectric's ShadowActivity keeps the last one) is answered with `allow` / `deny`: the grant changes the
// shadow state and the answer goes to the activity that asked (onRequestPermissionsResult, which the ActivityResult
// API's launcher receives). As on Android 11+, a permission refused twice is refused for good: the system answers later
// requests for it itself and shows no rationale. A system screen the app opened (settings, the Bluetooth request,
// a browser ...) covers the app (paused) until `settings:<what>` turns things on there and returns to the app
// (RESULT_OK) or `back` leaves it (RESULT_CANCELED). <what>: battery, bluetooth, location, notifications or a
// permission's name (android.permission.X or X), several separated by ','; `storage`: all-files access;
// `bluetooth=off`, `location=off` turn those off (as in the quick settings).
// `revoke:<what>` takes a permission back as a person does in the Settings app (the app's page, Permissions; a group:
// location, nearby, notifications, or a permission's name): the settings cover the app (paused), the app comes back to
// the front after. `clipboard` prints what the phone's clipboard holds (what a paste would give). The phone comes with a
// mail app (it answers mailto: intents, as a phone's mail app does) and a maps app (it answers geo: views, as a phone's
// maps app does); a screen the app opened prints the app that answers it and its intent's data and extras.
package com.dorrarex.petka.host

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.IntentFilter
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.PowerManager
import java.util.IdentityHashMap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

class SystemSteps {
    companion object {
        /**
         * `-Dinstalled=FILE` (input of the run): the phone had an earlier version of the app, which left its data (the
         * app's settings, "PetkaDataPreferences") and the account client's registration ("account": an email of
         * `-Daccounts`); the run starts the app as updated over it. The registration is the native client's own storage,
         * read as the process starts: set before the app is created (StartApp's @BeforeClass).
         */
        @JvmStatic
        fun installedBefore() {
            val email = installed()?.optString("account")?.takeIf { it.isNotEmpty() } ?: return
            val password = System.getProperty("accounts").orEmpty().split(',').map { it.split(':') }.firstOrNull { it[0].trim() == email }?.getOrNull(1)
            val account = standin.myk.MykAccountServer.account(email) ?: standin.myk.MykAccountServer.createAccount(email, password, "US", "en-US")!!
            standin.nativeapp.NativeStandIn.accountId = account.id
            standin.nativeapp.NativeStandIn.accessToken = standin.myk.MykAccountServer.issueAccessToken(account)
            standin.nativeapp.NativeStandIn.status = com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusNative.Connected
            println("PHONE had the app installed, registered to $email")
        }

        private fun installed() = System.getProperty("installed")?.let { org.json.JSONObject(java.io.File(it).readText()) }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val answered = IdentityHashMap<ShadowActivity.PermissionsRequest, Boolean>()
    private val seen = IdentityHashMap<Intent, Boolean>()
    private val refusals = HashMap<String, Int>()
    private val asking = IdentityHashMap<ShadowActivity.PermissionsRequest, ActivityController<out Activity>>()

    /** A system screen the app started, over the activity that started it. */
    private class Screen(val controller: ActivityController<out Activity>, val intent: Intent)
    private val screens = ArrayList<Screen>()

    /** As the app's process starts, the OS creates the content providers of its manifest (androidx.startup's among them). */
    @Suppress("UNCHECKED_CAST")
    fun createProviders() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        for (provider in info.providers.orEmpty()) {
            runCatching { Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider) }
                .onFailure { println("START provider ${provider.name} not created: $it") }
        }
        mailApp()
        mapsApp()
        // The earlier version's settings (-Dinstalled): the app's data stays through an update.
        installed()?.optJSONObject("PetkaDataPreferences")?.let { values ->
            val editor = app.getSharedPreferences("PetkaDataPreferences", Context.MODE_PRIVATE).edit()
            for (key in values.keys()) when (val value = values.get(key)) {
                is Boolean -> editor.putBoolean(key, value)
                else -> editor.putString(key, value.toString())
            }
            editor.commit()
            println("PHONE app data of the earlier version: ${values.keys().asSequence().joinToString()}")
        }
    }

    /** The phone's mail app: an activity that answers ACTION_SENDTO mailto: (the app checks that one resolves); no all-files access yet. */
    private fun mailApp() {
        val mail = ComponentName("com.example.mail", "com.example.mail.ComposeActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto")
        })
        // As installed, the app has no all-files access (the Settings app's "All files access" turns it on: settings:storage).
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_IGNORED)
    }

    /** The phone's maps app: an activity that answers ACTION_VIEW geo: (the app opens the first route address one resolves). */
    private fun mapsApp() {
        val maps = ComponentName("com.example.maps", "com.example.maps.MapActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo")
        })
    }

    /** The permission request not answered yet, and the activity that made it. */
    private fun pending(activities: List<ActivityController<out Activity>>) = activities.asReversed().firstNotNullOfOrNull { c ->
        shadowOf(c.get()).lastRequestedPermission?.takeIf { it !in answered }?.let { c.get() to it }
    }

    /** Called as the runner follows the activities: notes system screens the app opened; answers what is refused for good. */
    fun follow(activities: List<ActivityController<out Activity>>) {
        // A screen over an activity that has finished is gone with it (the browser handed its redirect back: `browser:`).
        screens.removeAll { it.controller.get().isFinishing }
        // One queue holds what the app's activities and its context started (the runner takes them); a system screen covers the top activity.
        val top = activities.lastOrNull { !it.get().isFinishing }
        val next = top?.let { shadowOf(it.get()).peekNextStartedActivity() }
        // The permission dialog's own intent is left out: its request is answered with allow / deny.
        if (top != null && next != null && next.component?.packageName != app.packageName &&
            next.action != "android.content.pm.action.REQUEST_PERMISSIONS" && seen.put(next, true) == null) cover(top, next)
        val (activity, request) = pending(activities) ?: return
        // The permission dialog covers the app (paused) until it is answered.
        activities.firstOrNull { it.get() === activity }?.let { if (asking.put(request, it) == null) it.pause() }
        if (request.requestedPermissions.all { (refusals[it] ?: 0) >= 2 }) {
            println("SYSTEM answers itself (refused for good before): ${request.requestedPermissions.joinToString()} denied")
            answer(activity, request, false)
        }
    }

    private fun cover(controller: ActivityController<out Activity>, intent: Intent) {
        if (screens.none { it.controller === controller }) controller.pause()
        screens += Screen(controller, intent)
    }

    /** One line for the report: what the system shows and waits for. */
    fun describe(activities: List<ActivityController<out Activity>>) {
        pending(activities)?.let { (_, request) ->
            println("SYSTEM asks: ${request.requestedPermissions.joinToString()} (answer: allow / deny)")
        }
        screens.lastOrNull()?.let { screen ->
            println("SYSTEM shows: ${screen.intent} (answer: settings:<what was turned on> / back)")
            // An app of the phone that answers the intent (the mail app, the maps app) opens it.
            app.packageManager.resolveActivity(screen.intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
                ?.takeIf { it.packageName != app.packageName }?.let { println("  opened in: ${it.packageName}/${it.name}") }
            screen.intent.dataString?.let { println("  data: $it") }
            screen.intent.extras?.let { extras ->
                for (key in extras.keySet()) println("  ${key.substringAfterLast('.')}: ${extras.get(key).let { if (it is Array<*>) it.joinToString() else it }}")
            }
        }
    }

    fun allow(activities: List<ActivityController<out Activity>>) = reply(activities, true)

    fun deny(activities: List<ActivityController<out Activity>>) = reply(activities, false)

    private fun reply(activities: List<ActivityController<out Activity>>, granted: Boolean) {
        val (activity, request) = pending(activities) ?: return println("STEP no permission request is pending")
        answer(activity, request, granted)
    }

    private fun answer(activity: Activity, request: ShadowActivity.PermissionsRequest, granted: Boolean) {
        answered[request] = true
        val permissions = request.requestedPermissions
        if (granted) {
            shadowOf(app).grantPermissions(*permissions)
        } else {
            shadowOf(app).denyPermissions(*permissions)
            // First refusal: the app may explain (rationale); the second is "don't ask again".
            for (p in permissions) {
                val count = (refusals[p] ?: 0) + 1
                refusals[p] = count
                shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(p, count == 1)
            }
        }
        val results = IntArray(permissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // The system's answer ends the pending request (an activity asks one set at a time), as its dispatch does.
        org.robolectric.util.ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        activity.onRequestPermissionsResult(request.requestCode, permissions, results)
        asking.remove(request)?.let { if (!activity.isFinishing && screens.none { s -> s.controller === it }) it.resume() }
    }

    /** Turns things on as a person does in the system's settings, then returns to the app if a system screen is open. */
    fun settings(what: String, settle: (Long) -> Unit) {
        for (item in what.split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val on = !item.endsWith("=off")
            when (item.lowercase()) {
                "battery" -> shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
                "bluetooth", "bluetooth=off" -> {
                    val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
                    val (state, before) = if (on) BluetoothAdapter.STATE_ON to BluetoothAdapter.STATE_OFF else BluetoothAdapter.STATE_OFF to BluetoothAdapter.STATE_ON
                    shadowOf(adapter).setState(state)
                    shadowOf(adapter).setEnabled(on)
                    app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state)
                        .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, before))
                }
                "location", "location=off" -> {
                    val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    manager.setLocationEnabled(on)
                    manager.setProviderEnabled(LocationManager.GPS_PROVIDER, on)
                    manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
                    app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
                }
                "storage" -> shadowOf(app.getSystemService(AppOpsManager::class.java))
                    .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
                "notifications" -> {
                    shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
                    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
                }
                else -> shadowOf(app).grantPermissions(if ('.' in item) item else "android.permission.$item")
            }
            println(if (on) "SYSTEM turned on: $item" else "SYSTEM turned off: ${item.substringBefore('=')}")
        }
        // The app hears the change (broadcasts, recomposition) while the settings screen is still shown.
        settle(500)
        leave(Activity.RESULT_OK)
    }

    /**
     * `revoke:<what>`: the person opens the app's page in the Settings app (the app is paused under it), takes the
     * permissions back there and returns to the app (resumed). Android also ends the app's process on a revoke; the
     * runner keeps the process, the app reads the permissions again as it comes back.
     */
    fun revoke(what: String, activities: List<ActivityController<out Activity>>, settle: (Long) -> Unit) {
        val top = activities.lastOrNull { !it.get().isFinishing } ?: return println("STEP no app on screen")
        println("SYSTEM shows: the app's page in Settings, Permissions")
        top.pause()
        for (item in what.split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val permissions = when (item.lowercase()) {
                "location" -> listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                "nearby", "bluetooth" -> listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
                "notifications" -> listOf(Manifest.permission.POST_NOTIFICATIONS)
                else -> listOf(if ('.' in item) item else "android.permission.$item")
            }
            shadowOf(app).denyPermissions(*permissions.toTypedArray())
            // Taken back in the settings: the app may ask again and explain why (one refusal so far).
            permissions.forEach { refusals[it] = 1; shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
            println("SYSTEM took back: ${permissions.joinToString()}")
        }
        settle(300)
        println("SYSTEM closes the Settings app")
        top.resume()
    }

    /** `clipboard`: what the phone's clipboard holds. */
    fun clipboard() {
        val clip = app.getSystemService(ClipboardManager::class.java)?.primaryClip
        println("PHONE clipboard: ${clip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(app) ?: "(empty)"}")
    }

    /** `back` on a system screen: leaves it without a change. False when no system screen is open. */
    fun back(): Boolean = screens.isNotEmpty().also { if (it) leave(Activity.RESULT_CANCELED) }

    private fun leave(resultCode: Int) {
        val screen = screens.removeLastOrNull() ?: return
        println("SYSTEM closes ${screen.intent.action ?: screen.intent} (result ${if (resultCode == Activity.RESULT_OK) "OK" else "CANCELED"})")
        val activity = screen.controller.get()
        runCatching { shadowOf(activity).receiveResult(screen.intent, resultCode, null) }
        if (screens.none { it.controller === screen.controller } && !activity.isFinishing) screen.controller.resume()
    }
}
