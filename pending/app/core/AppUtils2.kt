/*
 * Top-level helpers used across the app: HTTP header and cookie matching, drawable-to-bitmap
 * conversion, RSA-OAEP encryption, Compose helpers that build memoized color sets and
 * license-dialog strings and actions, and lookup of a class loader held by a named background
 * thread. The only mutable shared state is cachedClassLoader and loaderThread. Only
 * getDynamiteClassLoader reads or writes them, under a lock. It fills them lazily on first use,
 * with help from findOrCreateLoaderThread. The other helpers keep no state of their own, apart
 * from the memo fields they write on the objects they receive.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import androidx.compose.material3.s
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import coil3.size.Scale
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error.ErrorActivationAction
import com.dorrarex.platform.components.myk.auth.common.MykStringsHolder
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import java.security.GeneralSecurityException
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import javax.crypto.Cipher
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.BufferOverflow

var cachedClassLoader: ClassLoader? = null

var loaderThread: Thread? = null

val smallPool = ComponentProvider2(3)

val lockHolder = aoa()

val largePool = ComponentProvider2(7)

val stateHolder = fx8()

/** Parses the `Cache-Control` header. Returns an empty list if the header is absent. */
public fun ft3.parseCacheControl(): List<Any?> {
    // A missing header yields an empty list through orEmpty rather than null, so callers can
    // iterate without a null check.
    return a().get("Cache-Control")?.let { io.ktor.http.b.h(it) }.orEmpty()
}

@Composable
fun GetThemeColors(): a7a {
    val style = s.a.current
    // The result is memoized in x0 of the current value, so only the first call builds the color
    // set and later calls return that same instance.
    return style.x0 ?: a7a(
        s.e(pc6.e),
        s.b(style, s.e(pc6.e)),
        s.d(style, uc6.d),
        wy0.b(s.e(eb8.a), 0.32f),
    ).also { style.x0 = it }
}

public fun ft3.contType(): ni1? {
    return a().get("Content-Type")?.let(iu3::b)
}

public fun gt3.contentType(): ni1? {
    return a().h("Content-Type")?.let(iu3::b)
}

/**
 * Convert [drawable] to [Bitmap].
 *
 * @param config The requested config of the result bitmap.
 * @param size The requested size for the [drawable].
 * @param scale The current scale used to determine the amount of scaling to apply to the returned bitmap.
 * @param allowInexactSize If true, return a bitmap that closely matches the requested size, but is not necessarily exact.
 */
fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: jp8,
    scale: Scale,
    allowInexactSize: Boolean,
): Bitmap {
    // Fast path: when the drawable already wraps a bitmap in the wanted config, it may be returned
    // as is instead of being redrawn.
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        val bitmapConfig = when {
            // HARDWARE is mapped to ARGB_8888 because hardware bitmaps cannot be created by
            // createBitmap or drawn into with a Canvas.
            config == Bitmap.Config.HARDWARE -> Bitmap.Config.ARGB_8888
            config != null -> config
            else -> Bitmap.Config.ARGB_8888
        }

        // Short circuit if the drawable isn't scaled and the config matches.
        if (bitmap.config == bitmapConfig) {
            // With an inexact size allowed, any size is accepted, so no scale factor is computed.
            if (allowInexactSize) {
                return bitmap
            }
            // Width and height come packed into the high and low 32 bits.
            val dstSize = rf9.d(bitmap.width, bitmap.height, size, scale, jp8.c)
            val multiplier = rf9.h(
                bitmap.width,
                bitmap.height,
                (dstSize shr 32).toInt(),
                (dstSize and 0xffffffffL).toInt(),
                scale,
            )
            // A multiplier of exactly 1.0 means the existing bitmap already has the target size.
            // Any other value falls through to the redraw path below.
            if (multiplier == 1.0) {
                return bitmap
            }
        }
    }

    // The drawable's size comes from vv9.b and vv9.a. A value of zero or less, for example a
    // drawable with no intrinsic size, is replaced with 512 so the bitmap gets a real size.
    var currentDrawable = drawable.mutate()
    var srcWidth = vv9.b(currentDrawable)
    if (srcWidth <= 0) {
        srcWidth = 512
    }
    var srcHeight = vv9.a(currentDrawable)
    if (srcHeight <= 0) {
        srcHeight = 512
    }
    val dstSize = rf9.d(srcWidth, srcHeight, size, scale, jp8.c)
    val multiplier = rf9.h(
        srcWidth,
        srcHeight,
        (dstSize shr 32).toInt(),
        (dstSize and 0xffffffffL).toInt(),
        scale,
    )

    // Convert the drawable into a bitmap.
    val dstWidth = (srcWidth * multiplier).roundToInt()
    val dstHeight = (multiplier * srcHeight).roundToInt()
    val bitmap = Bitmap.createBitmap(
        dstWidth,
        dstHeight,
        if (config == null || config == Bitmap.Config.HARDWARE) {
            Bitmap.Config.ARGB_8888
        } else {
            config
        },
    )

    // The four coordinates are copied out before setBounds. getBounds can return the drawable's
    // own Rect, which setBounds then overwrites, so keeping the Rect alone would not preserve the
    // old values.
    val oldBounds = currentDrawable.bounds
    val oldLeft = oldBounds.left
    val oldTop = oldBounds.top
    val oldRight = oldBounds.right
    val oldBottom = oldBounds.bottom

    currentDrawable.setBounds(0, 0, dstWidth, dstHeight)
    currentDrawable.draw(Canvas(bitmap))
    // Restoring the old bounds leaves the caller's drawable positioned as it was before the
    // conversion.
    currentDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

    return bitmap
}

@Composable
fun rememberDialogStrings(): RequestingLicense {
    val according = MykStringsHolder.localStrings.current
    return RequestingLicense(
        according.requestingLicenseTitle,
        according.requestingLicenseMessage,
    )
}

/**
 * RSA 加密
 * @param content 待加密内容
 * @param key 公钥
 * @return 密文字节
 */
fun rsaEncrypt(content: ByteArray?, key: PublicKey?): ByteArray {
    // Null input, or a modulus under 2048 bits, is logged and answered with an empty array rather
    // than an exception. Callers must therefore treat an empty result as failure.
    if (content == null || key == null || (key as RSAPublicKey).modulus.bitLength() < 2048) {
        y04.m("RSAEncrypt", "content or PublicKey is null , or length is too short")
        return byteArrayOf()
    }
    return try {
        // With OAEP over SHA-256 and a 2048-bit key, at most 256 - 2*32 - 2 = 190 bytes can be
        // encrypted. Longer content makes doFinal throw, and that exception is caught below.
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        cipher.doFinal(content)
    } catch (e: GeneralSecurityException) {
        y04.m("RSAEncrypt", "RSA encrypt exception : " + e.message)
        byteArrayOf()
    }
}

public infix fun Int.isEqual(left: Int): Boolean {
    return this == left
}

public fun <T> qi3<T>.fuseWithDefaults(
    context: kx2 = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): j83<T> {
    return d(context, capacity, onBufferOverflow)
}

@Composable
fun buyLicenseAction(): ActionData {
    val according = MykStringsHolder.localStrings.current
    return ActionData(
        errorActivationAction = ErrorActivationAction.BuyLicense,
        text = according.buyLicenseButton,
    )
}

@Composable
fun closeAction(): ActionData {
    val according = MykStringsHolder.localStrings.current
    return ActionData(
        errorActivationAction = ErrorActivationAction.Close,
        text = according.closeButton,
    )
}

fun Context.resolveThemeAttr(attrRes: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs true, attribute references are followed to the final value. If the
    // attribute is absent, typedValue keeps its default data of 0, which is then returned.
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}

