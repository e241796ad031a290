/*
 * Listens for package-removal broadcasts and marks the security service helper as uninstalled when
 * either of two fixed packages is removed.
 */
package com.dorrarex.remote.security_service.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.SecurityServiceHelper;

public class KsUninstallReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            return;
        }
        String ownPackageName = context.getPackageName();
        // An app that is itself one of the two watched packages never flags itself.
        if (!"com.evvania.free".equals(ownPackageName) && !"com.dorrarex.security.cloud".equals(ownPackageName)) {
            // The data URI of a removal broadcast looks like package:x.y, so the scheme-specific
            // part gives x.y.
            String packageName = intent.getData().getEncodedSchemeSpecificPart();
            if ("com.evvania.free".equals(packageName) || "com.dorrarex.security.cloud".equals(packageName)) {
                SecurityServiceHelper.getInstance(context).setUninstalled(true);
            }
        }
    }
}
