package app.core

import com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagPurchaseAnalyticsSource
import com.dorrarex.petka.presentation.about.about_screen.AboutComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.contact_info_creation.OwnerContactInfoCreationHostComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.view_contact_info.ViewOwnerContactInfoComponentScreenParams
import kotlinx.coroutines.flow.MutableStateFlow

class OwnerProfilePresenter(
    private val ownerContactInfoInteractor: OwnerContactInfoInteractor,
    private val prefs: AppPreferences,
    private val ownerProfileAnalyticsInteractor: OwnerProfileAnalyticsInteractor,
    private val browserUtils: ResourceProvider,
    private val ktagAnalyticsInteractor: KtagAnalyticsInteractor,
    mykAccountInfoInteractor: MykAccountInfoInteractor,
) : OwnerProfileComponent.IModel, NavigationViewModel() {

    /**
     * Starts from the stored seen flag, then follows the prefs flow.
     */
    override val contactInfoSeen: ReadOnlyState<Boolean> =
        prefs.getHasUserSeenOwnerContactInfoScreen().toReadOnlyState(
            scope,
            SharingPolicies.standard,
            prefs.userHasSeenOwnerContactInfoScreen
        )

    /**
     * Shows empty text until the account flow first emits.
     */
    override val accountInfo: ReadOnlyState<TextValue> =
        toState(mykAccountInfoInteractor.getUserAccountFlow(), TextValue(""), SharingPolicies.standard)

    private val _firstDialogState = MutableStateFlow(false)
    override val firstDialogState = ReadOnlyStateWrapper(_firstDialogState)

    private val _secondDialogState = MutableStateFlow(false)
    override val secondDialogState = ReadOnlyStateWrapper(_secondDialogState)

    /**
     * The tap is tracked every time, even if the dialog is already showing.
     */
    override fun showFirstDialog() {
        ownerProfileAnalyticsInteractor.trackMykDetailsTap()
        _firstDialogState.value = true
    }

    override fun hideFirstDialog() {
        _firstDialogState.value = false
    }

    /**
     * The first dialog is closed before the second opens, so only one confirmation shows at a
     * time.
     */
    override fun proceedToDeleteAccount() {
        hideFirstDialog()
        ownerProfileAnalyticsInteractor.trackDeleteAccountTap()
        _secondDialogState.value = true
    }

    override fun hideSecondDialog() {
        _secondDialogState.value = false
    }

    override fun onAboutClick() {
        ownerProfileAnalyticsInteractor.trackAboutTap()
        sendNavigation(AboutComponentScreenParams, null)
    }

    override fun onContactInfoClicked() {
        ownerProfileAnalyticsInteractor.trackContactInfoTap()
        // Marked seen before navigating, whichever screen opens next.
        prefs.userHasSeenOwnerContactInfoScreen = true
        // Existing contact info opens the viewer; none opens the creation flow.
        if (ownerContactInfoInteractor.readOwnerContactInfo() != null) {
            sendNavigation(ViewOwnerContactInfoComponentScreenParams, null)
        } else {
            sendNavigation(OwnerContactInfoCreationHostComponentScreenParams, null)
        }
    }

    /**
     * The second dialog closes before the browser opens; the angle-bracket placeholders go
     * unchanged to buildUrl.
     */
    override fun openDeleteAccountPage() {
        hideSecondDialog()
        browserUtils.openInBrowser(
            browserUtils.buildUrl(
                "https://redirect.vendor.example/?target=openmyaccount&kpctarget=DeleteAccount&act-local=<Localization>&act-pid=<ApplicationType>&osType=<OS>&act-pv=<ApplicationVersion>&userid=<UserId>&kpc-env=<KPCEnvironment>",
                null
            )
        )
    }

    /**
     * The purchase is tracked before the link is built and opened.
     */
    override fun openKtagPurchase() {
        ktagAnalyticsInteractor.trackKtagPurchase(KtagPurchaseAnalyticsSource.OWNER_PROFILE)
        val url = browserUtils.buildUrl(
            "https://redirect.vendor.example/?target=ktag_purchase&act-local=<Localization>&act-pid=<ApplicationType>&os=<OS>",
            null
        )
        browserUtils.openInBrowser(url)
    }
}
