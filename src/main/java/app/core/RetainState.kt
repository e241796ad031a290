package app.core

/** True while BaseScreen.retain runs its factory: navigation view models may only be built then. */
object RetainState {
    @Volatile
    var isRetaining: Boolean = false
}
