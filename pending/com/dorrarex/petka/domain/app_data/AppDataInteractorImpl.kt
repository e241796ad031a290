/*
 * Collects a flow of ResultState wrapping optional AppData in a coroutine launched on the injected
 * scope once init is called.
 */
package com.dorrarex.petka.domain.app_data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AppDataInteractorImpl(
    private val scope: CoroutineScope,
    private val resultStateReader: Flow<ResultState<AppData?>>,
) : AppDataInteractor {

    /**
     * Nothing is collected until this runs; calling it twice starts two collectors.
     */
    fun init() {
        scope.launch {
            // Each emitted state is only stringified; nothing is stored.
            resultStateReader.collectLatest { resultState -> resultState.toString() }
        }
    }
}
