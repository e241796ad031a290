/*
 * Singleton back event. equals accepts any BackNavigation, hashCode is a constant so equal objects
 * hash alike, and toString returns Back.
 */
package app.core;

public final class BackNavigation implements NavigationEvent {
    public static final BackNavigation INSTANCE = new BackNavigation();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BackNavigation;
    }

    @Override
    public int hashCode() {
        return 406399657;
    }

    @Override
    public String toString() {
        return "Back";
    }
}
