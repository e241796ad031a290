/*
 * True when either the receiver or hasUnreadAssistance is true.
 */
package com.dorrarex.petka.presentation.main_screen

private fun Boolean.hasUnreadNotifications(hasUnreadAssistance: Boolean): Boolean {
    return this || hasUnreadAssistance
}
