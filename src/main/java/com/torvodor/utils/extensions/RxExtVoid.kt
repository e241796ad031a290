/*
 * A function object that takes any value, ignores it and returns Unit.
 */
package com.torvodor.utils.extensions

internal object RxExtVoid : (Any) -> Unit {
    override fun invoke(it: Any) = Unit
}
