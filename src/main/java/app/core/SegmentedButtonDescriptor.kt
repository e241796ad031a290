package app.core

/**
 * One button of a segmented group, as `UikitSegmentedGroup.populate` receives it. `UikitSegmentedButton.setupView`
 * reads nothing from it (its body ends in `throw NullPointerException()`), so the descriptor has no members.
 */
class SegmentedButtonDescriptor
