/*
 * Raises a shared field on start and lowers it on stop, so balanced calls cancel out.
 */
package app.core

import androidx.compose.runtime.e

class ReferenceCountHandle(private val counter: e) : StartStopObserver {

    override fun start() {
        counter.z_2++
    }

    override fun stop() {
        counter.z_2--
    }
}
