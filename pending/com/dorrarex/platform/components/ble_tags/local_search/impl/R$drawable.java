/*
 * Holds drawable resource ids for this module. The fields are not final, so Java will not accept
 * them as switch case labels.
 */
package com.dorrarex.platform.components.ble_tags.local_search.impl;

public final class R$drawable {
    public static int ic_back = 2131231094;
    public static int ic_phone = 2131231184;
    public static int ic_telegram = 2131231217;
    public static int ic_whatsapp = 2131231225;

    private R$drawable() {
    }
}
