/*
 * Yandex login types, told apart by constant alone, with no extra data.
 */
package com.dorrarex.platform.components.myk.auth.sso.yandex.api

public enum class YandexLoginType {
    Native,
    ChromeTab,
    WebView
}
