/*
 * Singleton module dependency key: every instance equals every other, all share one fixed hash,
 * and each prints as its class name.
 */
package app.core;

public final class KsnCoreModuleKey implements ModuleDependency {
    public static final KsnCoreModuleKey INSTANCE = new KsnCoreModuleKey();

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        // Type alone decides equality, so even a second instance still matches INSTANCE.
        if (!(other instanceof KsnCoreModuleKey)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return -877479579;
    }

    @Override
    public final String toString() {
        return "KsnCoreModuleKey";
    }
}