fun hz0.getChipColors(): rs0 {
    // Memoized in e0: the chip color set is built only when e0 is null, and is then reused on
    // later calls.
    return e0 ?: rs0(
            s.d(this, vs0.c),
            wy0.h,
            s.d(this, vs0.a),
            wy0.h,
            wy0.b(s.d(this, vs0.b), 0.38f),
            wy0.h,
            wy0.b(s.d(this, vs0.b), 0.38f),
            s.d(this, vs0.a),
            s.d(this, vs0.f),
            wy0.b(s.d(this, vs0.b), 0.38f),
            wy0.b(s.d(this, vs0.e), 0.38f),
            wy0.b(s.d(this, vs0.b), 0.38f),
        ).also { e0 = it }
}

fun getResourceNameOrId(styleResId: Int, context: Context): String {
    // Resource ids carry a package byte above the low 24 bits.
    return if (styleResId > 0xFFFFFF) {
        try {
            context.resources.getResourceName(styleResId)
        } catch (exception: Resources.NotFoundException) {
            styleResId.toString()
        }
    } else {
        styleResId.toString()
    }
}

@Composable
fun getLocalizedStrings(code: LicenseResultCode): Int = when (code) {
    LicenseResultCode.Success -> MykStringsHolder.localStrings.current.successMessage
    LicenseResultCode.InvalidRequest -> MykStringsHolder.localStrings.current.invalidRequestMessage
    LicenseResultCode.InvalidActivationCodeFormat -> MykStringsHolder.localStrings.current.invalidActivationCodeFormatMessage
    LicenseResultCode.OldActivationCodeFormat -> MykStringsHolder.localStrings.current.oldActivationCodeFormatMessage
    LicenseResultCode.MachineTimeIsNotSynchronized -> MykStringsHolder.localStrings.current.machineTimeIsNotSynchronizedMessage
    LicenseResultCode.ActivationCodeIsNotFound -> MykStringsHolder.localStrings.current.activationCodeIsNotFoundMessage
    LicenseResultCode.ActivationCodeIsBlocked -> MykStringsHolder.localStrings.current.activationCodeIsBlockedMessage
    LicenseResultCode.LicenseTicketSequenceIsBlocked -> MykStringsHolder.localStrings.current.licenseTicketSequenceIsBlockedMessage
    LicenseResultCode.InvalidActivationRegion -> MykStringsHolder.localStrings.current.invalidActivationRegionMessage
    LicenseResultCode.InvalidApplicationLocalization -> MykStringsHolder.localStrings.current.invalidApplicationLocalizationMessage
    LicenseResultCode.InvalidApplicationVersion -> MykStringsHolder.localStrings.current.invalidApplicationVersionMessage
    LicenseResultCode.LicenseExpired -> MykStringsHolder.localStrings.current.licenseExpiredMessage
    LicenseResultCode.SubscriptionExpired -> MykStringsHolder.localStrings.current.subscriptionExpiredMessage
    LicenseResultCode.ActivationCountLimitIsReached -> MykStringsHolder.localStrings.current.activationCountLimitIsReachedMessage
    LicenseResultCode.InvalidLicenseTicketSignature -> MykStringsHolder.localStrings.current.invalidLicenseTicketSignatureMessage
    LicenseResultCode.UserDataGatheringIsRequired -> MykStringsHolder.localStrings.current.userDataGatheringIsRequiredMessage
    LicenseResultCode.UserDataValidationFailed -> MykStringsHolder.localStrings.current.userDataValidationFailedMessage
    LicenseResultCode.TicketRefreshmentIsNotRequired -> MykStringsHolder.localStrings.current.ticketRefreshmentIsNotRequiredMessage
    LicenseResultCode.InvalidApplicationId -> MykStringsHolder.localStrings.current.invalidApplicationIdMessage
    LicenseResultCode.SubscriptionIsNotActive -> MykStringsHolder.localStrings.current.subscriptionIsNotActiveMessage
    LicenseResultCode.InvalidActivationCodeParameters -> MykStringsHolder.localStrings.current.invalidActivationCodeParametersMessage
    LicenseResultCode.TrialLicenseAlreadyActivated -> MykStringsHolder.localStrings.current.trialLicenseAlreadyActivatedMessage
    LicenseResultCode.WrongUserAccount -> MykStringsHolder.localStrings.current.wrongUserAccountMessage
    LicenseResultCode.ApplicationIsNotRegisteredInMyk -> MykStringsHolder.localStrings.current.applicationIsNotRegisteredInMykMessage
    LicenseResultCode.DevicesLimitIsReached -> MykStringsHolder.localStrings.current.devicesLimitIsReachedMessage
    LicenseResultCode.DisTokenDigitalSignatureIsInvalid -> MykStringsHolder.localStrings.current.disTokenDigitalSignatureIsInvalidMessage
    LicenseResultCode.UserBindingIsMissing -> MykStringsHolder.localStrings.current.userBindingIsMissingMessage
    LicenseResultCode.UserBindingSignatureIsInvalid -> MykStringsHolder.localStrings.current.userBindingSignatureIsInvalidMessage
    LicenseResultCode.UserBindingTokenTimeOfIssueIsInvalid -> MykStringsHolder.localStrings.current.userBindingTokenTimeOfIssueIsInvalidMessage
    LicenseResultCode.UserBindingTokenIsExpired -> MykStringsHolder.localStrings.current.userBindingTokenIsExpiredMessage
    LicenseResultCode.InternalServerError -> MykStringsHolder.localStrings.current.internalServerErrorMessage
    LicenseResultCode.ServiceIsUnderMaintenance -> MykStringsHolder.localStrings.current.serviceIsUnderMaintenanceMessage
}

