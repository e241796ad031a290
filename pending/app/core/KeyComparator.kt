/*
 * Implements one comparator whose ordering rule is chosen by the kind given to the constructor.
 * compare casts both arguments to the type that kind expects and applies that rule, so using a
 * kind with the wrong element type throws ClassCastException. Many kinds sort descending by
 * passing b before a to compareValues, which puts nulls last there and first in the ascending
 * kinds. Kinds 3 and 14 hand off to compareViews, which checks kind again to pick elevation or top
 * position.
 */
package app.core

import android.view.View
import androidx.compose.ui.node.i
import androidx.datastore.preferences.protobuf.ByteString
import com.google.android.gms.common.api.Scope
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.DetectedActivity
import com.google.crypto.tink.shaded.protobuf.ByteString as TinkByteString
import com.dorrarex.saas.defender.ThreatType
import java.lang.reflect.Constructor
import java.nio.charset.Charset

public class KeyComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (this.kind) {
            0 -> {
                a as NodeHolder
                throw NullPointerException()
            }

            1 -> {
                val thisElement = a as i
                val otherElement = b as i
                // Orders by the l values and breaks ties with hashCode, so distinct elements with
                // equal l tie only when their hash codes also match.
                val compare = thisElement.l.compareTo(otherElement.l)
                if (compare == 0) {
                    thisElement.hashCode().compareTo(otherElement.hashCode())
                } else {
                    compare
                }
            }

            // Ascending by start offset.
            2 -> compareValues((a as TextRange).start, (b as TextRange).start)
            3 -> compareViews(a as View, b as View)
            4 -> {
                // Byte by byte first, then the shorter string comes first
                val first = a as ByteString
                val second = b as ByteString
                val firstBytes = first.iterator()
                val secondBytes = second.iterator()
                while (firstBytes.hasNext() && secondBytes.hasNext()) {
                    val compare = ByteString.toInt(firstBytes.nextByte()).compareTo(ByteString.toInt(secondBytes.nextByte()))
                    if (compare != 0) {
                        return compare
                    }
                }
                // Example: bytes 1,2 against 1,2,3 match over the shared prefix, so sizes 2 and 3
                // give a negative result and the shorter string sorts first.
                first.size().compareTo(second.size())
            }

            // Larger size first: a of size 3 and b of size 5 give 5 - 3 = 2, so a sorts after b.
            5 -> (b as Sized).size() - (a as Sized).size()
            // Ascending by rank, computed by subtraction.
            6 -> (a as Ranked).rank - (b as Ranked).rank
            // Descending by key, since b is passed first.
            7 -> compareValues((b as Keyed).key(), (a as Keyed).key())
            8 -> {
                ValueChecks.checkValue(b)
                throw NullPointerException()
            }

            // Natural ascending order of a; b must be comparable with it.
            9 -> (a as Comparable<Any?>).compareTo(b as Comparable<*>?)
            10 -> {
                val thisValue = (a as BackCallbackHandler).onBackInvoked
                val thatValue = (b as BackCallbackHandler).onBackInvoked
                // Ascending by the onBackInvoked values.
                compareValues(thisValue, thatValue)
            }

            11 -> {
                val scopeA = a as Scope
                val scopeB = b as Scope
                // Ascending by the scopes' b values.
                scopeA.b.compareTo(scopeB.b)
            }

            12 -> {
                val transition = a as ActivityTransition
                val otherTransition = b as ActivityTransition
                NullChecks.checkNotNull(transition)
                NullChecks.checkNotNull(otherTransition)
                // Sorts by a, then by b, each ascending, and returns only -1, 0 or 1.
                if (transition.a != otherTransition.a) {
                    if (transition.a < otherTransition.a) -1 else 1
                } else if (transition.b == otherTransition.b) {
                    0
                } else if (transition.b < otherTransition.b) {
                    -1
                } else {
                    1
                }
            }

            13 -> {
                val activity = a as DetectedActivity
                val otherActivity = b as DetectedActivity
                NullChecks.checkNotNull(activity)
                NullChecks.checkNotNull(otherActivity)
                // Larger b first; ties fall through to a. Example: a values 30 and 5 become 4 and
                // 5, so the first activity sorts first.
                var result = otherActivity.b.compareTo(activity.b)
                if (result == 0) {
                    // Values outside 0..22 are compared as 4
                    val first = if (activity.a > 22 || activity.a < 0) 4 else activity.a
                    val second = if (otherActivity.a <= 22 && otherActivity.a >= 0) otherActivity.a else 4
                    result = first.compareTo(second)
                }
                result
            }

