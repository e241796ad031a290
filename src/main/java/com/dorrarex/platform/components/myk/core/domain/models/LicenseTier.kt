package com.dorrarex.platform.components.myk.core.domain.models

/**
 * Ids do not ascend in declaration order, so ordinal and compareTo do not follow id order.
 */
public enum class LicenseTier(public val id: Int) {
    TierFree(id = 230), // 0xE6
    TierBasic(id = 232), // 0xE8
    TierStandard(id = 234), // 0xEA
    TierPlus(id = 236), // 0xEC
    TierKav(id = 252), // 0xFC
    TierPremium(id = 290), // 0x0122
    TierKscFree(id = 262), // 0x0106
    TierKscPersonal(id = 258), // 0x0102
    TierKscFamily(id = 260), // 0x0104
    TierKis(id = 254), // 0xFE
    TierKts(id = 264), // 0x0108
    TierKsos(id = 300); // 0x012C

    internal companion object
}
