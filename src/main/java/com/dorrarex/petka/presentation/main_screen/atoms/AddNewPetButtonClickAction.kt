/*
 * Wraps a click callback as a function object whose invoke forwards to it.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

internal class AddNewPetButtonClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke(): Unit = onClick()
}
