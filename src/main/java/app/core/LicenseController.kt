package app.core

/**
 * One of the licence controllers the licence activation is given as a set
 * (LicenseActivationInteractorBinding's Set<LicenseController>); KsnStatisticsHolder, which hands on
 * the KSN statistics, is one. No file calls a member.
 */
interface LicenseController
