/*
 * Holds three integer identifiers in static fields; the private constructor prevents creating
 * instances.
 */
package com.dorrarex.platform.components.myk.auth.sso.facebook.impl;

public final class R$string {
    public static int facebook_app_id = 2131886360;
    public static int facebook_client_token = 2131886361;
    public static int fb_login_protocol_scheme = 2131886365;

    private R$string() {
    }
}
