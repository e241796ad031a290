/*
 * Listens for accessibility being turned on or off and stores the result in the owner each time.
 * When it is on, it stores the list of enabled services of every feedback type. When it is off, it
 * stores an empty list.
 */
package app.core;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.d;

import kotlin.collections.CollectionsKt;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final d owner;

    public AccessibilityStateListener(final d owner) {
        this.owner = owner;
    }

    @Override
    public final void onAccessibilityStateChanged(final boolean enabled) {
        final d owner = this.owner;
        // When accessibility is off, the list is cleared without asking for services.
        owner.k = enabled ? owner.g.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK) : CollectionsKt.emptyList();
    }
}
