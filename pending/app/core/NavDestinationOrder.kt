/*
 * Orders navigation destinations by a chain of tie-breakers: top-level sorts after non-top-level,
 * then a destination with arguments after one without, then more argument entries after fewer,
 * then sticky after non-sticky, and finally by index.
 */
package app.core

import android.os.Bundle

class NavDestinationOrder(
    val destination: FragmentDestinationBase,
    val arguments: Bundle?,
    val isTopLevel: Boolean,
    val isSticky: Boolean,
    val index: Int
) : Comparable<NavDestinationOrder> {

    override fun compareTo(other: NavDestinationOrder): Int {
        when {
            isTopLevel && !other.isTopLevel -> return 1
            !isTopLevel && other.isTopLevel -> return -1
        }

        when {
            arguments != null && other.arguments == null -> return 1
            arguments == null && other.arguments != null -> return -1
        }

        if (arguments != null) {
            // This runs only when both bundles are non-null, because a null mismatch already
            // returned above; for example, 3 entries against 1 returns 1.
            val argumentsDiff = arguments.size() - other.arguments!!.size()
            when {
                argumentsDiff > 0 -> return 1
                argumentsDiff < 0 -> return -1
            }
        }

        when {
            isSticky && !other.isSticky -> return 1
            !isSticky && other.isSticky -> return -1
        }

        return index - other.index
    }
}
