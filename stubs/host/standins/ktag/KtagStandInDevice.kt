// Stand-in for a Bluetooth tag (the pet tag; no library emulates one): a plain device under
// Robolectric's Bluetooth shadows (ShadowBluetoothAdapter, ShadowBluetoothLeScanner,
// ShadowBluetoothDevice, ShadowBluetoothGatt). It advertises the tag service's data (its MAC
// address and its 14-byte hash) to the scans the app runs as it advertises, and answers the app's
// GATT link as the app's protocol expects: the 4-byte challenge and the pass key on the auth
// characteristic, the chipolo commands (sound on and off, battery and other requests) and the
// system characteristic's status notifications, and button clicks sent as a notification.
package standins.ktag

import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt

class KtagStandInDevice(
    val address: String,
    /** The 16-byte XXTEA key and the suffix the server issued for this tag. */
    val key: ByteArray,
    val suffix: ByteArray,
    /** The 14-byte hash the tag advertises (the tracker knows the tag by it). */
    val adHash: ByteArray,
) {
    companion object {
        val SERVICE: UUID = UUID.fromString("0000fc8b-0000-1000-8000-00805f9b34fb")
        val AUTH: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
        val CHIPOLO: UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")
        val SYSTEM: UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        const val STATUS_AUTH_RECONNECT_PASSKEY_SUCCESS = 3
        const val STATUS_AUTH_PASSKEY_SUCCESS = 4
        const val STATUS_AUTH_RECONNECT_PASSKEY_FAILED = 224
        const val STATUS_AUTH_PASSKEY_FAILED = 225
        const val STATUS_SOUND_END = 0x10
        const val STATUS_SOUND_BEGIN = 0x11
        const val CONTINUOUS_SOUND = 0x05
        const val CLICKS = 0x1b
    }

    /** What the tag did, in order, for the tests to read: "auth ok", "sound 5", "sound off", ... */
    val log = CopyOnWriteArrayList<String>()

    @Volatile var authenticated = false
        private set
    @Volatile var playingSound = 0
        private set
    @Volatile var connected = false
        private set
    /** Raw battery byte: volts = raw * 3.6 / 255. */
    @Volatile var batteryRaw = 0xD8
    @Volatile var rssi = -60
    /** Out of range from [goAway] until it advertises again: the app's links to it get no answer. */
    @Volatile var inRange = true

    private val air = Executors.newSingleThreadScheduledExecutor { Thread(it, "ktag-$address").apply { isDaemon = true } }
    private var challenge = ByteArray(4)
    private var gatt: BluetoothGatt? = null
    private var appCallback: BluetoothGattCallback? = null
    private lateinit var authChar: BluetoothGattCharacteristic
    private lateinit var chipoloChar: BluetoothGattCharacteristic
    private lateinit var systemChar: BluetoothGattCharacteristic

    private val macBytes: ByteArray
        get() = ByteArray(6) { address.split(":")[it].toInt(16).toByte() }

    /** Puts the tag in range: connections the app opens to its address reach this device. */
    fun install(context: Context): KtagStandInDevice {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val device = adapter.getRemoteDevice(address)
        (Shadow.extract<ShadowBluetoothDevice>(device)).setGattConnectionInterceptor { newGatt -> attach(newGatt) }
        return this
    }

    /** The advertisement a scan receives: flags, the tag service UUID and its service data. */
    fun scanResult(context: Context): ScanResult {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val serviceData = macBytes + adHash
        val bytes = byteArrayOf(2, 0x01, 0x06) +
            byteArrayOf(3, 0x03, 0x8B.toByte(), 0xFC.toByte()) +
            byteArrayOf((3 + serviceData.size).toByte(), 0x16, 0x8B.toByte(), 0xFC.toByte()) + serviceData
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, bytes) as ScanRecord
        return ScanResult(adapter.getRemoteDevice(address), record, rssi, SystemClock.elapsedRealtimeNanos())
    }

    /**
     * Advertises once: the result goes to every scan running now whose filters match it, by its
     * callback or by the PendingIntent the scan was started with (as the system does). Nothing is
     * kept for scans that start later (the shadow's addScanResult would hand them every result kept,
     * even after the tag has left).
     */
    fun advertise(context: Context) {
        inRange = true
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val scanner: BluetoothLeScanner = adapter.bluetoothLeScanner
        val result = scanResult(context)
        val shadowScanner = shadowOf(scanner)
        for (scan in shadowScanner.activeScans) {
            val filters = scan.scanFilters() ?: emptyList()
            if (filters.isNotEmpty() && filters.none { it.matches(result) }) continue
            scan.scanCallback()?.onScanResult(1, result)
            scan.pendingIntent()?.send(context, 0, Intent().putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, arrayListOf(result)))
        }
    }

    /** The button pressed [times] times (a press held about 150 ms), sent as a clicks notification. */
    fun pressButton(times: Int) {
        val payload = byteArrayOf(0) + ByteArray(times) { 5 }
        notifyLater(chipoloChar, byteArrayOf(CLICKS.toByte(), payload.size.toByte()) + payload)
        log.add("button x$times")
    }

    /** The tag's continuous sound ran out by itself. */
    fun soundRanOut() {
        if (playingSound != 0) {
            playingSound = 0
            notifyLater(systemChar, byteArrayOf(STATUS_SOUND_END.toByte()))
            log.add("sound ended")
        }
    }

    /** The tag leaves: the link drops. */
    fun goAway() {
        inRange = false
        val g = gatt ?: return
        air.execute { disconnectLink(g) }
    }

    private fun attach(newGatt: BluetoothGatt) {
        if (!inRange) { log.add("link requested out of range"); return }
        val shadow = Shadow.extract<ShadowBluetoothGatt>(newGatt)
        gatt = newGatt
        appCallback = shadow.gattCallback
        runCatching { appCallback!!.field("mutexWrapper").setField("requestMap", LockCounts()) }
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        authChar = characteristic(AUTH, BluetoothGattCharacteristic.PROPERTY_READ)
        chipoloChar = characteristic(CHIPOLO, 0)
        systemChar = characteristic(SYSTEM, BluetoothGattCharacteristic.PROPERTY_READ)
        listOf(authChar, chipoloChar, systemChar).forEach {
            service.addCharacteristic(it)
            shadow.allowCharacteristicNotification(it)
        }
        shadow.addDiscoverableService(service)
        shadow.setRssi(rssi)
        shadow.setGattCallback(TagSide())
        newChallenge()
        log.add("link requested")
        fun linkUp(tries: Int) {
            if (appWaitsForLink() || tries > 500) air.schedule({ newGatt.connect() }, 20, TimeUnit.MILLISECONDS)
            else air.schedule({ linkUp(tries + 1) }, 10, TimeUnit.MILLISECONDS)
        }
        air.schedule({ linkUp(0) }, 30, TimeUnit.MILLISECONDS)
    }

    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
    private fun Any.setField(name: String, value: Any) = javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)

    /**
     * The Nordic client (1.3.0) counts its lock requests in a plain map that it reads and writes back from
     * whichever thread locks or unlocks; the app's two notification relays lock it at the same moment, a count
     * got lost and the client's lock stayed held for good (the next write waited until its 5 s timeout). Each
     * link's client gets this map instead: a thread's write-back applies only its own change since its read.
     */
    private class LockCounts : java.util.concurrent.ConcurrentHashMap<Any, Int>() {
        private val lastRead = ThreadLocal<Int>()
        override fun get(key: Any): Int? = super.get(key).also { lastRead.set(it ?: 0) }
        override fun put(key: Any, value: Int): Int? = merge(key, value - (lastRead.get() ?: 0)) { a, b -> a + b }
    }

    /**
     * The app's Nordic client hears link reports through a flow without replay, and waits for one only once its
     * connect holds the connection lock: the link comes up when it listens (a cold first link took longer than 30 ms).
     */
    private fun appWaitsForLink(): Boolean = runCatching {
        val callback = appCallback!!
        val listeners = (callback.field("_event").field("_event") as kotlinx.coroutines.flow.MutableSharedFlow<*>).subscriptionCount.value
        listeners > 0 && (callback.field("mutexWrapper").field("requestMap") as Map<*, *>).any { it.key.toString() == "CONNECTION" && it.value as Int > 0 }
    }.getOrElse { it !is ConcurrentModificationException }

    private fun characteristic(uuid: UUID, extra: Int) =
        BluetoothGattCharacteristic(
            uuid,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY or extra,
            BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE,
        ).apply {
            addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        }

    private fun newChallenge() {
        challenge = ByteArray(4) { (Math.random() * 256).toInt().toByte() }
        authChar.setValue(challenge)
        systemChar.setValue(byteArrayOf(batteryRaw.toByte()))
    }

    private fun disconnectLink(g: BluetoothGatt) {
        if (!connected) return
        connected = false
        authenticated = false
        log.add("disconnected")
        appCallback?.onConnectionStateChange(g, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
    }

    private fun notifyLater(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        val g = gatt ?: return
        air.schedule({
            if (connected) appCallback?.onCharacteristicChanged(g, characteristic, value)
        }, 20, TimeUnit.MILLISECONDS)
    }

    /** What the tag does with a packet written to one of its characteristics. */
    private fun onWrite(uuid: UUID, value: ByteArray) {
        when (uuid) {
            AUTH -> onAuthWrite(value)
            CHIPOLO -> if (authenticated) onChipoloWrite(value) else log.add("ignored chipolo write, not authenticated")
            SYSTEM -> if (authenticated) onSystemWrite(value) else log.add("ignored system write, not authenticated")
        }
    }

    private fun onAuthWrite(value: ByteArray) {
        val expected = passKey(challenge)
        val kind = value.getOrNull(0)?.toInt()
        val given = if (value.size >= 8) value.copyOfRange(2, 8) else ByteArray(0)
        val ok = given.contentEquals(expected)
        val status = when (kind) {
            2 -> if (ok) STATUS_AUTH_PASSKEY_SUCCESS else STATUS_AUTH_PASSKEY_FAILED
            1 -> if (ok) STATUS_AUTH_RECONNECT_PASSKEY_SUCCESS else STATUS_AUTH_RECONNECT_PASSKEY_FAILED
            else -> STATUS_AUTH_PASSKEY_FAILED
        }
        authenticated = ok
        log.add(if (ok) "auth ok" else "auth refused")
        notifyLater(authChar, byteArrayOf(status.toByte()))
    }

    private fun onChipoloWrite(value: ByteArray) {
        val kind = value[0].toInt() and 0xff
        val data = value.copyOfRange(2, minOf(value.size, 2 + (value[1].toInt() and 0xff)))
        when (kind) {
            5 -> {
                val code = data.firstOrNull()?.toInt() ?: 0
                if (code == 0) {
                    log.add("sound off")
                    if (playingSound != 0) notifyLater(systemChar, byteArrayOf(STATUS_SOUND_END.toByte()))
                    playingSound = 0
                } else {
                    log.add("sound $code")
                    playingSound = code
                    notifyLater(systemChar, byteArrayOf(STATUS_SOUND_BEGIN.toByte()))
                }
            }
            0xff -> {
                log.add("request ${data.joinToString(",") { (it.toInt() and 0xff).toString() }}")
                var reply = ByteArray(0)
                for (id in data) {
                    val answer = when (id.toInt() and 0xff) {
                        7 -> byteArrayOf(batteryRaw.toByte())
                        8 -> byteArrayOf(0)
                        10 -> "Petka".toByteArray()
                        11 -> "K-tag".toByteArray()
                        12 -> macBytes.reversedArray()
                        26 -> byteArrayOf(1)
                        31 -> ByteArray(7) { 1 }
                        else -> ByteArray(0)
                    }
                    reply += byteArrayOf(id, answer.size.toByte()) + answer
                }
                notifyLater(chipoloChar, reply)
            }
            else -> log.add("unknown chipolo command $kind")
        }
    }

    private fun onSystemWrite(value: ByteArray) {
        val command = value.firstOrNull()?.toInt()?.and(0xff) ?: return
        log.add("system $command")
        // Sleep (0x11, 0xFA), reset (0xFD) and drop (0xFF) end the link.
        if (command == 0x11 || command == 0xFA || command == 0xFD || command == 0xFF) {
            val g = gatt ?: return
            air.schedule({ disconnectLink(g) }, 20, TimeUnit.MILLISECONDS)
        }
    }

    /** The tag's side of the pass key: XXTEA of MAC + suffix under the key, CRC32 of that, mixed with the challenge. */
    private fun passKey(challenge: ByteArray): ByteArray {
        val plain = macBytes + suffix
        val v = IntArray((plain.size + 3) / 4)
        plain.forEachIndexed { i, b -> v[i / 4] = v[i / 4] or ((b.toInt() and 0xff) shl (8 * (i % 4))) }
        val k = IntArray(4)
        key.forEachIndexed { i, b -> if (i < 16) k[i / 4] = k[i / 4] or ((b.toInt() and 0xff) shl (8 * (i % 4))) }
        val n = v.size
        if (n > 1) {
            var rounds = 6 + 52 / n
            var sum = 0
            var z = v[n - 1]
            val delta = -0x61c88647
            while (rounds-- > 0) {
                sum += delta
                val e = (sum ushr 2) and 3
                for (p in 0 until n) {
                    val y = v[(p + 1) % n]
                    val mx = (((z ushr 5) xor (y shl 2)) + ((y ushr 3) xor (z shl 4))) xor ((sum xor y) + (k[(p and 3) xor e] xor z))
                    v[p] += mx
                    z = v[p]
                }
            }
        }
        val secret = ByteArray(n * 4) { (v[it / 4] ushr (8 * (it % 4))).toByte() }
        val crc = java.util.zip.CRC32().apply { update(secret) }.value.toInt()
        val t = ByteArray(4) { (crc ushr (8 * it)).toByte() }
        val c = challenge
        fun x(vararg bytes: Byte): Byte = bytes.fold(0) { acc, b -> acc xor (b.toInt() and 0xff) }.toByte()
        return byteArrayOf(
            x(c[0], t[0]),
            x(c[1], t[0], t[3]),
            x(c[2], t[1], c[1]),
            x(c[3], t[1]),
            x(t[2], t[3]),
            x(t[2], c[3]),
        )
    }

    /** The link as the tag sees it; everything else goes on to the app's callback unchanged. */
    private inner class TagSide : BluetoothGattCallback() {
        private val app get() = appCallback!!

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            val nowConnected = newState == BluetoothProfile.STATE_CONNECTED
            // Out of range a reconnect on the same link (the shadow reports it at once) never comes up.
            if (nowConnected && !inRange) return
            if (nowConnected && !connected) {
                newChallenge()
                log.add("connected")
            }
            if (!nowConnected && connected) {
                // A sound that plays goes on without the link, until told to stop or it runs out.
                authenticated = false
                log.add("disconnected")
            }
            connected = nowConnected
            app.onConnectionStateChange(gatt, status, newState)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            app.onCharacteristicRead(gatt, characteristic, value, status)

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            app.onCharacteristicRead(gatt, characteristic, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val value = characteristic.value?.copyOf() ?: ByteArray(0)
            app.onCharacteristicWrite(gatt, characteristic, status)
            onWrite(characteristic.uuid, value)
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) =
            app.onCharacteristicChanged(gatt, characteristic, value)

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            app.onDescriptorWrite(gatt, descriptor, status)

        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int, value: ByteArray) =
            app.onDescriptorRead(gatt, descriptor, status, value)

        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(gatt, this@KtagStandInDevice.rssi, status)

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)

        override fun onPhyRead(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) = app.onPhyRead(gatt, txPhy, rxPhy, status)

        override fun onPhyUpdate(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) = app.onPhyUpdate(gatt, txPhy, rxPhy, status)

        override fun onServiceChanged(gatt: BluetoothGatt) = app.onServiceChanged(gatt)

        override fun onReliableWriteCompleted(gatt: BluetoothGatt, status: Int) = app.onReliableWriteCompleted(gatt, status)
    }
}
