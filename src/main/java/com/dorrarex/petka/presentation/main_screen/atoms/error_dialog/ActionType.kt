/*
 * Actions lost mode can prohibit; each selects its own dialog strings.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

enum class ActionType {
    KTAG_DISCONNECTION, PROFILE_DELETION
}
