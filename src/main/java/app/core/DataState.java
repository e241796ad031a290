/*
 * Stateless DataStatus singleton: any DataState equals any other, hashes to a constant and prints
 * as NoData.
 */
package app.core;

public final class DataState implements DataStatus {
    public static final DataState INSTANCE = new DataState();

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof DataState) || obj == this;
    }

    @Override
    public int hashCode() {
        return 997732422;
    }

    @Override
    public String toString() {
        return "NoData";
    }
}
