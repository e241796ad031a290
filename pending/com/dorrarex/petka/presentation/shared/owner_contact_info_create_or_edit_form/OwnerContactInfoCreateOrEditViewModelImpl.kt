package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import kotlinx.coroutines.launch
import app.core.CreateOrUpdateNoNetwork
import app.core.CreateOrUpdateResult
import app.core.CreateOrUpdateSuccess
import app.core.CreateOrUpdateUnauthorized
import app.core.CreateOrUpdateUnknownError
import app.core.OwnerContactInfo
import app.core.OwnerContactInfoFormViewModel
import app.core.OwnerContactInfoInteractor
import app.core.OwnerContactInfoInteractorImpl
import app.core.OwnerProfileAnalyticsInteractor
import app.core.PetsInfoInteractor
import app.core.ReadOnlyState
import app.core.SharingStrategies
import app.core.StateFlowMapper
import app.core.ViewModelBase
import com.dorrarex.coroutines.StateCombiner
import com.dorrarex.petka.data.owner_info.OwnerContactInfoRepositoryImpl
import com.dorrarex.petka.domain.analytics.owner_profile.OwnerContactInfoAnalyticsSource
import com.dorrarex.petka.domain.analytics.owner_profile.OwnerProfileAnalyticsTracker
import com.dorrarex.petka.domain.analytics.shared.GeneralAnalyticsInteractor.ErrorDialogSource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Form state for owner contact info. Each field keeps a mutable state plus a read-only view.
 * Saving progress, the save result and the success flag are exposed the same way.
 */
