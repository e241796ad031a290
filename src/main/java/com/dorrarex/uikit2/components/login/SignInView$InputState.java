package com.dorrarex.uikit2.components.login;

/**
 * Input state of the sign-in screen
 */
enum SignInView$InputState {
    /**
     * Package-private, so only code in this package can use it.
     */
    StateInitial,
    StateFull
}
