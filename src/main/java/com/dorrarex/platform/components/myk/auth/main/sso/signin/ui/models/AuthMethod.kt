/*
 * Ranks each sign-in method by two priorities, one for the RU region and one for all other
 * regions. In each column every value from 1 to 6 appears exactly once, and Email is 1 in both.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.models

internal enum class AuthMethod(
    val otherRegionsPriority: Int,
    val ruRegionPriority: Int,
) {
    Google(
        otherRegionsPriority = 2,
        ruRegionPriority = 5,
    ),
    Facebook(
        otherRegionsPriority = 4,
        ruRegionPriority = 6,
    ),
    Apple(
        otherRegionsPriority = 3,
        ruRegionPriority = 4,
    ),
    Email(
        otherRegionsPriority = 1,
        ruRegionPriority = 1,
    ),
    /**
     * The two columns order methods very differently: VK is 6 outside the RU region but 3 inside
     * it.
     */
    VK(
        otherRegionsPriority = 6,
        ruRegionPriority = 3,
    ),
    Yandex(
        otherRegionsPriority = 5,
        ruRegionPriority = 2,
    ),
}
