/*
 * Turns one of this app's Android components on or off through PackageManager. The call is skipped
 * when the component already reports the requested state, and each outcome is logged under TAG.
 * Exceptions thrown while reading or changing the state are caught, and the failure message is
 * only logged.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

/**
 * Provides methods from {@link PackageManager} class
 */
public abstract class ComponentEnabler
{
  public static final String TAG = LogHolder.tag("PackageManagerHelper");

  public static void setEnabled(Context context, Class componentClass, boolean enabled)
  {
    String state = "disabled";
    try
    {
      String className = componentClass.getName();
      int flags = context.getPackageManager().getComponentEnabledSetting(
        new ComponentName(context, className));
      // Only the explicit enabled state 1 counts as enabled. The default state 0 and the disabled
      // state 2 both count as not enabled, so a request to disable a default-state component is
      // skipped.
      boolean isEnabled = flags != 0 && flags == 1;
      if (enabled && isEnabled ||
        !enabled && !isEnabled)
      {
        // No changes needed
        LogHolder.get().debug(TAG,
          "Skipping component enablement for ".concat(componentClass.getName()));
        return;
      }
      // The new state is 1 to enable or 2 to disable, and the trailing flag 1 is PackageManager's
      // DONT_KILL_APP, so the running app is not stopped by the change.
      context.getPackageManager()
        .setComponentEnabledSetting(new ComponentName(context, componentClass.getName()),
          enabled ? 1 : 2, 1);
      LogHolder.get().debug(TAG,
        new StringBuilder().append(componentClass.getName()).append(" ")
          .append(enabled ? "enabled" : "disabled").toString());
    }
    catch (Exception e)
    {
      LogHolder logger = LogHolder.get();

      StringBuilder sb = new StringBuilder();
      SharedHelpers.appendClassName(componentClass, sb, "could not be ");
      // The state word is set again here so that the message names the requested state, not the
      // initial "disabled".
      if (!enabled)
      {
        state = "disabled";
      }
      else
      {
        state = "enabled";
      }
      sb.append(state);
      String msg = sb.toString();

      // The message and exception reach Log.d only when the holder's level is at most 3; otherwise
      // the failure leaves no trace.
      if (logger.level <= 3)
      {
        Log.d(TAG, msg, e);
      }
    }
  }
}
