/*
 * Marks an animation as either started or ended, with no other states.
 */
package com.dorrarex.petka

enum class AnimationState {
    STARTED,
    ENDED
}
