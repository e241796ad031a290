/*
 * Layout node that owns a list of child nodes and passes reset and variable resets down to them;
 * subclasses supply layoutContent. The children list is never assigned here, so it must be set
 * before any of these methods run.
 */
package app.core;

import java.util.ArrayList;

public abstract class ContainerNode extends LayoutNode {
    public ArrayList children;

    public ContainerNode() {
    }

    public ContainerNode(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void reset() {
        // Children are only detached from the list, not reset themselves.
        this.children.clear();
        super.reset();
    }

    @Override
    public final void resetVariables(JsContext context) {
        super.resetVariables(context);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ((LayoutNode) this.children.get(i)).resetVariables(context);
        }
    }

    public abstract void layoutContent();

    /** Moves the node under this container, detaching it from its previous parent. */
    public final void addChild(LayoutNode node) {
        // The node is appended before it leaves its old parent. Re-adding a child to this same
        // container removes its first occurrence, so it moves to the end and is reset.
        this.children.add(node);
        LayoutNode previousParent = node.parent;
        if (previousParent != null) {
            ((ContainerNode) previousParent).children.remove(node);
            node.reset();
        }
        node.parent = this;
    }
}
