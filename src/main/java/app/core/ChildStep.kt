/*
 * Pairs screen parameters with optional progress bar details; equality compares both fields.
 */
package app.core

data class ChildStep(
    val targetScreenParams: ScreenParams, val progressBarInfo: ProgressBarInfo?
)
