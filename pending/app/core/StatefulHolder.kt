/*
 * Extends ReadableState with a state key and a state registry that every implementer must supply.
 */
package app.core

interface StatefulHolder<T> : ReadableState<T> {
    val stateKey: StateKey
    val stateRegistry: androidx.compose.runtime.m.a
}
