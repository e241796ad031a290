/*
 * Event that carries a new Bluetooth bond state, delivered as a BondStateEvent.
 */
package app.core

import no.nordicsemi.android.kotlin.ble.core.data.BondState

data class BondStateChanged(
    val bondState: BondState,
) : BondStateEvent
