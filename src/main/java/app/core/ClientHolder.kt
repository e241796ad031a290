package app.core

import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt

/**
 * Carries the client being created out of the timed creation block, so a client that connects
 * after the time limit can still be closed.
 */
class ClientHolder {
    @Volatile
    var client: ClientBleGatt? = null
}
