/*
 * Turns broadcasts that match a filter into a cold Flow. Each collection registers its own
 * receiver, which feeds the flow's channel, and unregisters it when the flow closes.
 */
package com.dorrarex.coroutines

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import app.core.BroadcastChannelReceiver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun observeBroadcastIntents(context: Context, intentFilter: IntentFilter) = callbackFlow {
    val receiver = BroadcastChannelReceiver(this)
    // On API 33 and later, an export flag is passed and the receiver is registered as not
    // exported.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    }
    else {
        context.registerReceiver(receiver, intentFilter)
    }
    awaitClose { context.unregisterReceiver(receiver) }
}
