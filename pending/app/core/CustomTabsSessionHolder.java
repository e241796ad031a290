/*
 * Final subclass that hands a Custom Tabs service binder and its component name straight to
 * CustomTabsSessionBase and adds no state.
 */
package app.core;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionHolder extends CustomTabsSessionBase {
    public CustomTabsSessionHolder(ICustomTabsService iCustomTabsService, ComponentName componentName) {
        super(iCustomTabsService, componentName);
    }
}
