/*
 * Mutable per-node bookkeeping with six MeasureConstraints links, an item list, two counters, four
 * boolean flags and a weight starting at 0, all public and null, zero or false until assigned;
 * only root, mode and reversed are fixed at construction.
 */
package app.core;

import java.util.ArrayList;

public final class NodeState {
    public MeasureConstraints current;
    public MeasureConstraints previous;
    public MeasureConstraints next;
    public MeasureConstraints head;
    public MeasureConstraints tail;
    public MeasureConstraints anchor;
    public ArrayList items;
    public int count;
    public int secondaryCount;
    public boolean visited;
    public boolean resolved;
    public boolean complete;
    public boolean dirty;
    public float weight = 0.0F;
    public final MeasureConstraints root;
    public final int mode;
    public final boolean reversed;

    public NodeState(MeasureConstraints root, int mode, boolean reversed) {
        this.root = root;
        this.mode = mode;
        this.reversed = reversed;
    }
}
