/*
 * Emits a single Boolean that is true unless some element is false.
 */
package com.dorrarex.petka.domain

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.emitAllTrue(arr: Array<Boolean>) {
    emit(arr.all { it })
}
