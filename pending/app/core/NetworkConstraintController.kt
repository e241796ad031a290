/*
 * Answers, for one WorkManager constraint, whether a WorkSpec requires it and whether a tracked
 * value currently blocks it. The constructors fix mKind and mLimit; b() checks the spec's
 * Constraints; c() and isNetworkConstrained() read the tracker's value, which is a Boolean for
 * most kinds and a NetworkState for the two network kinds.
 */
package app.core

import android.os.Build
import androidx.work.NetworkType

/**
 * Tracks one work constraint selected by [mKind]: 0 charging, 1 battery not low,
 * 2 network connected, 3 network unmetered, any other value storage not low.
 */
internal class NetworkConstraintController : androidx.work.impl.constraints.controllers.a<Any> {
    private val mKind: Int
    private val mLimit: Int

    /**
     * A battery tracker always yields kind 1 with limit 5.
     */
    constructor(tracker: BatteryStateTracker) : super(tracker) {
        mKind = 1
        mLimit = 5
    }

    constructor(tracker: ConstraintTracker, kind: Int) : super(tracker) {
        mKind = kind
        // Kinds 2 and 3 share 7, kind 4 gets 9 and any other kind 6; kind 4 falls into the storage
        // branch of b().
        mLimit = if (kind == 2) {
            7
        } else if (kind == 3) {
            7
        } else if (kind == 4) {
            9
        } else {
            6
        }
    }

    override fun a(): Int = mLimit

    override fun b(workSpec: WorkSpec): Boolean {
        if (mKind == 0) {
            return workSpec.constraints.requiresCharging
        } else if (mKind == 1) {
            return workSpec.constraints.requiresBatteryNotLow
        } else if (mKind == 2) {
            return workSpec.constraints
                .requiredNetworkType == NetworkType.CONNECTED
        } else if (mKind == 3) {
            val networkType = workSpec.constraints.requiredNetworkType
            return networkType == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED)
        } else {
            return workSpec.constraints.requiresStorageNotLow
        }
    }

    /**
     * True means the constraint is not met, so a false Boolean blocks the work; a value of the
     * wrong type makes the cast throw.
     */
    override fun c(value: Any): Boolean {
        if (mKind == 2 || mKind == 3) {
            return isNetworkConstrained(value as NetworkState)
        }
        return !(value as Boolean)
    }

    /**
     * Kind 2 needs a network that is both connected and validated; kind 3 needs one that is
     * connected and not metered.
     */
    fun isNetworkConstrained(state: NetworkState): Boolean {
        if (mKind == 2) {
            return !(state.isConnected && state.isValidated)
        }
        return !(state.isConnected && !state.isMetered)
    }
}
