/*
 * Returns true only when both arguments are true.
 */
package com.dorrarex.petka.domain

private fun combineAnd(a: Boolean, b: Boolean): Boolean {
    return a && b
}
