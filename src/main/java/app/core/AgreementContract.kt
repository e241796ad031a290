package app.core

import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import kotlinx.serialization.Serializable

/** The agreement screen's statement: the one for [purpose] (the [index]th document). */
@Serializable
data class AgreementStoreArgs(val purpose: AgreementPurpose, val index: Int = 0)

/** The agreement screen's intents: back, a link in the statement tapped ([TextIntent]), the link warning confirmed. */
interface AgreementIntent {
    data object NavigateUp : AgreementIntent
}

data class TextIntent(val url: String) : AgreementIntent

/** The person confirmed the link warning of [link]. */
data class LinkConfirmation(val link: String) : AgreementIntent

/** What the agreement screen's store tells its component: warn about a link (null: close the warning), or close. */
sealed interface AgreementLabel {
    data class LinkLabel(val link: String?) : AgreementLabel

    data object Close : AgreementLabel
}

/** The agreement screen: the statement, its links behind the link warning. */
interface AgreementComponent : ComposeComponent {
    fun onFinish()
}
