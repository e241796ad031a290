package app.core

import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.main.captcha.component.CaptchaBackReason
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.Serializable

/** The image captcha step (it draws itself), then the secret code if the account has a second factor. */
interface CaptchaComponent : ComposeComponent

/** The captcha step's screens. */
@Serializable
sealed interface ChildConfig

@Serializable
data object CaptchaConfig : ChildConfig

@Serializable
data class SecretCodeConfig(val licenseFilter: LicenseFilter, val shouldSuggestLicensesFromMyk: Boolean, val isSignIn: Boolean) : ChildConfig

data object CaptchaChild

class SecretCodeChild(val component: ComposeComponent)

/** What leaves the captcha step: back (and why), the licence choice, the wizard's end. */
data class CaptchaBackAction(val backReason: CaptchaBackReason)

data object CaptchaBack

data object CaptchaChooseLicense

data class CaptchaFinish(val predicate: MykNavWizardResult)

typealias ChooseLicenseState = SelectLicense

fun interface CaptchaComponentFactory {
    fun create(context: ComponentContext, args: CaptchaArgs, outCallback: (Any) -> Unit): ComposeComponent
}

fun interface SecretCodeComponentFactory {
    fun create(context: ComponentContext, args: SecretCodeArgs, outCallback: (Any) -> Unit): ComposeComponent
}

/** The progress dialogs' factory (AuthDialogsKt's progress dialog waits in pending/). */
fun interface AuthDialogComponentFactory {
    fun create(context: ComponentContext, dialogType: MykAuthDialogType): ComposeComponent
}

/** The secret code step over its store. */
internal interface SecretCodeComponent : ComposeComponent {
    val store: SecretCodeStore
}

/** The region step over its store. */
interface MykChooseRegionComponent : ComposeComponent {
    val store: MykChooseRegionStore
}

/** What leaves the region step: a region was chosen (in the wizard's state) or the step was closed. */
enum class MykChooseRegionOutput { Finished }

fun interface MykChooseRegionComponentFactory {
    fun create(context: ComponentContext, outCallback: (MykChooseRegionOutput) -> Unit): ComposeComponent
}
