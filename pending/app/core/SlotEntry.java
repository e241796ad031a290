/*
 * Mutable slot record: a fixed index, plus a position that starts at -1, an owner and a dirty
 * flag.
 */
package app.core;

public final class SlotEntry implements SlotItem {
    public final int index;
    public boolean dirty;
    public SlotOwner owner;
    public int position;

    public SlotEntry(int index) {
        this.index = index;
        this.position = -1;
    }
}
