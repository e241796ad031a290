package app.core

import javax.inject.Provider

/** The four child screen factories of the steps screens (permissions, services, tag connecting, tag connected). */
class JsContext(
    @JvmField val permissionsScreenFactory: Provider<*>,
    @JvmField val servicesTurningOnScreenFactory: Provider<*>,
    @JvmField val tagConnectingScreenFactory: Provider<*>,
    @JvmField val tagConnectingDoneScreenFactory: Provider<*>,
)
