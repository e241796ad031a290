/*
 * Passes only true values on to the downstream collector and silently drops every false one.
 */
package com.dorrarex.petka.domain.notification_center

import kotlinx.coroutines.flow.FlowCollector

    internal class TrueBooleanFilter(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) { downstream.emit(value) }
        }

    }
