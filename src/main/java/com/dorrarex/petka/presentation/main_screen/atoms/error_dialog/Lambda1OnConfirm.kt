/*
 * Confirm action passed by Lambda1Content; invoking it has no effect.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

internal object Lambda1OnConfirm : Function0<Unit> {

    override fun invoke() {}
}
