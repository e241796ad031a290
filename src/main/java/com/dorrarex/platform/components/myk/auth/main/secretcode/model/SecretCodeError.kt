/*
 * Four secret-code error cases, with ordinals following declaration order, 0 through 3.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.model

internal enum class SecretCodeError {
    SecretCodeAttemptsExceed,
    SecretCodeCannotVerify,
    SecretCodeExpired,
    SecretCodeIncorrect,
}
