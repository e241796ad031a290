/*
 * Lists the threats that can be detected, each with a fixed risk level, category and numeric rule
 * id, plus one shared comparator for sorting threat records.
 */
package com.dorrarex.saas.defender;

import java.io.Serializable;
import java.util.Comparator;


public enum ThreatType implements Serializable {
    /**
     * Rule ids do not follow declaration order: DeviceRooted is listed after DevelopmentModeOn
     * (1008) yet has 1004, so ordinal and rule id must never be used in place of each other.
     */
    UsbDebugOn(RiskLevel.High, ThreatCategory.SystemSettings, 1002),
    InstallNonMarketAppsAllowed(RiskLevel.Low, ThreatCategory.SystemSettings, 1001),
    DisabledPasswordProtection(RiskLevel.Low, ThreatCategory.SystemSettings, 1003),
    PasswordVisible(RiskLevel.Low, ThreatCategory.SystemSettings, 1006),
    UnknownAccessibilityServicesEnabled(RiskLevel.High, ThreatCategory.SystemSettings, 1007),
    DevelopmentModeOn(RiskLevel.Low, ThreatCategory.SystemSettings, 1008),
    DeviceRooted(RiskLevel.High, ThreatCategory.Firmware, 1004),
    VerifyAppsOn(RiskLevel.Low, ThreatCategory.SystemSettings, 1009);

    /**
     * BaseThreatInfo.compareTo uses this to rank threats.
     */
    public static final Comparator<ThreatType> HIGH_RISK_COMPARATOR = new HighRiskComparator();
    private final RiskLevel mRiskLevel;
    private final long mRuleId;
    private final ThreatCategory mThreatCategory;

    ThreatType(RiskLevel riskLevel, ThreatCategory category, long id) {
        mRiskLevel = riskLevel;
        mThreatCategory = category;
        mRuleId = id;
    }

    public RiskLevel getRiskLevel() {
        return mRiskLevel;
    }

    public long getRuleId() {
        return mRuleId;
    }

    public ThreatCategory getThreatCategory() {
        return mThreatCategory;
    }
}
