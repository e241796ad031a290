package com.dorrarex.petka.data.myk

import app.core.ServerEndpoints
import app.core.UisSettings

/**
 * The account servers (device inventory, DIS, UIS, portal, realms, purchases, partner UIS) and the
 * KSN discovery address. Each is a setting: under the system property petka.server.myk (the start
 * command and the tests point it at 127.0.0.1) they are that base's paths, else production's hosts.
 */
class MykNetworkConfig(base: String? = System.getProperty(UisSettings.SERVERS_PROPERTY)) {
    private val root = base?.trimEnd('/')

    private fun url(path: String, production: String) = root?.let { "$it/$path/" } ?: production

    val discoveryUrl: String = url("ksn", "https://ksn.alpha.example/")

    val serverEndpoints: ServerEndpoints = object : ServerEndpoints(
        deviceInventoryUrl = url("di", "https://di.alpha.example/"),
        disUrl = url("dis", "https://dis.alpha.example/"),
        uisUrl = UisSettings().uisUrl,
        portalUrl = url("portal", "https://my.alpha.example/"),
        uisRealmUrl = UisSettings().uisRealm,
        portalRealmUrl = url("portal-realm", "https://center.alpha.example/"),
        inAppPurchaseUrl = url("iap", "https://iap.alpha.example/"),
        partnerUisUrl = url("partner-uis", "https://partner-identity.alpha.example/"),
    ) {}
}
