/*
 * Serializable screen parameters for the missing-settings dialog, compared, hashed and printed by
 * both fields. The serial name seen by formats and the toString label both use the longer
 * ComponentScreenParams name rather than the class name.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorrarex.petka.presentation.main_screen.dialogs.missing_settings.NecessarySettingsMissingDialogComponentScreenParams")
public class NecessarySettingsMissingDialogParams(
    public val showServices: Boolean,
    public val featureRequirementsGroupInfo: FeatureRequirementsGroupInfo
) : ScreenParams {
    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NecessarySettingsMissingDialogParams) {
            return false
        }
        val params = other as NecessarySettingsMissingDialogParams
        if (showServices != params.showServices) {
            return false
        }
        if (featureRequirementsGroupInfo != params.featureRequirementsGroupInfo) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // Boolean.hashCode is 1231 for true and 1237 for false, so showServices true gives 1231 *
        // 31 plus the info hash.
        return showServices.hashCode() * 31 + featureRequirementsGroupInfo.hashCode()
    }

    public override fun toString(): String {
        return "NecessarySettingsMissingDialogComponentScreenParams(showServices=" +
                showServices +
                ", featureRequirementsGroupInfo=" +
                featureRequirementsGroupInfo +
                ")"
    }
}