@Composable
fun retryAction(): ActionData {
    val according = MykStringsHolder.localStrings.current
    return ActionData(
        errorActivationAction = ErrorActivationAction.Retry,
        text = according.retryButton,
    )
}


@Composable
fun contactSupportAction(): ActionData {
    val according = MykStringsHolder.localStrings.current
    return ActionData(
        errorActivationAction = ErrorActivationAction.HelpTechSupport,
        text = according.helpTechSupportButton,
    )
}

@Composable
fun isTablet(): Boolean {
    // This uses the current width, not the smallest width, so the result can change with rotation.
    // A phone that is 640dp wide in landscape returns true there and false in portrait.
    return LocalConfiguration.current.screenWidthDp >= 600
}

public fun gk1.matchesCookie(requestUrl: io.ktor.http.h): Boolean {
    // The cookie domain is normalized through cv3.Y and stripped of leading dots. A null f is not
    // allowed and throws IllegalStateException.
    val domain = f?.let { cv3.Y(it) }?.trimStart('.')
        ?: error("Domain field should have the default value")

    var path = g
        ?: error("Path field should have the default value")
    // Both paths are made to end in a slash, so that a cookie path of /docs matches /docs/a but
    // not /documents.
    if (!path.endsWith('/')) {
        path += "/"
    }

    var requestHost = cv3.Y(requestUrl.b)
    var requestPath = requestUrl.i.value
    if (!requestPath.endsWith('/')) {
        requestPath += "/"
    }

    // A host that differs must be a true subdomain. For the domain example.com, the host
    // api.example.com passes, but badexample.com fails because it lacks the leading dot. Hosts
    // that match the m44.a.a pattern are rejected outright.
    if (requestHost != domain) {
        if (m44.a.a.matches(requestHost)) return false
        if (!requestHost.endsWith(".$domain")) return false
    }

    // A cookie path of / matches every request path, so the prefix check is skipped.
    if (path != "/") {
        if (requestPath != path && !requestPath.startsWith(path)) return false
    }

    // After the domain and path checks pass, the result is true when h is false. Otherwise it
    // depends on pw1.d0 applied to requestUrl.a.
    if (!h || pw1.d0(requestUrl.a)) return true

    return false
}

public fun <R> kotlinx.coroutines.selects.b<R>.onTimeout(timeMillis: Long, function: suspend () -> R) {
    val event = kotlinx.coroutines.selects.a(timeMillis).a()
    k(ge8(this, event.a, event.b, event.d, p68.k, function, event.c), false)
}

