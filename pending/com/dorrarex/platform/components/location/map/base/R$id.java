/*
 * Declares four static int identifiers named as view tags for the map base component; their values
 * are consecutive, and the private constructor blocks instances.
 */
package com.dorrarex.platform.components.location.map.base;

public final class R$id {
    public static int platform__location__map__base__view_tag__attach_state_change_listener = 2131362470;
    public static int platform__location__map__base__view_tag__component_callbacks = 2131362471;
    public static int platform__location__map__base__view_tag__lifecycle_observer = 2131362472;
    public static int platform__location__map__base__view_tag__map_controller = 2131362473;

    private R$id() {
    }
}
