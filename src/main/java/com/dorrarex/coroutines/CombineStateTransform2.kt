/*
 * Lets a plain two-argument function stand where a suspend function is required.
 */
package com.dorrarex.coroutines

internal class CombineStateTransform2(private val transform: (Any?, Any?) -> Any?) : suspend (Any?, Any?) -> Any? {
    override suspend operator fun invoke(p1: Any?, p2: Any?) = transform(p1, p2)
}
