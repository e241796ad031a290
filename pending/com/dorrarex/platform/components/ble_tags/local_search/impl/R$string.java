/*
 * Holds string resource ids for this module's header, footer, contact and ring-button texts. The
 * private constructor blocks instantiation.
 */
package com.dorrarex.platform.components.ble_tags.local_search.impl;

public final class R$string {
    public static int hnc_close_footer = 2131886516;
    public static int hnc_connected_footer = 2131886517;
    public static int hnc_connected_header = 2131886518;
    public static int hnc_contacts_phone = 2131886519;
    public static int hnc_contacts_telegram = 2131886520;
    public static int hnc_contacts_whatsapp = 2131886521;
    public static int hnc_disconnected_footer = 2131886522;
    public static int hnc_disconnected_header = 2131886523;
    /**
     * The start and stop ring labels have separate ids, and like every field here they are read at
     * runtime because they are not final.
     */
    public static int hnc_ring_start_button = 2131886524;
    public static int hnc_ring_stop_button = 2131886525;

    private R$string() {
    }
}
