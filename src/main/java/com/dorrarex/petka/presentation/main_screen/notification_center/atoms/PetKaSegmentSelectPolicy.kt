package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

/**
 * A policy type describing how many items one can select
 * within a segments group where these items are placed
 */
enum class PetKaSegmentSelectPolicy {
    /**
     * Only one item can be selected at a time
     */
    SINGLE_CHOICE,

    /**
     * The whole items' range can be selected
     */
    MULTIPLE_CHOICE
}
