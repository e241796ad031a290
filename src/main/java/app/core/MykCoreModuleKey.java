/*
 * Singleton module dependency key: every instance compares equal, shares one fixed hash code and
 * prints as its class name.
 */
package app.core;

public final class MykCoreModuleKey implements ModuleDependency {

    public static final MykCoreModuleKey INSTANCE = new MykCoreModuleKey();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MykCoreModuleKey)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 73504204;
    }

    @Override
    public String toString() {
        return "MykCoreModuleKey";
    }
}
