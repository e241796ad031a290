/*
 * Open-addressing object set with linear probing over a power-of-two table. The table doubles once
 * the count reaches three quarters of capacity, and the table, mask and threshold are replaced
 * together. backShiftDelete removes an entry by shifting later chain entries back, which leaves no
 * deleted markers and keeps probe chains unbroken.
 */
package app.core;

public final class ObjectHashSet2 {

    public Object[] elements;

    public int mask;

    public int threshold;
    public int size;

    public ObjectHashSet2() {
        // numberOfLeadingZeros(15) is 28, so capacity is 1 << 4 = 16, with mask 15 and threshold
        // 12.
        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
        this.mask = capacity - 1;
        this.threshold = (int) (0.75f * capacity);
        this.elements = new Object[capacity];
    }

    /**
     * Elements must be non-null, since hashCode is called on them. Equal elements are ignored.
     * Because the threshold stays below capacity, empty slots remain and the probe loops end.
     */
    public final void add(Object element) {
        Object[] table = this.elements;
        int mask = this.mask;
        // Fibonacci hashing spreads the hash code before masking.
        int hash = element.hashCode() * -1640531527;
        int index = (hash ^ hash >>> 16) & mask;
        Object existing = table[index];
        if (existing != null) {
            if (existing.equals(element)) {
                return;
            }
            while (true) {
                index = (index + 1) & mask;
                Object probed = table[index];
                if (probed == null) {
                    break;
                } else if (probed.equals(element)) {
                    return;
                }
            }
        }
        table[index] = element;
        int newSize = this.size + 1;
        this.size = newSize;
        // For example, the 12th distinct add at capacity 16 grows the table to 32 with threshold
        // 24.
        if (newSize >= this.threshold) {
            Object[] oldTable = this.elements;
            int length = oldTable.length;
            int newCapacity = length << 1;
            int newMask = newCapacity - 1;
            Object[] newTable = new Object[newCapacity];
            // Walks the old table downward from its end and re-inserts exactly newSize non-null
            // entries; the countdown ends the walk once all of them are moved.
            while (true) {
                int remaining = newSize - 1;
                if (newSize != 0) {
                    do {
                        length--;
                        existing = oldTable[length];
                    } while (existing == null);
                    int rehash = existing.hashCode() * -1640531527;
                    int newIndex = (rehash ^ rehash >>> 16) & newMask;
                    if (newTable[newIndex] != null) {
                        do {
                            newIndex = (newIndex + 1) & newMask;
                        } while (newTable[newIndex] != null);
                    }
                    newTable[newIndex] = oldTable[length];
                    newSize = remaining;
                } else {
                    this.mask = newMask;
                    this.threshold = (int) (newCapacity * 0.75f);
                    this.elements = newTable;
                    return;
                }
            }
        }
    }

    /**
     * Expects index to hold a present element and expects the current mask and table as arguments;
     * size drops by one without any check.
     */
    public final void backShiftDelete(int index, int mask, Object[] elementData) {
        int i = this.size;
        this.size = i - 1;
        int hole = index;
        // Moves later entries of the probe chain back into the freed slot.
        while (true) {
            int probe = (hole + 1) & mask;
            while (true) {
                Object obj = elementData[probe];
                if (obj == null) {
                    elementData[hole] = null;
                    return;
                }
                int hash = obj.hashCode() * -1640531527;
                int home = (hash ^ hash >>> 16) & mask;
                // An entry may fill the hole only if its home slot lies outside the cyclic range
                // after the hole up to the probe; this branch covers a probe that has wrapped past
                // the end. For example, with hole 3, an entry at slot 5 with home 2 moves to 3,
                // while an entry at slot 4 with home 4 stays.
                if (hole > probe) {
                    if (hole >= home && home > probe) {
                        break;
                    } else {
                        probe = (probe + 1) & mask;
                    }
                } else {
                    if (hole >= home || home > probe) {
                        break;
                    }
                    probe = (probe + 1) & mask;
                }
            }
            elementData[hole] = elementData[probe];
            hole = probe;
        }
    }
}