internal class OwnerContactInfoCreateOrEditViewModelImpl(
    val analyticsSource: OwnerContactInfoAnalyticsSource,
    val isCreationMode: Boolean,
    val ownerContactInfoInteractor: OwnerContactInfoInteractor,
    val analyticsInteractor: OwnerProfileAnalyticsInteractor,
    petsInfoInteractor: PetsInfoInteractor,
) : ViewModelBase(), OwnerContactInfoFormViewModel {

    private val savedOwnerContactInfo: OwnerContactInfo?

    private val nameState: MutableStateFlow<String?>
    private val nameFlow: ReadOnlyState<String?>
    private val phoneState: MutableStateFlow<String?>
    private val phoneFlow: ReadOnlyState<String?>
    private val phoneValidState: MutableStateFlow<Boolean>
    private val phoneValidFlow: ReadOnlyState<Boolean>
    private val secondPhoneState: MutableStateFlow<String?>
    private val secondPhoneFlow: ReadOnlyState<String?>
    private val secondPhoneValidState: MutableStateFlow<Boolean>
    private val secondPhoneValidFlow: ReadOnlyState<Boolean>
    private val emailState: MutableStateFlow<String?>
    private val emailFlow: ReadOnlyState<String?>

    init {
        // The interactor must be an OwnerContactInfoInteractorImpl whose repository is an
        // OwnerContactInfoRepositoryImpl. Any other type throws ClassCastException here, and again
        // when saving.
        val interactorImpl = ownerContactInfoInteractor as OwnerContactInfoInteractorImpl
        // This is the baseline for change detection and analytics. It is a val, so it keeps the
        // value read at construction, even after a successful save.
        savedOwnerContactInfo =
            (interactorImpl.repository as OwnerContactInfoRepositoryImpl).readOwnerContactInfo()
        // The form fields start from the stored contact info in its editable form
        val formContactInfo = OwnerContactInfoInteractorImpl.toFormContactInfo(
            (interactorImpl.repository as OwnerContactInfoRepositoryImpl).readOwnerContactInfo()
        )

        nameState = MutableStateFlow(
            value = formContactInfo?.name
        )
        nameFlow = ReadOnlyState(nameState)
        phoneState = MutableStateFlow(
            value = formContactInfo?.phone
        )
        phoneFlow = ReadOnlyState(phoneState)
        // Validity starts true, so untouched numbers do not block the form until onLoading or
        // onDismissed rechecks them.
        phoneValidState = MutableStateFlow(
            value = true
        )
        phoneValidFlow = ReadOnlyState(phoneValidState)
        secondPhoneState = MutableStateFlow(
            value = formContactInfo?.secondPhone
        )
        secondPhoneFlow = ReadOnlyState(secondPhoneState)
        secondPhoneValidState = MutableStateFlow(
            value = true
        )
        secondPhoneValidFlow = ReadOnlyState(secondPhoneValidState)
        emailState = MutableStateFlow(
            value = formContactInfo?.email
        )
        emailFlow = ReadOnlyState(emailState)
    }

    /**
     * Blank fields become null, so a cleared field is saved as absent. For example, a phone input
     * of "9001234567" becomes "+79001234567".
     */
    private val ownerContactInfoFlow = StateCombiner.combine4(
        nameFlow,
        phoneFlow,
        secondPhoneFlow,
        emailFlow,
        viewCoroutineContext,
    ) { name, phone, secondPhone, email ->
        // Phone inputs hold the number without the +7 country code
        OwnerContactInfo(
            name = name.takeIf { !it.isNullOrBlank() },
            phone = phone.takeIf { !it.isNullOrBlank() }?.let { "+7$it" },
            secondPhone = secondPhone.takeIf { !it.isNullOrBlank() }?.let { "+7$it" },
            email = email.takeIf { !it.isNullOrBlank() },
        )
    }

    /**
     * True whenever the assembled info, with its prefix and nulls, differs from the baseline read
     * at construction.
     */
    private val isOwnerContactInfoChangedFlow =
        StateFlowMapper.mapState(ownerContactInfoFlow, viewCoroutineContext, SharingStrategies.DEFAULT) {
            it != savedOwnerContactInfo
        }

    // When creating, a name and at least one way of contact are required
    private val isFormValidFlow =
        StateCombiner.combine6(
            nameFlow,
            phoneFlow,
            phoneValidFlow,
            secondPhoneFlow,
            secondPhoneValidFlow,
            emailFlow,
            viewCoroutineContext,
        ) { name, phone, phoneValid, secondPhone, secondPhoneValid, email ->
            phoneValid && secondPhoneValid && (
                    !isCreationMode ||
                            (!name.isNullOrBlank()) &&
                            (!phone.isNullOrBlank() || !secondPhone.isNullOrBlank() || !email.isNullOrBlank())
                    )
        }

    private val isSavingState = MutableStateFlow(value = false)
    private val isSavingFlow = ReadOnlyState(isSavingState)
    private val savingResultState = MutableStateFlow<CreateOrUpdateResult?>(value = null)
    private val savingResultFlow = ReadOnlyState(savingResultState)
    private val showSuccessState = MutableStateFlow(value = false)
    private val showSuccessFlow = ReadOnlyState(showSuccessState)

    override fun showProfileFlow() = nameFlow
    override fun showPetsFlow() = phoneFlow
    override fun showZoneFlow() = isFormValidFlow
    override fun showPinFlow() = emailFlow
    override fun showTermsFlow() = phoneValidFlow
    override fun showOptionsFlow() = secondPhoneValidFlow
    override fun showVerifyFlow() = secondPhoneFlow
    override fun showGateFlow() = isOwnerContactInfoChangedFlow
    override fun showAlertFlow() = showSuccessFlow
    override fun showDetailsFlow() = savingResultFlow
    override fun showCodeFlow() = isSavingFlow

    override fun onNameChanged(name: String) {
        nameState.value = name
    }

    override fun onPhoneChanged(phoneNumber: String) {
        phoneState.value = phoneNumber
    }

    override fun onLoading() {
        // A phone is valid when it is empty or exactly 10 characters long. Length counts any
        // characters, so "12345abcde" passes and "900123456" fails.
        phoneValidState.value = phoneFlow.flow.value.let { it.isNullOrBlank() || it.length == 10 }
    }

    override fun onDismissed() {
        // Uses the same rule as the first phone: empty or exactly 10 characters.
        secondPhoneValidState.value =
            secondPhoneFlow.flow.value.let { it.isNullOrBlank() || it.length == 10 }
    }

    override fun onClosed() {
        // Both phone flags are recomputed here, because typing alone never updates them.
        onLoading()
        onDismissed()

        // If the form is invalid, nothing is saved and no saving state changes.
        if (isFormValidFlow.flow.value.not()) return

        viewCoroutineContext.launch {
            // Progress is turned on and any earlier result is cleared before the request, so a
            // previous outcome is not shown during a new attempt.
            isSavingState.value = true
            savingResultState.value = null

            // The snapshot is read once, so analytics and the request get the same value.
            val newOwnerContactInfo = ownerContactInfoFlow.flow.value
            (analyticsInteractor as OwnerProfileAnalyticsTracker).trackContactInfoChanges(
                newOwnerContactInfo,
                savedOwnerContactInfo,
                analyticsSource,
            )

            val savingResult =
                ((ownerContactInfoInteractor as OwnerContactInfoInteractorImpl).repository as OwnerContactInfoRepositoryImpl)
                    .createOrUpdateOwnerContactInfo(newOwnerContactInfo)
            // The result is published before progress turns off, so there is no moment with
            // progress off and no outcome.
            savingResultState.value = savingResult
            isSavingState.value = false

            // Only success sets the success flag, and nothing here resets it. Results other than
            // the four listed track no analytics.
            if (savingResult is CreateOrUpdateSuccess) {
                showSuccessState.value = true

                (analyticsInteractor as OwnerProfileAnalyticsTracker).trackContactInfoSubmitted(
                    newOwnerContactInfo,
                    savedOwnerContactInfo,
                    analyticsSource,
                )
            } else if (savingResult == CreateOrUpdateNoNetwork) {
                (analyticsInteractor as OwnerProfileAnalyticsTracker)
                    .trackErrorDialogShown(ErrorDialogSource.CreateOwnersProfile)
            } else if (savingResult == CreateOrUpdateUnauthorized || savingResult == CreateOrUpdateUnknownError) {
                (analyticsInteractor as OwnerProfileAnalyticsTracker)
                    .trackErrorDialogDismissed(ErrorDialogSource.CreateOwnersProfile)
            }
        }
    }

    override fun onEmailChanged(tag: String) {
        // Only the email is trimmed. Name and phones keep surrounding spaces unless they are
        // wholly blank.
        emailState.value = tag.trim()
    }

    override fun onSecondPhoneChanged(phoneNumber: String) {
        secondPhoneState.value = phoneNumber
    }

    /**
     * Clears the outcome and progress without resending. A new save needs onClosed.
     */
    override fun onRetry() {
        isSavingState.value = false
        savingResultState.value = null
    }
}
