/*
 * Implements ScopeSource by holding the RestrictedContainer passed in at construction.
 */
package app.core;

public final class CoroutineScopeHolder implements ScopeSource {
    public final RestrictedContainer scope;

    public CoroutineScopeHolder(RestrictedContainer scope) {
        this.scope = scope;
    }
}
