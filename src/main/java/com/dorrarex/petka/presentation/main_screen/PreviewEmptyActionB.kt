/*
 * Parameterless action whose call does nothing and returns Unit.
 */
package com.dorrarex.petka.presentation.main_screen

@Suppress("unused")
private object PreviewEmptyActionB : () -> Unit {
    override fun invoke() = Unit
}
