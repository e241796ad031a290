package app.core

/** The sign-up screen is shown; whether its region was chosen before. */
data class OnScreenShown(val isRegionPreselected: Boolean) : ExecutorAction
