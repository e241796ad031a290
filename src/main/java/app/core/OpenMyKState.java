/*
 * Stateless MyKState singleton: all OpenMyKState instances compare equal, share one constant hash
 * code and print as OpenMyK.
 */
package app.core;

public final class OpenMyKState implements MyKState {
    public static final OpenMyKState INSTANCE = new OpenMyKState();

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof OpenMyKState) || obj == this;
    }

    @Override
    public int hashCode() {
        return -1831406047;
    }

    @Override
    public String toString() {
        return "OpenMyK";
    }
}
