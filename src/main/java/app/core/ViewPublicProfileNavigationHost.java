/*
 * Stateless singleton navigation host: every instance equals every other, all share one fixed
 * hash, and it prints its class name.
 */
package app.core;

public final class ViewPublicProfileNavigationHost implements NavigationHost {
    /**
     * Use INSTANCE; any extra instance still compares equal to it.
     */
    public static final ViewPublicProfileNavigationHost INSTANCE;

    static {
        INSTANCE = new ViewPublicProfileNavigationHost();
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        return o instanceof ViewPublicProfileNavigationHost ? true : false;
    }

    @Override
    public final int hashCode() {
        return 1707386086;
    }

    @Override
    public final String toString() {
        return "ViewPublicProfileNavigationHost";
    }
}
