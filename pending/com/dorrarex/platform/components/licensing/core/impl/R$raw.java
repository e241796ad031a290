/*
 * Holds the raw resource id of a certificate file bundled with this module, in a class that cannot
 * be instantiated.
 */
package com.dorrarex.platform.components.licensing.core.impl;

public final class R$raw {
    public static int kaspersky_ss_certificate = 2131820556;

    private R$raw() {
    }
}
