/*
 * Abstract frame for walking a JSON tree with Jackson tokens. Each frame records the current field
 * name and a user value, and links to the frame that created it. Subclasses supply token
 * iteration, the duplicate stack and the node currently being read.
 */
package app.core;

import com.fasterxml.jackson.core.JsonToken;

public abstract class TreeTraversalContext
    extends StreamContextBase
{
    public String currentName;

    public Object currentValue;

    // Object hierarchy fields:
    public final TreeTraversalContext parentContext;

    public TreeTraversalContext(int type, TreeTraversalContext parent) {
        this.type = type;
        // An index of -1 marks a frame in which no entry has been visited yet.
        index = -1;
        this.parentContext = parent;
    }

    public abstract ContextFrame getParentContext();

    @Override
    public final Object getCurrentValue() { return currentValue; }

    @Override
    public final void setCurrentValue(Object v) {
        currentValue = v;
    }

    public abstract DuplicateStack getDupStack();

    public abstract JsonToken nextToken();

    public abstract JsonTreeNode getCurrentValueHolder();

    @Override
    public final String getCurrentName() { return currentName; }

}
