package app.core

import com.arkivanov.essenty.statekeeper.StateKeeper

/** The state keeper of the view model being built by ScreenComponent.retain; ViewModelBase takes it. */
object ViewModelContextHolder {
    var current: StateKeeper? = null
}