            14 -> compareViews(a as View, b as View)
            15 -> {
                // Byte by byte first, then the shorter string comes first
                val first = a as TinkByteString
                val second = b as TinkByteString
                val firstBytes = first.iterator()
                val secondBytes = second.iterator()
                while (firstBytes.hasNext() && secondBytes.hasNext()) {
                    val compare = TinkByteString.toInt(firstBytes.nextByte()).compareTo(TinkByteString.toInt(secondBytes.nextByte()))
                    if (compare != 0) {
                        return compare
                    }
                }
                first.size().compareTo(second.size())
            }

            16 -> (a as Comparable<Any?>).compareTo(b as Comparable<*>?)
            17 -> compareValues((b as UserPetNotificationRawData).receivedDate, (a as UserPetNotificationRawData).receivedDate)
            18 -> compareValues((b as NotificationItem).sortKey(), (a as NotificationItem).sortKey())
            19 -> {
                // Each type's ordinal goes through the mapping: mapped 1 becomes rank 2 and mapped
                // 2 becomes rank 1, so types mapped to 2 sort first; any other mapped value throws
                // NoWhenBranchMatchedException.
                val mapping = CaptchaServiceTypeMappings.`$EnumSwitchMapping$0`
                val captchaTypeA = when (mapping[(a as CaptchaServiceConfig).type.ordinal]) {
                    1 -> 2
                    2 -> 1
                    else -> throw NoWhenBranchMatchedException()
                }
                val captchaTypeB = when (mapping[(b as CaptchaServiceConfig).type.ordinal]) {
                    1 -> 2
                    2 -> 1
                    else -> throw NoWhenBranchMatchedException()
                }
                compareValues(captchaTypeA, captchaTypeB)
            }

            20 -> {
                val threatTypeA = a as ThreatType?
                val threatTypeB = b as ThreatType?
                if (threatTypeA == threatTypeB) {
                    0
                } else {
                    val riskA = threatTypeA!!.riskLevel.ordinal
                    val riskB = threatTypeB!!.riskLevel.ordinal
                    // Higher risk ordinal first; at equal risk the smaller enum ordinal goes
                    // first, so unequal types never tie. Example: risks 2 and 1 give -1, and equal
                    // risks with ordinals 3 and 5 also give -1.
                    when {
                        riskA > riskB -> -1
                        riskA >= riskB && threatTypeA.ordinal <= threatTypeB.ordinal -> -1
                        else -> 1
                    }
                }
            }

            // Ascending by the rank CharsetRanks gives each charset.
            21 -> compareValues(CharsetRanks.rank(a as Charset), CharsetRanks.rank(b as Charset))
            // Descending by the pair's second value, read as Float.
            22 -> compareValues((b as Pair<*, *>).second as Float?, (a as Pair<*, *>).second as Float?)
            23 -> compareValues((b as ScrollPosition).offset, (a as ScrollPosition).offset)
            24 -> compareValues((b as CacheEntry).response.orderKey(), (a as CacheEntry).response.orderKey())
            // Ascending by key, read as String.
            25 -> compareValues((a as Map.Entry<*, *>).key as String?, (b as Map.Entry<*, *>).key as String?)
            26 -> compareValues((b as HeaderValue).quality, (a as HeaderValue).quality)
            // Constructors with more parameters sort first.
            27 -> compareValues((b as Constructor<Any>).parameterTypes.size, (a as Constructor<Any>).parameterTypes.size)
            28 -> (a as Comparable<Any?>).compareTo(b)
            else -> compareValues((b as Prioritized).priority, (a as Prioritized).priority)
        }
    }

    /**
     * Kind 3 puts the higher elevation first and returns only -1, 0 or 1; any other kind sorts by
     * ascending top, so tops 10 and 40 give -30 and the higher view comes first.
     */
    fun compareViews(a: View, b: View): Int {
        return when (this.kind) {
            3 -> {
                val thisElevation = ViewElevation.elevation(a)
                val thatElevation = ViewElevation.elevation(b)
                when {
                    thisElevation > thatElevation -> -1
                    thisElevation < thatElevation -> 1
                    else -> 0
                }
            }

            else -> a.top - b.top
        }
    }
}
