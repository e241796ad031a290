/*
 * A read-only snapshot over a parent. Modifying a state object raises IllegalStateException, k()
 * and l() throw through UnsupportedUtils, e() returns the stored read observer and i() returns
 * null. t() builds another instance that reuses this.b and this.a and shares the same parent, with
 * an observer that snapshots.l derives from the new and stored observers.
 */
package app.core

import androidx.compose.runtime.snapshots.b
import androidx.compose.runtime.snapshots.c

internal class ReadOnlyNestedSnapshot(
    id: Long,
    invalid: c,
    val readObserver: ((Any) -> Unit)?,
    val parent: b,
) : b(id, invalid) {

    init {
        // Every construction, including one made through t(), calls parent.k() once.
        parent.k()
    }

    override fun f(): Boolean = true

    override fun m() {
    }

    override fun k() {
        UnsupportedUtils.throwUnsupported()
    }

    override fun c() {
        if (!this.c) {
            if (this.b != parent.g()) {
                a()
            }
            parent.l()

            super.c()
        }
    }

    override fun t(readObserver: ((Any) -> Unit)?): b {
        val nestedReadObserver = androidx.compose.runtime.snapshots.l(readObserver, this.readObserver, true)
        return ReadOnlyNestedSnapshot(this.b, this.a, nestedReadObserver, parent)
    }

    override fun l() {
        UnsupportedUtils.throwUnsupported()
    }

    override fun n(state: TrackedStateObject) {
        error("Cannot modify a state object in a read-only snapshot")
    }

    override fun e(): ((Any) -> Unit)? = readObserver

    override fun i(): ((Any) -> Unit)? = null
}
