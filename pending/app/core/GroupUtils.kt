/*
 * Offers one static helper that closes a composer's open groups one at a time, moving the node
 * applier up in step.
 */
package app.core

class GroupUtils {

    companion object {
        /** Ends groups until [groupIndex] lies inside the current parent group. */
        @JvmStatic
        fun skipGroup(composer: androidx.compose.runtime.k0, applier: NodeApplier<*>, groupIndex: Int) {
            while (true) {
                val v = composer.v
                // The loop stops when groupIndex lies strictly between v and u, or when both are
                // 0. Example: with v = 3, u = 10 and groupIndex 5, it returns at once.
                if (groupIndex > v && groupIndex < composer.u || v == 0 && groupIndex == 0) {
                    return
                }

                composer.I()
                if (composer.u(composer.v)) {
                    applier.moveUp()
                }

                composer.i()
            }
        }
    }
}
