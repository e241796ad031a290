/*
 * Marks where a permissions request comes from: FRW or the main screen.
 */
package com.dorrarex.petka.presentation.shared.permissions

enum class PermissionsSource{
    FRW, MAIN_SCREEN
}
