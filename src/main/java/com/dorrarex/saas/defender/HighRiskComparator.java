/*
 * Compares ThreatType enum constants by their risk level's ordinal first, then by their own
 * ordinal.
 */
package com.dorrarex.saas.defender;

import java.util.Comparator;

/** Higher risk level first; within one risk level, declaration order. */
final class HighRiskComparator implements Comparator<ThreatType> {
    @Override
    public int compare(ThreatType a, ThreatType b) {
        if (a == b) {
            return 0;
        }
        int riskA = a.getRiskLevel().ordinal();
        int riskB = b.getRiskLevel().ordinal();
        if (riskA != riskB) {
            // A larger risk ordinal counts as higher risk and sorts first: ordinals 2 against 1
            // give -1.
            return riskA > riskB ? -1 : 1;
        }
        // Distinct constants never share an ordinal, so 0 is never needed here.
        return a.ordinal() < b.ordinal() ? -1 : 1;
    }
}
