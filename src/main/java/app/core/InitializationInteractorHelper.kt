package app.core

import kotlinx.coroutines.flow.StateFlow

/** The application's start as the UI sees it. */
interface InitializationInteractorHelper {
    /** True once the components are ready and the agreements' info is read: the UI may start. */
    val readyToStartUI: StateFlow<Boolean>

    /** True once the current agreements' info is read, so accepted agreements can be checked. */
    val agreementsAccepted: StateFlow<Boolean>
}
