// Host of the start command (not the app's code): the phone's system side that a person answers. A runtime permission
// request (Robolectric's ShadowActivity keeps the last one) is answered with `allow` / `deny`: the grant changes the
// shadow state and the answer goes to the activity that asked (onRequestPermissionsResult, which the ActivityResult
// API's launcher receives). As on Android 11+, a permission refused twice is refused for good: the system answers later
// requests for it itself and shows no rationale. A system screen the app opened (settings, the Bluetooth request,
// a browser ...) covers the app (paused) until `settings:<what>` turns things on there and returns to the app
// (RESULT_OK) or `back` leaves it (RESULT_CANCELED). <what>: battery, bluetooth, location, notifications or a
// permission's name (android.permission.X or X), several separated by ','.
package com.dorrarex.petka.host

import android.Manifest
import android.app.Activity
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
    }

    /** The permission request not answered yet, and the activity that made it. */
    private fun pending(activities: List<ActivityController<out Activity>>) = activities.asReversed().firstNotNullOfOrNull { c ->
        shadowOf(c.get()).lastRequestedPermission?.takeIf { it !in answered }?.let { c.get() to it }
    }

    /** Called as the runner follows the activities: notes system screens the app opened; answers what is refused for good. */
    fun follow(activities: List<ActivityController<out Activity>>) {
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
        screens.lastOrNull()?.let { println("SYSTEM shows: ${it.intent} (answer: settings:<what was turned on> / back)") }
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
        activity.onRequestPermissionsResult(request.requestCode, permissions, results)
        asking.remove(request)?.let { if (!activity.isFinishing && screens.none { s -> s.controller === it }) it.resume() }
    }

    /** Turns things on as a person does in the system's settings, then returns to the app if a system screen is open. */
    fun settings(what: String, settle: (Long) -> Unit) {
        for (item in what.split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            when (item.lowercase()) {
                "battery" -> shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
                "bluetooth" -> {
                    val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
                    shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
                    shadowOf(adapter).setEnabled(true)
                    app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON)
                        .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF))
                }
                "location" -> {
                    val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    manager.setLocationEnabled(true)
                    manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                    manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
                    app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
                }
                "notifications" -> {
                    shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
                    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
                }
                else -> shadowOf(app).grantPermissions(if ('.' in item) item else "android.permission.$item")
            }
            println("SYSTEM turned on: $item")
        }
        // The app hears the change (broadcasts, recomposition) while the settings screen is still shown.
        settle(500)
        leave(Activity.RESULT_OK)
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
