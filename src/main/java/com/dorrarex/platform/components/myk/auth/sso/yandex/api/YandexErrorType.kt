/*
 * Distinguishes a canceled Yandex sign-in from every other error kind.
 */
package com.dorrarex.platform.components.myk.auth.sso.yandex.api

public enum class YandexErrorType {
    Canceled,
    Other
}
