/*
 * Two button sizes; SoundButtonBodyLambda picks Small or Big content from this value.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.sound_button

enum class SoundButtonType {
    Small,
    Big
}
