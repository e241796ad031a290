package app.core

/** The receiver of a `Segments` composable's content: the content adds the group's buttons to [items]. */
class SegmentsScope(content: SegmentsScope.() -> Unit) {
    val items: MutableList<SegmentedButtonDescriptor> = mutableListOf()

    init {
        content()
    }
}
