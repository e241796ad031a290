/*
 * A base filter whose methods hand back the same filter for arrays, objects, indexes and
 * properties, and include every value; the class and methods are not final.
 */
package app.core;

/**
 * Filter whose default methods include everything by returning itself.
 */
public class TokenFilter {
    public static final TokenFilter INCLUDE_ALL = new TokenFilter();

    public boolean includeValue() {
        return true;
    }

    public TokenFilter startArray() {
        return this;
    }

    public TokenFilter startObject() {
        return this;
    }

    public TokenFilter includeIndex(final int index) {
        return this;
    }

    public TokenFilter includeProperty(final String name) {
        return this;
    }

    // OVERRIDES

    @Override
    public String toString() {
        // Checked by identity, so only the shared INCLUDE_ALL prints this label; any other
        // instance uses Object.toString.
        if (this == INCLUDE_ALL) return "TokenFilter.INCLUDE_ALL";
        return super.toString();
    }
}
