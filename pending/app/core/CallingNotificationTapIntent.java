/*
 * Singleton notification intent with no data. Every CallingNotificationTapIntent equals every
 * other, and each has the same fixed hash code and label.
 */
package app.core;

public final class CallingNotificationTapIntent implements NotificationIntent {
    public static final CallingNotificationTapIntent INSTANCE = new CallingNotificationTapIntent();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallingNotificationTapIntent)) {
            return false;
        }
        // The cast result is unused; passing the type check is enough for equality.
        CallingNotificationTapIntent tapIntent = (CallingNotificationTapIntent) other;
        return true;
    }

    public final int hashCode() {
        return 1551164401;
    }

    public final String toString() {
        return "KTagCallingNotificationTapIntent";
    }
}
