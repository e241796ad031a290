package app.core

/**
 * A state of the account sign-in screen (MyKStateLoading is one); the type tokens ScreenStateAdapter
 * and ScreenStateHolder key it. Its states add no member of their own.
 */
interface ScreenState
