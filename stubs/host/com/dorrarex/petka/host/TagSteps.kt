// Runner verbs of the start command (not the app's code) for what a tag and the phone's OS do:
// tag:on (a stand-in tag, standins.ktag.KtagStandInDevice, switched on near the phone: it advertises
// every second to the scans the app runs, and answers its links), tag:press / tag:press=2 (its button
// pressed), tag:rssi=-80 (it moves; nearer is higher), tag:away (it leaves: no more advertising, the
// link drops), tag:sound-end (its sound runs out); location:lat,lon (the phone's place, through
// Robolectric's LocationManager, its fix reported again every second as a phone's is); drag:dx,dy (a finger drags the map from its centre). As the OS does,
// services the app starts are created and started.
package com.dorrarex.petka.host

import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.Base64
import localservers.LocalServers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import standins.ktag.KtagStandInDevice

object TagSteps {
    private const val MAC = "C0:FF:EE:00:11:22"
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private var tag: KtagStandInDevice? = null
    private var advertising = false
    private val services = HashMap<String, ServiceController<*>>()
    private val main = Handler(Looper.getMainLooper())

    /** The OS's part, run on the main looper every second: the services the app starts and stops, the tag's advertising. */
    private val air = object : Runnable {
        override fun run() {
            followServices()
            if (advertising) tag?.advertise(context)
            main.postDelayed(this, 1000)
        }
    }

    fun tag(argument: String) {
        val verb = argument.substringBefore('=').trim().lowercase()
        val value = argument.substringAfter('=', "").trim()
        when (verb) {
            "on" -> on()
            "press" -> if (tag?.connected == true) tag?.pressButton(value.toIntOrNull() ?: 1) else println("TAG pressed with no link to the phone: nothing is sent")
            "rssi" -> tag?.rssi = value.toIntOrNull() ?: -60
            "away" -> { advertising = false; tag?.goAway() }
            "sound-end" -> tag?.soundRanOut()
            else -> println("STEP unknown tag verb (on, press[=n], rssi=-80, away, sound-end): $argument")
        }
        println("TAG did: ${tag?.log?.joinToString(", ").orEmpty()}; the tracker holds ${LocalServers.geo.detections.size} places")
    }

    private fun on() {
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        val device = tag ?: KtagStandInDevice(
            MAC,
            key = ByteArray(16) { (it * 7 + 3).toByte() },
            suffix = ByteArray(10) { (0xA0 + it).toByte() },
            adHash = ByteArray(14) { (0x30 + it).toByte() },
        ).also { made ->
            // The maker's record: the servers issue this tag the key it was made with.
            val encoder = Base64.getEncoder()
            synchronized(LocalServers.geo) { LocalServers.geo.made[MAC] = encoder.encodeToString(made.key) to encoder.encodeToString(made.suffix) }
            made.install(context)
            tag = made
        }
        if (!advertising) {
            advertising = true
            main.removeCallbacks(air)
            main.post(air)
        }
        println("TAG on: $MAC advertising, rssi ${device.rssi}")
    }

    /** The phone's place; its fix is reported again every second, as a phone's location does (a fix asked for is fresh). */
    private var place: List<Double>? = null
    private val gps = object : Runnable {
        override fun run() {
            fix()
            main.postDelayed(this, 1000)
        }
    }

    fun location(argument: String) {
        val started = place != null
        place = argument.split(',').map { it.trim().toDouble() }
        fix()
        if (!started) main.postDelayed(gps, 1000)
        println("LOCATION ${place!![0]}, ${place!![1]}")
        followServices()
    }

    private fun fix() {
        val (latitude, longitude) = place ?: return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(manager).setProviderEnabled(provider, true)
            shadowOf(manager).simulateLocation(Location(provider).apply {
                this.latitude = latitude; this.longitude = longitude; accuracy = 12f
                time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }
    }

    /** A finger drags the map shown in [activity] from its centre by dx,dy pixels (drag:-200,150). */
    fun drag(argument: String, activity: android.app.Activity?) {
        val (dx, dy) = argument.split(',').map { it.trim().toFloat() }
        fun find(view: android.view.View): com.yandex.mapkit.mapview.MapView? = view as? com.yandex.mapkit.mapview.MapView
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val map = activity?.window?.decorView?.let(::find) ?: return println("STEP drag: no map on the screen")
        val at = IntArray(2).also { map.getLocationInWindow(it) }
        val x = at[0] + map.width / 2f
        val y = at[1] + map.height / 2f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            val event = android.view.MotionEvent.obtain(start, start + step * 16L, action, x + dx * step / 10, y + dy * step / 10, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        send(android.view.MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) send(android.view.MotionEvent.ACTION_MOVE, step)
        send(android.view.MotionEvent.ACTION_UP, 10)
        println("DRAG the map by $dx, $dy")
    }

    /** Destroys the services the app stopped and creates and starts the ones it asked for (onCreate, onStartCommand). */
    fun followServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The shadows keep starts and stops apart: the stops asked for are taken first, a later start wins.
        while (true) {
            val intent = app.nextStoppedService ?: break
            val name = intent.component?.className ?: continue
            println("SERVICE stop $name")
            services.remove(name)?.destroy()
        }
        while (true) {
            val intent = app.nextStartedService ?: break
            val name = intent.component?.className ?: continue
            println("SERVICE start $name")
            @Suppress("UNCHECKED_CAST")
            val controller = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<android.app.Service>, intent).create()
            }
            controller.withIntent(intent).startCommand(0, 1)
        }
    }
}
