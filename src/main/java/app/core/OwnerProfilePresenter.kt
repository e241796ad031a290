/*
 * Drives the owner profile screen: state flows expose whether contact info was seen, the account
 * user and two dialog flags, and taps record analytics, toggle a dialog, navigate or open a built
 * address in the browser. The account sheet leads to the delete-account confirmation, which leads
 * to the delete page. The on... tap methods forward to these members.
 */
package app.core

import com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagPurchaseAnalyticsSource
import com.dorrarex.petka.presentation.about.about_screen.AboutComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.contact_info_creation.OwnerContactInfoCreationHostComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.view_contact_info.ViewOwnerContactInfoComponentScreenParams
import com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagConnectingAnalyticsTracker
import com.dorrarex.petka.presentation.shared.edit_contact_info.EditOwnerContactInfoComponentScreenParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The owner profile screen's name for its view model. */
typealias OwnerProfileViewModel = OwnerProfilePresenter

class OwnerProfilePresenter(
    private val ownerContactInfoInteractor: OwnerContactInfoInteractor,
    private val prefs: AppPreferences2,
    private val ownerProfileAnalyticsInteractor: OwnerProfileAnalyticsInteractor,
    private val browserUtils: ResourceProvider,
    private val ktagAnalyticsInteractor: KtagConnectingAnalyticsTracker,
    private val mykAccountInfoInteractor: MykAccountInfoInteractor,
) : NavigationViewModel() {

    /**
     * Starts from the stored preference; onContactInfoClicked sets the preference and this flow
     * together so they stay in step.
     */
    private val _contactInfoSeen = MutableStateFlow(prefs.hasUserSeenOwnerContactInfoScreen)
    val contactInfoSeen: StateFlow<Boolean> = _contactInfoSeen.asStateFlow()

    /**
     * Collected eagerly in scope from creation, so a value is ready before the screen subscribes;
     * until the first emission it holds a user built from an empty string.
     */
    val accountInfo: StateFlow<OwnerProfileUser> =
        mykAccountInfoInteractor.getUserAccountFlow().stateIn(scope, SharingStarted.Eagerly, OwnerProfileUser(""))

    /**
     * Visibility of the account sheet; the second flag below is the delete-account confirmation.
     */
    private val _firstDialogState = MutableStateFlow(false)
    val firstDialogState = _firstDialogState.asStateFlow()

    private val _secondDialogState = MutableStateFlow(false)
    val secondDialogState = _secondDialogState.asStateFlow()

    fun showFirstDialog() {
        ownerProfileAnalyticsInteractor.trackMykDetailsTap()
        _firstDialogState.value = true
    }

    fun hideFirstDialog() {
        _firstDialogState.value = false
    }

    /**
     * Hides the sheet before showing the confirmation so the two dialogs are not shown together on
     * this path.
     */
    fun proceedToDeleteAccount() {
        hideFirstDialog()
        ownerProfileAnalyticsInteractor.trackDeleteAccountTap()
        _secondDialogState.value = true
    }

    fun hideSecondDialog() {
        _secondDialogState.value = false
    }

    fun onAboutClick() {
        ownerProfileAnalyticsInteractor.trackAboutTap()
        sendNavigation(AboutComponentScreenParams, null)
    }

    fun onContactInfoClicked() {
        ownerProfileAnalyticsInteractor.trackContactInfoTap()
        prefs.hasUserSeenOwnerContactInfoScreen = true
        _contactInfoSeen.value = true
        // Existing contact info opens its view; with none stored the creation flow opens instead.
        if (ownerContactInfoInteractor.readOwnerContactInfo() != null) {
            sendNavigation(ViewOwnerContactInfoComponentScreenParams, null)
        } else {
            sendNavigation(OwnerContactInfoCreationHostComponentScreenParams, null)
        }
    }

    /**
     * The address template's angle-bracket placeholders are passed to buildUrl with null as its
     * second argument; the confirmation closes before the browser opens.
     */
    fun openDeleteAccountPage() {
        hideSecondDialog()
        browserUtils.openInBrowser(
            browserUtils.buildUrl(
                "https://redirect.vendor.example/?target=openmyaccount&kpctarget=DeleteAccount&act-local=<Localization>&act-pid=<ApplicationType>&osType=<OS>&act-pv=<ApplicationVersion>&userid=<UserId>&kpc-env=<KPCEnvironment>",
                null
            )
        )
    }

    /**
     * Records the purchase forward from this screen before building the address and opening it.
     */
    fun openKtagPurchase() {
        ktagAnalyticsInteractor.trackBuyForward(KtagPurchaseAnalyticsSource.OWNER_PROFILE)
        val url = browserUtils.buildUrl(
            "https://redirect.vendor.example/?target=ktag_purchase&act-local=<Localization>&act-pid=<ApplicationType>&os=<OS>",
            null
        )
        browserUtils.openInBrowser(url)
    }

    // The screen's taps (the owner profile screen's names for the members above).

    fun onBackClick() = onBack()

    /**
     * Back and close forward to the inherited onBack and onClose handlers.
     */
    fun onCloseClick() = onClose()

    /** The account card's tap opens its sheet (sign out, delete account). */
    fun onMyKCardClick() = showFirstDialog()

    fun onViewProfileClick() = onContactInfoClicked()

    /** Edits the owner's contacts directly (the contacts' view leads there too). */
    fun onEditClick() {
        ownerProfileAnalyticsInteractor.trackEditTap()
        sendNavigation(EditOwnerContactInfoComponentScreenParams(isEditMode = true, withPetsProfiles = false), null)
    }

    /** The sheet closes and the device leaves the account; the root then returns to the first run. */
    fun onSignOutClick() {
        hideFirstDialog()
        // Sign-out suspends, so it runs in the view model's scope and the tap returns right away;
        // the sheet is already hidden by then.
        scope.launch { mykAccountInfoInteractor.signOut() }
    }

    fun onDeleteAccountClick() = proceedToDeleteAccount()

    fun onSellCardClick() = openKtagPurchase()
}
