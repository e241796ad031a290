/*
 * addEntry builds a ValueEntry for the value with the default curve and mode 0, stores it at key
 * in the inherited entries and returns it.
 */
package app.core;

public final class ItemFactory extends EntryConfig {
    public final ValueEntry addEntry(int key, final Float value) {
        final ValueEntry entry = new ValueEntry(value, Curves.DEFAULT);
        entry.mode = 0;
        this.entries.set(key, entry);
        return entry;
    }
}
