// Host of the start command (not the app's code): what the phone's system and the app's servers do beside the screen.
// push:key=value,...  the servers send a push message, delivered to the manifest's messaging service as the phone's
//     push service does (Push Kit when HMS Core is installed, else Firebase); push:token=T hands it a new push token.
// notifications  the notification shade; notification:Text taps the one showing Text (the first when none is given):
//     its PendingIntent's activity is started (an open singleTask/singleTop activity gets it as a new intent).
// install:package  a person installs an app (com.huawei.hwid is HMS Core); online: the network gets validated internet.
// work[:hours]  the phone's clock goes on (24 h) so that scheduled work comes due; WorkManager runs it (logcat printed).
// boot  the phone restarts: the app's activities close, BOOT_COMPLETED is broadcast, the services asked for are started.
// restart  the app is closed and opened again from the launcher.  servers: what the servers were sent (push tokens).
// swipe:right|left|up|down[=n]  a finger swipes the first list that scrolls that way (topmost window first) by its
//     own size (n times that: a fling).
// Each report also prints the SMS that reached the phone (the account servers' stand-in outbox: secret codes), as the
// phone's messages app shows them, so that a person can read a code and type it (a step appended to -Dsteps.file).
package com.dorrarex.petka.host

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.huawei.hms.push.HmsMessageService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities

object PhoneSteps {
    private val app get() = RuntimeEnvironment.getApplication()
    private val shade get() = app.getSystemService(NotificationManager::class.java)!!
    private val hms get() = runCatching { app.packageManager.getPackageInfo("com.huawei.hwid", 0) }.isSuccess

    @Suppress("UNCHECKED_CAST")
    fun push(argument: String) {
        val data = argument.split(',').filter { '=' in it }.associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() }
        val action = if (hms) "com.huawei.push.action.MESSAGING_EVENT" else "com.google.firebase.MESSAGING_EVENT"
        val name = app.packageManager.queryIntentServices(Intent(action).setPackage(app.packageName), 0).firstOrNull()?.serviceInfo?.name
            ?: return println("PHONE no service of the app handles $action")
        println("PHONE push to $name: $data")
        val token = data["token"]
        when (val service = Robolectric.buildService(Class.forName(name) as Class<Service>).create().get()) {
            is HmsMessageService -> if (token != null) service.onNewToken(token)
                else service.onMessageReceived(com.huawei.hms.push.RemoteMessage.Builder("petka@push.hcm").setData(data).build())
            is FirebaseMessagingService -> if (token != null) service.onNewToken(token)
                else service.onMessageReceived(RemoteMessage.Builder("petka@fcm.googleapis.com").setData(data).build())
        }
    }

    private fun texts(notification: Notification) = listOf("android.title", "android.text")
        .mapNotNull { notification.extras.getCharSequence(it)?.toString() }.joinToString(": ")

    fun notifications() {
        val shown = shade.activeNotifications
        println("PHONE notification shade: ${shown.size}")
        shown.forEach { println("  [tap] ${texts(it.notification)}") }
    }

    fun tapNotification(text: String, activities: MutableList<ActivityController<out Activity>>, open: (Intent) -> Unit) {
        val shown = shade.activeNotifications.firstOrNull { texts(it.notification).contains(text, true) }
            ?: return println("PHONE no notification shows \"$text\"")
        val intent = shown.notification.contentIntent?.let { shadowOf(it).savedIntent } ?: return println("PHONE the notification opens nothing")
        if (shown.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) shade.cancel(shown.tag, shown.id)
        println("PHONE tapped \"${texts(shown.notification)}\": $intent")
        val info = app.packageManager.getActivityInfo(intent.component ?: return, 0)
        val reuse = info.launchMode != ActivityInfo.LAUNCH_MULTIPLE ||
            intent.flags and (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
        val running = activities.lastOrNull { it.get().javaClass.name == info.name && !it.get().isFinishing }
        if (running == null || !reuse) return open(intent)
        activities.subList(activities.indexOf(running) + 1, activities.size).forEach { it.get().finish() }
        running.newIntent(intent)
    }

    fun install(packageName: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        })
        println("PHONE installed $packageName")
    }

    fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network!!); it.onCapabilitiesChanged(network, capabilities) }
        println("PHONE online: $network validated")
    }

    fun work(hours: Long) {
        val seen = ShadowLog.getLogs().size
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + hours * 3_600_000)
        println("PHONE clock +$hours h")
        val end = System.currentTimeMillis() + 5_000
        fun ran() = ShadowLog.getLogs().drop(seen).filter { "Worker" in it.msg }
        while (ran().none { "succeeded" in it.msg || "failed" in it.msg } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The work's runs so far (the first run of a periodic work comes at once when it is enqueued).
        ShadowLog.getLogs().filter { "Worker" in it.msg }.forEach { println("LOGCAT ${it.tag}: ${it.msg}") }
    }

    fun boot(activities: MutableList<ActivityController<out Activity>>) {
        close(activities)
        while (shadowOf(app).nextStartedService != null) Unit
        println("PHONE restarted: BOOT_COMPLETED")
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            val started = shadowOf(app).nextStartedService ?: continue
            println("PHONE starts service ${started.component?.className} ${started.extras?.keySet()?.associateWith { started.extras?.get(it) }}")
            @Suppress("UNCHECKED_CAST")
            runCatching { Robolectric.buildService(Class.forName(started.component!!.className) as Class<Service>, started).create().startCommand(0, 1) }
                .onFailure { println("PHONE the service failed: $it") }
            break
        }
    }

    fun restart(activities: MutableList<ActivityController<out Activity>>, open: (Intent) -> Unit) {
        close(activities)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        launch.setClassName(app.packageName, app.packageManager.resolveActivity(launch, 0)!!.activityInfo.name)
        open(launch)
    }

    private fun close(activities: MutableList<ActivityController<out Activity>>) {
        activities.asReversed().forEach { it.get().finish(); runCatching { it.pause().stop().destroy() } }
        activities.clear()
    }

    fun servers() {
        println("SERVERS push registrations: ${standin.nativeapp.NativeStandIn.pushRegistrations}")
    }

    private var smsShown = 0

    fun printSms() {
        val outbox = standin.myk.MykAccountServer.outbox
        while (smsShown < outbox.size) outbox[smsShown++].let { println("PHONE SMS to ${it.to}: ${it.text}") }
    }

    /** A swipe moves the content with the finger: a swipe to the right shows what lies to the left. */
    fun swipe(argument: String, nodes: List<SemanticsNode>) {
        val direction = argument.substringBefore('=')
        val horizontal = direction == "left" || direction == "right"
        val axis = if (horizontal) SemanticsProperties.HorizontalScrollAxisRange else SemanticsProperties.VerticalScrollAxisRange
        val list = nodes.firstOrNull { it.config.contains(axis) && it.config.contains(SemanticsActions.ScrollBy) }
            ?: return println("PHONE nothing to swipe $direction")
        val size = if (horizontal) list.size.width.toFloat() else list.size.height.toFloat()
        val by = (if (direction == "right" || direction == "down") -size else size) * argument.substringAfter('=', "1").toFloat()
        list.config[SemanticsActions.ScrollBy].action?.invoke(if (horizontal) by else 0f, if (horizontal) 0f else by)
    }
}
