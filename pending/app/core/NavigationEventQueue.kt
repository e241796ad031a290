package app.core

class NavigationEventQueue(
    val navigationTree: TreeElement<ScreenPack<*, *, *, *, MykFragmentParams>, MykFragmentParams>,
    val navigationSerializer: ScreenParamsSerializer
) {
    /**
     * One channel per queue; tree and serializer are fixed at construction.
     */
    val eventChannel = CoroutineLauncher.createChannel(-2, null, 6)
}
