/*
 * Adapts a screen collector to accept ot0 values by forwarding value.a?.b cast to the delegate's
 * type; a null a passes null, and a value of another type throws ClassCastException.
 */
package com.dorrarex.petka.presentation.shared.permissions

import kotlinx.coroutines.flow.FlowCollector
import app.core.ot0

class ScreenEmitter(
    private val delegate: FlowCollector<ru.drabeno.core.navigation.screen.a?>
) : FlowCollector<ot0<*, *>> {
    override suspend fun emit(
        value: ot0<*, *>
    ) {
        delegate.emit(
            value.a?.b as ru.drabeno.core.navigation.screen.a?
        )
    }

}
