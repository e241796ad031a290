/*
 * Holds raw resource ids for root certificate files bundled with this module, one field per file.
 * None of the fields are final.
 */
package com.dorrarex.platform.components.common.network.impl;

public final class R$raw {
    public static int platform_network_digi_cert_global_root_ca = 2131820560;
    public static int platform_network_digi_cert_global_root_g2 = 2131820561;
    public static int platform_network_public_services_root_ca = 2131820562;

    private R$raw() {
    }
}
