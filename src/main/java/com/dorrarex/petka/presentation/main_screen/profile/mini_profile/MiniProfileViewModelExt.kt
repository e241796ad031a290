/*
 * Opens the pet tag's last known position in an installed maps app: it reads the tag id from the
 * pet state, waits for one location value, then tries each navigation URI template in turn and
 * launches the first one an app can handle.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import android.content.Intent
import android.net.Uri
import app.core.MiniProfileViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun MiniProfileViewModel.onOpenMapsClick() {
    scope.launch {
        val ktagId = petState.value?.petData?.kTagId
        // first() suspends until the location flow emits once; a null location skips everything
        // below.
        val location = getTagGeoInfoByKtagId(ktagId).first()

        if (location != null) {
            val packageManager = applicationContext.packageManager
            // Every navigation template gets the same coordinates; the first one an installed app can open wins.
            val uriList = MiniProfileViewModel.navigationUriTemplates.map {
                String.format(
                    it,
                    location.geoData.point.latitude.toString(),
                    location.geoData.point.longitude.toString()
                )
            }

            val mapIntentList = uriList.map {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(it)
                )
            }
            // resolveActivity is null when no app handles that URI, so templates are tried in list
            // order; if none resolves, nothing is started.
            val mapIntent = mapIntentList.firstOrNull { it.resolveActivity(packageManager) != null }

            mapIntent?.let {
                // A start from the application context, outside any activity, needs
                // FLAG_ACTIVITY_NEW_TASK.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                applicationContext.startActivity(it)
            }
        }
    }
}
