package app.core

/** One step of the progress bar at the top of the steps screens. */
interface ProgressStep
