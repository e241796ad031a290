package app.core

/**
 * The account servers of one environment (production, beta, demo): device inventory, DIS, UIS,
 * portal, the two realms, in-app purchase and the partner UIS.
 */
abstract class ServerEndpoints(
    val deviceInventoryUrl: String,
    val disUrl: String,
    val uisUrl: String,
    val portalUrl: String,
    val uisRealmUrl: String,
    val portalRealmUrl: String,
    val inAppPurchaseUrl: String,
    val partnerUisUrl: String,
)
