/*
 * Value wrapper for an int id; equality and hash code depend only on that int.
 */
package app.core;

public final class DeclarationId {
    public final int value;

    public DeclarationId(int id) {
        this.value = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeclarationId)) {
            return false;
        }
        DeclarationId other = (DeclarationId) o;

        return value == other.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        // The text is built by ComposeUpdater.appendValue from the prefix, the id and a closing
        // parenthesis.
        return ComposeUpdater.appendValue(new StringBuilder("DeclarationId(id="), value, ')');
    }
}
