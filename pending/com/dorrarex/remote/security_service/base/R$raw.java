/*
 * Holds the generated resource id for the raw signatures resource.
 */
package com.dorrarex.remote.security_service.base;

public final class R$raw {
    public static int rss_signatures = 2131820563;

    private R$raw() {
    }
}
