/*
 * Groups threat types by area: settings, firmware, antivirus or network.
 */
package com.dorrarex.saas.defender;

public enum ThreatCategory {
    SystemSettings,
    Firmware,
    Antivirus,
    Network
}
