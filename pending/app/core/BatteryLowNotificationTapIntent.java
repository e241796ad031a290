/*
 * A stateless singleton that stands for one tap-intent value. Every instance equals every other,
 * so the fixed hash code agrees with equals, and toString gives the type name.
 */
package app.core;

public final class BatteryLowNotificationTapIntent implements NotificationTapIntent {
    public static final BatteryLowNotificationTapIntent INSTANCE = new BatteryLowNotificationTapIntent();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryLowNotificationTapIntent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1606121819;
    }

    public String toString() {
        return "BatteryLowNotificationTapIntent";
    }
}
