package app.core

/**
 * A state of the account sign-in screen, the built [com.dorrarex.petka.presentation.frw.auth.MyKState] under the name
 * the type tokens ScreenStateAdapter and ScreenStateHolder give it (the compiled MyKStateLoading implements it).
 */
typealias ScreenState = com.dorrarex.petka.presentation.frw.auth.MyKState
