package com.dorrarex.uikit2.components.login;

/**
 * Variants of "Forgot" button position
 */
public enum SignInView$ForgotButtonPositionVariant {
    UpperLoginButton, UnderPasswordInputField
}
