package com.dorrarex.petka.presentation.main_screen.atoms

import android.text.format.DateFormat
import android.text.format.DateUtils
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.core.KtagGeoDescription
import app.core.KtagGeoUpToDate
import app.core.KtagGeoWaiting
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import java.util.Date

/**
 * The tag's place line (the restart lambda GeoDescriptionContent re-invokes it): nearby, the time of
 * its last place (today or another day), or that its place is awaited. One line, ellipsized.
 */
@Composable
internal fun GeoDescription(
    description: KtagGeoDescription,
    textAlign: TextAlign = TextAlign.Start,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val lastPlace = description.geo?.geoData
    Text(
        text = when {
            // Proximity takes priority: a near tag is up to date, whatever its last place.
            description.proximity?.isNear == true ||
                (description.status == KtagGeoUpToDate && lastPlace == null) -> stringResource(R.string.main_screen_ktag_location_near)
            description.status == KtagGeoWaiting || lastPlace == null -> stringResource(R.string.main_screen_ktag_location_requesting_location)
            else -> {
                // The timestamp is in milliseconds since the epoch.
                val date = Date(lastPlace.timestamp)
                val time = DateFormat.getTimeFormat(context).format(date)
                if (DateUtils.isToday(lastPlace.timestamp)) stringResource(R.string.main_screen_last_location_received_today, time)
                else stringResource(R.string.main_screen_last_location_received_not_today, DateFormat.getMediumDateFormat(context).format(date), time)
            }
        },
        modifier = modifier,
        color = UiKitTheme.colors.textSecondary,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = UiKitTheme.typography.bodyMRegular,
    )
}
