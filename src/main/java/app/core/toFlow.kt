package app.core

import kotlinx.coroutines.flow.Flow

/** The flow itself, as a plain Flow (the decompiled callers' step before collecting). */
fun <T> Flow<T>.toFlow(): Flow<T> = this
