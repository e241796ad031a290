package com.dorrarex.petka.presentation.main_screen.ktag_connection

enum class KtagConnectionRequiredSteps(
    val index: Int,
    val finished: Boolean,
) {
    Permissions(0, false),
    /**
     * Three steps share index 1, and only TagConnectingDone reports finished.
     */
    Services(1, false),
    TagConnecting(1, false),
    TagConnectingDone(1, true),
}
