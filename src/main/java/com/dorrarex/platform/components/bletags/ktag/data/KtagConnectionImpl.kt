/*
 * Manages one BLE tag link. It follows link events from a DeviceConnection and authenticates the
 * tag with a 6-byte pass key. The key is derived from the tag's MAC, a stored key and suffix, and
 * a challenge read from the tag, and only then are tag commands sent. A collector started at
 * construction turns link events into a state flow that goes from DisconnectedState to
 * ConnectedState, and on each connect it tries to authenticate at once, reaching
 * AuthenticatedState. Public operations call connectIfNeed, wait until the state reports connected
 * and, where needed, call authIfNeed before writing to a characteristic. operationsLock serializes
 * connecting, authenticating, closing and disconnect handling, and every reset to
 * DisconnectedState goes through notificationsLock.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import com.dorrarex.platform.components.bletags.core.connection.ConnectionListener
import com.dorrarex.platform.components.bletags.core.connection.DeviceCharacteristicImpl
import com.dorrarex.platform.components.bletags.core.connection.DeviceConnection
import com.dorrarex.platform.components.bletags.core.utils.LoggedMutex
import app.core.AuthenticatedState
import app.core.BleDeviceService
import app.core.BleUuids
import app.core.ByteUtils
import com.dorrarex.platform.components.bletags.core.connection.DeviceCharacteristic as Characteristic
import app.core.ConnectedState
import app.core.DisconnectedState
import app.core.ConnectedState as Flow2
import app.core.KtagConnection
import app.core.KtagConnectionState
import app.core.KtagOptions
import app.core.Logger2
import app.core.mix
import app.core.statusCode
import app.core.toHex
import app.core.toHexDump
import app.core.toIntArray
import app.core.GattConnection
import app.core.PrefixedPayload
import com.dorrarex.platform.components.bletags.core.connection.EventState
import java.util.concurrent.CancellationException
import kotlin.experimental.xor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

private const val LOG_TAG = "[Ktag]"

class KtagConnectionImpl(
    deviceConnection: DeviceConnection,
    key: ByteArray,
    suffix: ByteArray,
    coroutineScope: CoroutineScope
) : KtagConnection {
    val connection: DeviceConnection = deviceConnection
    /**
     * Key and suffix are fixed per instance and feed only genPassKey, where the suffix is appended
     * to the MAC bytes and the result is encrypted with the key.
     */
    val key: ByteArray = key
    val suffix: ByteArray = suffix
    val scope = coroutineScope

    override val address: String = deviceConnection.address
    var connectionScope: CoroutineScope? = null
    /**
     * Only this class writes the state; outside readers get the read-only stateHolder. Only the
     * link-event collector moves it from DisconnectedState to ConnectedState, never connectIfNeed.
     */
    private val stateFlow = MutableStateFlow<KtagConnectionState>(DisconnectedState())
    val stateHolder: StateFlow<KtagConnectionState> = stateFlow.asStateFlow()
    /**
     * Serializes connect, auth, close, disconnect and the collector's DISCONNECTED handling, so
     * state checks and changes inside those blocks cannot interleave.
     */
    private val operationsLock = LoggedMutex("$address KtagConnectionImpl.operationsLock")
    internal val commands = MutableSharedFlow<ByteArray>()
    internal val notifications = MutableSharedFlow<ByteArray>()
    /**
     * The same lock is handed to AuthenticatedState, and resetStateToDisconnected takes it, so the
     * drop to DisconnectedState waits for any current holder.
     */
    private val notificationsLock = LoggedMutex("$address KtagConnectionImpl.notificationsLock")

    init {
        Logger2.debug(LOG_TAG, "$address KtagConnectionImpl.init")
        // The collector runs in scope until clear() cancels that scope.
        startStatusObserving()
    }

    override suspend fun auth() {
        connectIfNeed()
        // connect() can return before the collector publishes ConnectedState, so this waits for
        // it; authIfNeed would otherwise see DisconnectedState and throw.
        stateFlow.first { it.isConnected }
        authIfNeed()
    }

    private suspend fun authIfNeed() {
        // Runs under operationsLock, so when auth() and the collector's
        // authenticateAfterConnection race, the second one finds AuthenticatedState and only logs.
        operationsLock.withLock("authIfNeed") {
            when (val state = stateFlow.value) {
                is AuthenticatedState -> Logger2.debug(LOG_TAG, "$address KtagConnectionImpl.authIfNeed(): already authenticated")
                is DisconnectedState -> throw KtagConnectionException.Disconnected()
                is ConnectedState -> {
                    try {
                        connection.onBeforeAuthentication()
                        startNotificationsRelay()
                        Logger2.debug(LOG_TAG, "$address KtagConnectionImpl.authentication: startAuthentication()")
                        // The MAC comes from ConnectedState; findAuthCharacteristic is called
                        // again for the write, repeating the service lookup.
                        val passKey: ByteArray = getPassKey(findAuthCharacteristic(), state.connection.macAddress)
                        writeAuthData(state, findAuthCharacteristic(), passKey)
                        // The state is published before the reconnection or fresh-connection hook
                        // runs, and double click and camera trigger are both recorded as enabled.
                        stateFlow.value = AuthenticatedState(
                            connection = state.connection,
                            passKey = passKey,
                            asyncCommands = commands.asSharedFlow(),
                            notifications = notifications.asSharedFlow(),
                            notificationsLock = notificationsLock,
                            doubleClickEnabled = true,
                            cameraTriggerEnabled = true
                        )
                        if (state.connection.isReconnection) {
                            connection.onAfterReconnection()
                        } else {
                            connection.onAfterFreshConnection()
                        }
                    } catch (e: Throwable) {
                        // Any failure, including a cancellation or an auth status other than 4,
                        // drops the state to DisconnectedState before rethrowing, so the next call
                        // starts with a fresh connect.
                        Logger2.error(LOG_TAG, "$address KtagConnectionImpl.authentication: state flow exception", e)
                        resetStateToDisconnected()
                        throw e
                    }
                }
            }
        }
    }

    override suspend fun clear() {
        (connection as DeviceConnection).clear()
        // Cancelling scope also stops the link-event collector started in init, so after clear()
        // this instance no longer follows connect or disconnect events.
        connectionScope?.cancel()
        connectionScope = null
        scope.cancel()
    }

    override suspend fun close() {
        operationsLock.withLock("close") {
            // The reset sits in finally, so the state ends as DisconnectedState even when
            // onDisconnect or the 10-second disconnect throws.
            try {
                when (stateFlow.value) {
                    is ConnectedState, is AuthenticatedState -> {
                        connection.onDisconnect()
                        disconnectInner()
                    }
                    else -> Logger2.debug(LOG_TAG, "$address KtagConnectionImpl.close(): unexpected state: ${stateFlow.value}")
                }
            } finally {
                resetStateToDisconnected()
            }
        }
    }

    private suspend fun connectIfNeed() {
        // Holds the lock while the device connects but never sets ConnectedState itself; that
        // arrives through the collector. A connect failure resets the state and rethrows.
        operationsLock.withLock("connectIfNeed $address") {
            when (stateFlow.value) {
                is ConnectedState, is AuthenticatedState -> Logger2.debug(LOG_TAG, "$address KtagConnectionImpl.startConnectIfNeed(): already connected")
                is DisconnectedState -> try {
                    connectionScope?.cancel()
                    (connection as DeviceConnection).clear()
                    (connection as DeviceConnection).connect()
                } catch (e: Throwable) {
                    Logger2.error(LOG_TAG, "$address KtagConnectionImpl.startConnectIfNeed(): exception", e)
                    resetStateToDisconnected()
                    throw e
                }
            }
        }
    }

    override suspend fun disconnect() {
        // The state is reset while operationsLock is still held, so when the DISCONNECTED event
        // reaches the collector it finds DisconnectedState and skips onDisconnected.
        operationsLock.withLock("disconnect") {
            when (stateFlow.value) {
                is DisconnectedState -> Unit
                else -> {
                    Logger2.debug(LOG_TAG, "$address KtagConnectionImpl.disconnect()")
                    connection.onDisconnect()
                    disconnectInner()
                    resetStateToDisconnected()
                    connectionScope?.cancel()
                    connectionScope = null
                }
            }
        }
    }

    override suspend fun getBatteryVoltage(): Float = withAuth {
        // BatteryVoltageBlock is invoked with this connection, and only after authentication has
        // succeeded.
        BatteryVoltageBlock()(this)
    }

    /**
     * RSSI needs only a live link, not authentication.
     */
    override suspend fun readRssi(): Int? = withConnect { connection.readRssi() }

    override suspend fun goToSleep() {
        withAuth {
            findSystemCharacteristic().tryWriteBytes(byteArrayOf(0x11))
        }
    }

    override suspend fun playSound(sound: KtagSound?): Unit = withAuth {
        // Prefix 5 carries the sound's code; code 0 (no sound) stops the one playing.
        findChipoloCharacteristic().tryWriteBytes(PrefixedPayload(5, ByteUtils.toBytes(sound?.code ?: 0)).encodeWithHeader())
    }

    override suspend fun playContinuousSound(): Unit = withAuth {
        // Unlike playSound, this waits until a response with status 17 arrives, within the
        // 7-second limit of writeToCharacteristicsAndWaitNotification.
        writeToCharacteristicsAndWaitNotification(findChipoloCharacteristic(), commands, listOf(PrefixedPayload(5, ByteUtils.toBytes(KtagSound.SearchingContinuous.code)).encodeWithHeader()), setOf(17))
    }

    override fun toString(): String = "KtagConnectionImpl($address, ${stateHolder.value}, ${hashCode()})"

    // connects if needed, then authenticates if needed, then runs the block
    private suspend fun <T> withAuth(block: suspend KtagConnectionImpl.() -> T): T {
        connectIfNeed()
        // Same wait as in auth(): the state only turns connected once the collector has handled
        // the CONNECTED event.
        stateFlow.first { it.isConnected }
        authIfNeed()
        return block()
    }

    // connects if needed, then runs the block
    private suspend fun <T> withConnect(block: suspend KtagConnectionImpl.() -> T): T {
        connectIfNeed()
        // Same wait as in withAuth; the block may then run on a link that is connected but not
        // authenticated.
        stateFlow.first { it.isConnected }
        return block()
    }

    /**
     * A null or wrong-sized challenge fails with CannotAuth before any key work; otherwise
     * genPassKey returns 6 bytes.
     */
    suspend fun getPassKey(authCharacteristic: Characteristic, deviceMacB: ByteArray): ByteArray {
        Logger2.debug(LOG_TAG, "$address KtagConnectionImpl.getPassKey()")
        val challenge: ByteArray? = (authCharacteristic as DeviceCharacteristicImpl).tryReadBytes()
        Logger2.info(LOG_TAG, "$address KtagConnectionImpl.getPassKey(): challenge: ${challenge?.toHex()}")
        // Confirm whether the challenge value is 4 bytes long, display error if it is not
        if (challenge == null) throw KtagConnectionException.CannotAuth("Invalid challenge (must not be null)")
        if (challenge.size != 4) throw KtagConnectionException.CannotAuth("Invalid challenge size (must be 4)")
        val passKey = genPassKey(deviceMacB, key, suffix, challenge)
        Logger2.info(LOG_TAG, "$address KtagConnectionImpl.getPassKey(): passKey: ${passKey.size} bytes")
        return passKey
    }

    private fun genPassKey(deviceMacB: ByteArray, key: ByteArray, suffix: ByteArray, challenge: ByteArray): ByteArray {
        Logger2.info(LOG_TAG, "genPassKey deviceMacB: ${deviceMacB.toHexDump()}")
        Logger2.info(LOG_TAG, "genPassKey key: ${key.size} bytes")
        Logger2.info(LOG_TAG, "genPassKey suffix: ${suffix.size} bytes")
        Logger2.info(LOG_TAG, "genPassKey challenge: ${challenge.toHex()}")

        // combine deviceMacB and suffix
        val v: ByteArray = deviceMacB + suffix
        Logger2.info(LOG_TAG, "genPassKey result: ${v.size} bytes")

        // XXTEA encryption of the combined data with the key, on int arrays
        val v1: IntArray = v.toIntArray()
        val k: IntArray = key.toIntArray()
        val n = v1.size
        val n1 = v1.size - 1
        // The encryption loop needs at least two ints; with fewer, v1 stays as packed and the
        // secret is just the packed input.
        if (n1 >= 1) {
            var y: Int
            var z: Int
            var sum: Int
            var e: Int
            var p: Int
            val DELTA = -0x61c88647
            // Number of rounds: 4 ints give 52 / 4 + 6 = 19 rounds and 8 ints give 6 + 6 = 12.
            var q = 52 / n + 6
            sum = 0
            z = v1[n1]
            while (q-- > 0) {
                // `and` binds more loosely than +, so this is (sum + DELTA) masked with all ones,
                // which is plain Int wrap-around addition.
                sum = sum + DELTA and -0x1
                // e takes bits 2 and 3 of sum, a value from 0 to 3 passed to mix.
                e = sum ushr 2 and 3
                p = 0
                // Words 0 to n1 - 1 are each updated from their right neighbour y and the previous
                // result z.
                while (p < n1) {
                    y = v1[p + 1]
                    z = (v1[p] + mix(sum, y, z, p, k, e)).also { v1[p] = it }
                    p++
                }
                y = v1[0]
                // The last word wraps around, using v1[0] as its neighbour; p equals n1 here.
                z = (v1[n1] + mix(sum, y, z, p, k, e)).also { v1[n1] = it }
            }
        }
        // 1 int value == 4 bytes
        val result = ByteArray(v1.size shl 2)
        // each int value is split into 4 bytes, lowest byte first
        var i = 0
        while (i < result.size) {
            // Example: i = 5 reads v1[1] shifted right by 8, its second-lowest byte.
            result[i] = (v1[i ushr 2] ushr ((i and 3) shl 3) and 255).toByte()
            i++
        }
        Logger2.info(LOG_TAG, "genPassKey secret: ${result.size} bytes")

        val crc32_salt = result.copyOf(v1.size shl 2)
        // The seed holds the 4 challenge bytes and is read again below, unchanged, until it is
        // replaced by the result.
        var crc32or_seed = challenge.copyOf()

        val output: ByteArray = byteArrayOf(crc32or_seed[0], crc32or_seed[1], crc32or_seed[2], crc32or_seed[3], 0, 0)
        val crc32_tab = ByteArray(4)
        // standard crc32 of the secret
        val crc32_len = crc32_salt.size
        // The CRC starts at all ones and is inverted after the last byte.
        val crc32_seed: Int = -0x1
        val crc32_polynomial: Int = -0x12477ce0
        run {
            var crc = crc32_seed
            var i = 0
            var r = crc32_len
            while (r > 0) {
                crc = crc xor (crc32_salt[i].toInt() and 0xff)
                for (j in 0..7) {
                    // mask is all ones when the low bit of crc is 1 and zero otherwise, so the
                    // polynomial is XORed in only for odd values, without a branch.
                    val mask = -(crc and 1)
                    crc = (crc ushr 1) xor (crc32_polynomial and mask)
                }
                r--
                i++
            }
            crc = crc.inv()
            // The CRC bytes are stored lowest first in crc32_tab.
            crc32_tab[0] = (crc and 255).toByte()
            crc32_tab[1] = (crc ushr 8 and 255).toByte()
            crc32_tab[2] = (crc ushr 16 and 255).toByte()
            crc32_tab[3] = (crc ushr 24 and 255).toByte()
        }

        // Trace with challenge bytes c0..c3 and CRC bytes t0..t3: the six bytes end as c0^t0,
        // c1^t0^t3, c2^t1^c1, c3^t1, t2^t3 and t2^c3.
        output[0] = output[0] xor crc32_tab[0]
        output[0 + 1] = output[0 + 1] xor crc32_tab[0]
        output[0 + 2] = output[0 + 2] xor crc32_tab[0 + 1]
        output[0 + 3] = output[0 + 3] xor crc32_tab[0 + 1]
        output[0 + 4] = output[0 + 4] xor crc32_tab[0 + 2]
        output[0 + 5] = output[0 + 5] xor crc32_tab[0 + 2]

        output[0 + 1] = output[0 + 1] xor crc32_tab[0 + 3]
        output[0 + 2] = output[0 + 2] xor crc32or_seed[0 + 1]

        output[0 + 4] = output[0 + 4] xor crc32_tab[0 + 3]
        output[0 + 5] = output[0 + 5] xor crc32or_seed[0 + 3]
        crc32or_seed = output.copyOf(6)

        Logger2.info(LOG_TAG, "genPassKey passkey: ${crc32or_seed.size} bytes")
        return crc32or_seed
    }

    private fun startStatusObserving() {
        Logger2.debug(LOG_TAG, "$address KtagConnectionImpl.startStatusObserving")
        scope.launch {
            (connection as DeviceConnection).connectionState.collect { state ->
                Logger2.debug(LOG_TAG, "$address KtagConnectionImpl.startStatusObserving: state: $state")
                when (state) {
                    is EventState.CONNECTED -> {
                        // The link is up: the tag can now be authenticated on it.
                        if (stateFlow.value is DisconnectedState) {
                            // The MAC bytes come from the address text with colons removed and hex
                            // pairs parsed, so six pairs give 6 bytes. isReconnection is false, so
                            // authIfNeed later calls onAfterFreshConnection.
                            stateFlow.value = ConnectedState(GattConnection(address.replace(":", "").hexToByteArray(), false))
                        }
                        // Called on every CONNECTED event; if the tag is already authenticated,
                        // authIfNeed only logs.
                        authenticateAfterConnection()
                    }
                    is EventState.DISCONNECTED -> {
                        // Waits for any running close or disconnect. The state check makes
                        // onDisconnected fire at most once per drop, and not after disconnect()
                        // has already reset the state.
                        operationsLock.withLock("startStatusObserving") {
                            if (stateFlow.value !is DisconnectedState) {
                                resetStateToDisconnected()
                                connection.onDisconnected()
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    private suspend fun disconnectInner() {
        // After 10 seconds a TimeoutCancellationException goes to the caller.
        withTimeout(10_000) {
            // call disconnect on ble connection level
            (connection as DeviceConnection).disconnect()
        }
    }

    private suspend fun doReconnection(
        connection: ConnectedState,
        deviceMacB: ByteArray,
        configuration: KtagOptions
    ) {
        Logger2.debug(LOG_TAG, "$address KtagConnectionImpl.doReconnection()")
        val authChar = findAuthCharacteristic()
        val passKeyef: ByteArray = getPassKey(authChar, deviceMacB)
        // Frame (1, 8), then the pass key, then a flag byte: bit 7 is set when double click is
        // disabled and bit 5 when camera trigger is enabled. KtagOptions(true, true) gives 0 + 32
        // = 32.
        val packet =
            ByteUtils.createFrame(1, 8) + passKeyef + ByteUtils.createFrame(0, ((if (!configuration.doubleClickEnabled) 1 else 0) shl 7) + ((if (configuration.cameraTriggerEnabled) 1 else 0) shl 5))
        Logger2.info(LOG_TAG, "$address KtagConnectionImpl.doReconnection(): bytesToWrite: ${packet.size} bytes")
        // 3: success, 224: full authentication needed
        val rspBytes = writeToCharacteristicsAndWaitNotification(authChar, connection, listOf(packet), setOf(3, 224))
        val status = rspBytes.statusCode
        Logger2.info(LOG_TAG, "$address KtagConnectionImpl.doReconnection(): doReconnection: ${BleUuids.describeStatus(status)}")
        // Status 224 falls back to the full auth write with the same pass key; 3 is success; any
        // other status throws CannotAuth.
        if (status == 224) {
            Logger2.info(LOG_TAG, "$address KtagConnectionImpl.doReconnection(): doReconnection: should doAuthentication")
            writeAuthData(connection, authChar, passKeyef)
        } else {
            val success = status == 3
            Logger2.info(LOG_TAG, "$address KtagConnectionImpl.doReconnection(): doReconnection: fin success = $success")
            if (!success) {
                throw KtagConnectionException.CannotAuth("doReconnection: Unacceptable state value: ${BleUuids.describeStatus(status)}")
            }
        }
        Logger2.info(LOG_TAG, "$address KtagConnectionImpl.doReconnection(): fin")
    }

    private suspend fun writeAuthData(
        authState: Flow2,
        authChar: Characteristic,
        passKeyef: ByteArray
    ) {
        // Frame (2, 6) followed by the 6-byte pass key.
        val dataToWrite = ByteUtils.createFrame(2, 6) + passKeyef
        Logger2.info(LOG_TAG, "$address KtagConnectionImpl.writeAuthData(): bytesToWrite: ${dataToWrite.size} bytes")
        // 4: success
        val rspBytes = writeToCharacteristicsAndWaitNotification(authChar, authState, listOf(dataToWrite), setOf(4, 225))
        val authResult = rspBytes.statusCode
        Logger2.info(LOG_TAG, "$address KtagConnectionImpl.writeAuthData(): authResult: ${BleUuids.describeStatus(authResult)}")
        val authSuccess = authResult == 4
        Logger2.info(LOG_TAG, "$address KtagConnectionImpl.writeAuthData(): fin success = $authSuccess")
        if (!authSuccess) {
            throw KtagConnectionException.CannotAuth("writeAuthData: Unacceptable state value: ${BleUuids.describeStatus(authResult)}")
        }
    }

    private suspend fun writeToCharacteristicsAndWaitNotification(
        authChar: Characteristic,
        conn: Flow2,
        dataToWriteList: List<ByteArray>,
        allowedStatusValues: Set<Int>
    ): ByteArray {
        // One 7-second limit covers writing every frame and waiting for a response whose
        // statusCode is in the allowed set. A timeout throws TimeoutCancellationException, which
        // is a CancellationException.
        return withTimeout(7_000) {
            Logger2.debug(LOG_TAG, "$address KtagConnectionImpl.writeToCharacteristicsAndWaitNotification: (data, timeoutMs): $dataToWriteList AllowedStatusValues: $allowedStatusValues")
            val result: ByteArray = conn.connection.writeToCharacteristicsAndWaitResponse(authChar, dataToWriteList) { it.statusCode in allowedStatusValues }
            Logger2.debug(LOG_TAG, "$address KtagConnectionImpl.writeToCharacteristicsAndWaitNotification: result: ${result.contentToString()}")
            result
        }
    }

    /**
     * Each find call searches the device again. A missing service or characteristic becomes a
     * KtagConnectionException, so callers never get null.
     */
    internal suspend fun findKtagService(): BleDeviceService = (connection as DeviceConnection).findService(BleUuids.KTAG_SERVICE_UUID)
        ?: throw KtagConnectionException.CannotFindService()

    internal suspend fun findAuthCharacteristic(): Characteristic = findKtagService().findCharacteristic(BleUuids.AUTH_CHARACTERISTIC_UUID)
        ?: throw KtagConnectionException.CannotFindCharacteristic()

    internal suspend fun findChipoloCharacteristic(): Characteristic = findKtagService().findCharacteristic(BleUuids.CHIPOLO_CHARACTERISTIC_UUID)
        ?: throw KtagConnectionException.CannotFindCharacteristic()

    internal suspend fun findSystemCharacteristic(): Characteristic = findKtagService().findCharacteristic(BleUuids.SYSTEM_CHARACTERISTIC_UUID)
        ?: throw KtagConnectionException.CannotFindCharacteristic()

    private suspend fun authenticateAfterConnection() {
        // Captured before authIfNeed because its failure path resets the state to
        // DisconnectedState, which would lose the MAC the retry needs.
        val stateBeforeAuth = stateFlow.value as? ConnectedState
        try {
            Logger2.debug(LOG_TAG, "$address KtagConnectionImpl.authenticateAfterConnection, before authIfNeed")
            authIfNeed()
        } catch (e: CancellationException) {
            Logger2.error(LOG_TAG, "$address KtagConnectionImpl.authenticateAfterConnection, exception, reconnecting", e)
            try {
                operationsLock.withLock("authenticateAfterConnection") {
                    // The pass key is sent again only when the state was ConnectedState before
                    // authentication. Any other state skips it.
                    val connectedState = stateBeforeAuth ?: return@withLock
                    doReconnection(
                        connection = connectedState,
                        deviceMacB = connectedState.connection.macAddress,
                        configuration = KtagOptions(
                            true,
                            true
                        )
                    )
                    // Restores the pre-auth ConnectedState, not AuthenticatedState, so a later
                    // withAuth runs the full authIfNeed again.
                    stateFlow.value = connectedState
                }
            } catch (e2: Throwable) {
                Logger2.error(LOG_TAG, "$address KtagConnectionImpl.authenticateAfterConnection, exception on reconnecting, ignoring...", e2)
            }
        } catch (e: Throwable) {
            // Other errors are logged and swallowed, so the collector goes on handling later link
            // events.
            Logger2.error(LOG_TAG, "$address KtagConnectionImpl.authenticateAfterConnection, exception", e)
        }
    }

    private suspend fun resetStateToDisconnected() {
        // Taken so the switch to DisconnectedState waits until no user of the lock handed to
        // AuthenticatedState holds it.
        notificationsLock.withLock("resetStateToDisconnected") {
            stateFlow.value = DisconnectedState()
        }
    }
}
