/*
 * Holds three integer identifiers in static fields; the private constructor blocks creating
 * instances.
 */
package com.dorrarex.platform.components.ui_kit.compose;

public final class R$drawable {
    public static int ic_close = 2131231121;
    public static int ic_loader_active = 2131231157;
    public static int ic_loader_inactive = 2131231158;

    private R$drawable() {
    }
}
