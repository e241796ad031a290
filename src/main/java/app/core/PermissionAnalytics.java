/*
 * A member-less interface that only tags implementing types as PermissionAnalytics.
 */
package app.core;

public interface PermissionAnalytics {
}
