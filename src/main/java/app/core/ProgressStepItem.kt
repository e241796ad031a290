package app.core

import androidx.annotation.StringRes

/** A progress-bar step: its position from 0 and the title shown while it is current. */
data class ProgressStepItem(val index: Int, @StringRes val titleRes: Int) : ProgressStep
