/*
 * Mutable holder pairing a raw entry list with a listener that stays null until assigned.
 */
package app.core;

import java.util.ArrayList;

public final class EntryList {
    public final ArrayList entries = new ArrayList();
    public EntryListener listener;
}
