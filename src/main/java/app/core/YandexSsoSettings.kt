/*
 * Holds the Yandex login type, which is Native unless another is given.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.sso.yandex.api.YandexLoginType

data class YandexSsoSettings(
    val loginType:  YandexLoginType = YandexLoginType.Native
)
