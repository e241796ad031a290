/*
 * Lists where a sound toggle starts; each value string is passed to the repository toggle.
 */
package com.dorrarex.petka.domain.sound_playing

enum class SoundPlayingSource(val value: String) {
    Hnc("hnc"),
    MainScreen("main_screen"),
    MiniProfile("mini_profile")
}
