package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A preference's value flow as its readers want it: a repeated value is not emitted again.
 */
fun <T> prepareFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
