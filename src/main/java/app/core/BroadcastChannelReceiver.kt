package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends each broadcast intent it receives into the producer's channel.
 */
class BroadcastChannelReceiver(private val producer: ProducerScope<Intent>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        producer.trySend(intent)
    }
}
