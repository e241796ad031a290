package app.core

/**
 * What a segmented button asks before it toggles: the group it belongs to (a single-choice group keeps its checked
 * button checked unless the group itself is changing the selection).
 */
interface RequestToggleHandler
