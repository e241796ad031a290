/*
 * Holds the resource id of one raw resource for this module, in a class that cannot be
 * instantiated.
 */
package com.dorrarex.platform.components.ble_tags.ktag;

public final class R$raw {
    public static int globalrootca = 2131820555;

    private R$raw() {
    }
}
