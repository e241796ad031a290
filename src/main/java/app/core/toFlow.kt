package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The decompiled callers' step before collecting: a value equal to the one before is not passed on again. */
fun <T> Flow<T>.toFlow(): Flow<T> = distinctUntilChanged()
