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

/** The progress bar's step [id] titled [titleResId] (its index and whether it finishes the flow). */
fun ProgressBarInfo(id: KtagConnectionRequiredSteps, titleResId: Int) = app.core.ProgressBarInfo(id.index, titleResId, id.finished)
