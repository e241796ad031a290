/*
 * Maps agreement kinds to the strings used on the wire. Each @SerialName is what is read and
 * written, so a constant can be renamed but its string cannot change without breaking the format.
 */
package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AgreementTypeDto {
    /**
     * Constant names differ from wire names; for example, EULA_GDPR travels as "AgreeToEULA".
     */
    @SerialName("BasicEULA")
    EULA_BASIC,

    @SerialName("AgreeToEULA")
    EULA_GDPR,

    @SerialName("BasicKSN")
    KSN_BASIC,

    @SerialName("AgreeToKSNMarketing")
    KSN_MARKETING,

    @SerialName("AgreeToKSNMarketingForGoogle")
    KSN_MARKETING_GOOGLE,

    @SerialName("AgreeToKSNMarketingForHuawei")
    KSN_MARKETING_HUAWEI,

    @SerialName("AgreeToKSN")
    KSN_NON_MARKETING,

    @SerialName("PrivacyPolicy")
    PRIVACY_POLICY,

    @SerialName("HuaweiBasicEULA")
    EULA_HUAWEI_BASIC,

    @SerialName("HuaweiGDPREULA")
    EULA_HUAWEI_GDPR
}
