// Stand-in for the native library "app" (the maker's account, licence and telemetry client, loaded by
// System.loadLibrary("app"), which no registry serves): the shared state of the Robolectric shadows in
// this folder, which implement the `external fun`s of com.dorrarex.platform.wrappers. Like the native
// client it answers on its own thread, by calling the wrappers' private on... callbacks. The account
// servers behind it are standin.myk.MykAccountServer.
package standin.nativeapp

import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusChangeReasonNative
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusNative
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO
import kotlin.random.Random
import standin.myk.MykAccountServer

object NativeStandIn {

    /** The native client's own thread: every callback into the wrappers runs on it, in order. */
    private val thread = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "app-native").apply { isDaemon = true } }

    private val pointers = AtomicLong(0x1000)

    /** The settings the account core was registered with (registerDependenciesMykCore). */
    @Volatile var portalUrl: String = ""
    @Volatile var uisUrl: String = ""
    @Volatile var hardwareIdSha256: String = ""
    @Volatile var deviceName: String = ""

    /** What the client told the servers: the product state and the push registrations. */
    @Volatile var productState: Int = -1
    @Volatile var productStates: List<String> = emptyList()
    val pushRegistrations = ConcurrentHashMap<String, String>()

    /** The device's registration with an account (the connect client's state). */
    @Volatile var status: MykConnectionStatusNative = MykConnectionStatusNative.Unregistered
    @Volatile var accountId: String? = null
    @Volatile var accessToken: String? = null

    /** Whether sign-in and sign-up offer hCaptcha before the image captcha (a run's -Dstandin.hcaptcha=first). */
    @Volatile var hCaptchaFirst: Boolean = System.getProperty("standin.hcaptcha") == "first"
    const val H_CAPTCHA_SITE_KEY = "10000000-ffff-ffff-ffff-000000000001"

    val sessions = ConcurrentHashMap<Long, Session>()

    fun newPointer(): Long = pointers.incrementAndGet()

    fun account(): MykAccountServer.Account? = accountId?.let(MykAccountServer::accountById)

    /** Forgets the device's registration and sessions (the servers' accounts are reset by MykAccountServer.reset()). */
    @JvmStatic
    fun reset() {
        idle()
        status = MykConnectionStatusNative.Unregistered
        accountId = null; accessToken = null; productState = -1; productStates = emptyList()
        pushRegistrations.clear(); sessions.clear(); hCaptchaFirst = System.getProperty("standin.hcaptcha") == "first"
    }

    /** Runs the block on the native thread, after what is already queued. */
    fun post(block: () -> Unit) {
        thread.execute {
            try {
                block()
            } catch (error: Throwable) {
                System.err.println("app-native: callback failed: $error")
                error.printStackTrace()
            }
        }
    }

    /** Waits until the native thread has delivered everything queued so far. */
    @JvmStatic
    fun idle() {
        thread.submit {}.get(10, TimeUnit.SECONDS)
    }

    /** Calls the wrapper's callback [name] (a private method the native side calls) with [args], on the native thread. */
    fun callback(target: Any, name: String, vararg args: Any?) = post { invoke(target, name, *args) }

    fun invoke(target: Any, name: String, vararg args: Any?) {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            val method = type.declaredMethods.firstOrNull { it.name == name && it.parameterCount == args.size }
            if (method != null) {
                method.isAccessible = true
                method.invoke(target, *args)
                return
            }
            type = type.superclass
        }
        error("No callback $name/${args.size} on ${target.javaClass.name}")
    }

    /** Moves the registration to [to] and tells the connect client (and through it, its listeners). */
    fun changeStatus(client: Any?, to: MykConnectionStatusNative, reason: MykConnectionStatusChangeReasonNative) {
        status = to
        if (client != null) callback(client, "onConnectionStatusChanged", to.ordinal, reason.ordinal)
    }

    /** A captcha: a few letters and digits drawn into a PNG; the session keeps the answer. */
    class Captcha(val answer: String, val png: ByteArray)

    fun newCaptcha(): Captcha {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val answer = (1..5).map { alphabet[Random.nextInt(alphabet.length)] }.joinToString("")
        System.setProperty("java.awt.headless", "true")
        val image = BufferedImage(200, 70, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color.WHITE
        graphics.fillRect(0, 0, image.width, image.height)
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        graphics.color = Color.DARK_GRAY
        repeat(6) { graphics.drawLine(Random.nextInt(200), Random.nextInt(70), Random.nextInt(200), Random.nextInt(70)) }
        graphics.font = Font(Font.MONOSPACED, Font.BOLD, 40)
        graphics.color = Color.BLACK
        graphics.drawString(answer, 25, 50)
        graphics.dispose()
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return Captcha(answer, bytes)
    }

    /** One session of the account servers: sign-in, sign-up or an account existence check. */
    class Session(val pointer: Long, val kind: Kind) {
        enum class Kind { SignIn, SignUp, AccountExistence }

        @Volatile var captcha: Captcha? = null
        @Volatile var captchaWanted = false
        @Volatile var account: MykAccountServer.Account? = null
        @Volatile var secretCode: String? = null
        @Volatile var secretCodeTriesLeft = 0
        @Volatile var closed = false

        /** The session's wrapper (its on... callbacks), once the app made it. */
        @Volatile var wrapper: Any? = null
    }

    /** The captcha services a session offers, in order. */
    fun captchaServiceTypes(): List<Pair<String, String?>> =
        if (hCaptchaFirst) listOf("hCaptcha" to H_CAPTCHA_SITE_KEY, "textImage" to null)
        else listOf("textImage" to null, "hCaptcha" to H_CAPTCHA_SITE_KEY)
}
