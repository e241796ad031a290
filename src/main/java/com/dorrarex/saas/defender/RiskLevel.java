/*
 * Two-step risk scale, Low or High, given to each threat type.
 */
package com.dorrarex.saas.defender;

public enum RiskLevel {
    Low,
    High
}
