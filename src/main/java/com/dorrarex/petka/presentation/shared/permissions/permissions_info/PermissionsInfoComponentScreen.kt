/*
 * Shows a bottom-sheet explanation for one permission type. It first picks an image and
 * description resource pair from `params.type`, once per composition. It then creates a sheet
 * state and a coroutine scope and hands both, with the chosen info, to `PermissionsInfoScreen`. A
 * dismiss request closes the navigator at once. The close button first hides the shared sheet
 * state and only then closes the navigator.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_info

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.PermissionOpenRequest
import app.core.PermissionsInfo
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import kotlinx.coroutines.launch
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Screen pushed through the navigator. `params` is fixed at construction, so `params.type` alone
 * selects the content shown.
 */
class PermissionsInfoComponentScreen(
    context: NavigatorContextDelegate,
    val params: PermissionOpenRequest,
) : BaseScreen(context) {

    @Composable
    override fun Render(modifier: Modifier) {
        // `remember` has no keys, so this mapping runs once for the composition. That holds
        // because `params` is a read-only property of this screen.
        val modalInfo = remember {
            when (params.type) {
                PermissionsType.Bluetooth -> {
                    PermissionsInfo(
                        R.drawable.img_frw_permissions_bluetooth_info,
                        R.string.frw_permissions_bluetooth_modal_description
                    )
                }
                // Rendering this screen for `Camera` throws `IllegalArgumentException` during
                // composition. Callers must route camera requests elsewhere.
                PermissionsType.Camera -> throw IllegalArgumentException()
                PermissionsType.Location -> {
                    // `S` is API 31. From that version the location text is the precise-location
                    // variant, while older versions get the general location text. Both use the
                    // same image.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PermissionsInfo(
                            R.drawable.img_frw_permissions_location_info,
                            R.string.frw_permissions_precise_location_modal_description
                        )
                    } else {
                        PermissionsInfo(
                            R.drawable.img_frw_permissions_location_info,
                            R.string.frw_permissions_location_modal_description
                        )
                    }
                }
                PermissionsType.BackgroundLocation -> {
                    PermissionsInfo(
                        R.drawable.img_frw_permissions_background_location_info,
                        R.string.frw_permissions_background_location_modal_description
                    )
                }
                PermissionsType.Notifications -> {
                    PermissionsInfo(
                        R.drawable.img_frw_permissions_notifications_info,
                        R.string.frw_permissions_notifications_modal_description
                    )
                }
                PermissionsType.BatteryOptimization -> {
                    PermissionsInfo(
                        R.drawable.img_frw_permissions_battery_info,
                        R.string.frw_permissions_battery_modal_description
                    )
                }
                // Reuses the battery image and pairs it with its own description text.
                PermissionsType.BackgroundWorkHuawei -> {
                    PermissionsInfo(
                        R.drawable.img_frw_permissions_battery_info,
                        R.string.frw_permissions_huawei_background_modal_description
                    )
                }
            }
        }

        // The same state object goes to the dialog and to the close handler below. That way
        // `hide()` animates the sheet that is actually on screen.
        val sheetState = rememberPetKaBottomSheetState()
        val scope = rememberCoroutineScope()
        // `onDismissRequest` closes the navigator directly without calling `hide()`. Only the
        // close button runs the hide step first.
        PermissionsInfoScreen(
            info = modalInfo,
            onDismissRequest = navigator::close,
            onClose = {
                // Hide the sheet first, then close the screen however the hiding ends
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    navigator.close()
                }
            },
            sheetState = sheetState
        )
    }
}
