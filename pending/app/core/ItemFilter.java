/*
 * Three per-subscription checks: visible, enabled and selected.
 */
package app.core;

public interface ItemFilter {
    boolean isVisible(SubscriptionHandle subscription);

    boolean isEnabled(SubscriptionHandle subscription);

    boolean isSelected(SubscriptionHandle subscription);
}