fun Int.tileModeName(): String {
    // Maps 0 to 3 to the names Clamp, Repeated, Mirror and Decal. Any other value gives Unknown.
    return when {
        this isEqual 0 -> "Clamp"
        this isEqual 1 -> "Repeated"
        this isEqual 2 -> "Mirror"
        this isEqual 3 -> "Decal"
        else -> "Unknown"
    }
}

fun setEsToken(session: PaddingBuilderInterface) {
    session.l(a90(jt7(false)))
}

@Synchronized
fun getDynamiteClassLoader(): ClassLoader? {
    if (cachedClassLoader == null) {
        var thread = loaderThread
        var loader: ClassLoader? = null
        // loaderThread is remembered even when no loader is found, so later calls skip the
        // thread-group search. If the main thread has no group, nothing is stored and the search
        // is retried on the next call.
        if (thread == null) {
            val threadGroup = Looper.getMainLooper().thread.threadGroup
            thread = if (threadGroup == null) null else findOrCreateLoaderThread(threadGroup)
            loaderThread = thread
        }
        if (thread != null) {
            // The context class loader is read while holding the thread's monitor. A
            // SecurityException is only logged, so the loader stays null.
            synchronized(thread) {
                try {
                    loader = thread.contextClassLoader
                } catch (e: SecurityException) {
                    Log.w(
                        "DynamiteLoaderV2CL",
                        "Failed to get thread context classloader " + e.message
                    )
                }
            }
        }
        // A null loader is stored as null, which leaves the cache empty. The next call therefore
        // reads the thread's context class loader again.
        cachedClassLoader = loader
    }
    return cachedClassLoader
}

private fun findOrCreateLoaderThread(threadGroup: ThreadGroup): Thread? {
    // Locking on Void::class.java gives a process-wide monitor, shared with any other code that
    // synchronizes on that class, so concurrent callers cannot create duplicate groups or threads.
    synchronized(Void::class.java) {
        try {
            val array = arrayOfNulls<ThreadGroup>(threadGroup.activeGroupCount())
            // enumerate searches subgroups recursively, so a dynamiteLoader group anywhere below
            // the main thread's group is found. Otherwise a new group is created under it.
            threadGroup.enumerate(array)
            var i = 0
            while (true) {
                if (i < array.size) {
                    if ("dynamiteLoader" == array[i]!!.name) {
                        break
                    }
                    i++
                } else {
                    i = -1
                    break
                }
            }
            val threadGroup2 = if (i >= 0) array[i] else ThreadGroup(threadGroup, "dynamiteLoader")
            val array2 = arrayOfNulls<Thread>(threadGroup2!!.activeCount())
            // Threads are searched the same way by name. An existing GmsDynamite thread is reused
            // instead of being created again.
            threadGroup2.enumerate(array2)
            var i2 = 0
            while (true) {
                if (i2 < array2.size) {
                    if ("GmsDynamite" == array2[i2]!!.name) {
                        break
                    }
                    i2++
                } else {
                    i2 = -1
                    break
                }
            }
            if (i2 >= 0) {
                return array2[i2]
            }
            return try {
                val newThread = ula(threadGroup2, "GmsDynamite")
                try {
                    // A newly created thread starts with a null context class loader, so
                    // getDynamiteClassLoader gets null from it until something else sets one. If
                    // start throws a SecurityException, the unstarted thread is still returned.
                    newThread.contextClassLoader = null
                    newThread.start()
                } catch (securityException: SecurityException) {
                    Log.w(
                        "DynamiteLoaderV2CL",
                        "Failed to enumerate thread/threadgroup " + securityException.message
                    )
                }
                newThread
            } catch (securityException2: SecurityException) {
                Log.w(
                    "DynamiteLoaderV2CL",
                    "Failed to enumerate thread/threadgroup " + securityException2.message
                )
                null
            }
        } catch (securityException3: SecurityException) {
            Log.w(
                "DynamiteLoaderV2CL",
                "Failed to enumerate thread/threadgroup " + securityException3.message
            )
            return null
        }
    }
}
