/*
 * Converts each emitted list of tags into a set, so entries that are equal by Ktag equality
 * collapse into one.
 */
package com.dorrarex.petka.domain.ktags

import app.core.Ktag
import kotlinx.coroutines.flow.FlowCollector

class KtagSetCollector(
    private val downstream: FlowCollector<Set<Ktag>>,
) : FlowCollector<List<Ktag>> {

    override suspend fun emit(value: List<Ktag>) {
        downstream.emit(value.toSet())
    }

}
