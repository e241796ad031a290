/*
 * Backs the owner contact form. Each field lives in a private MutableStateFlow exposed read-only,
 * and derived flows combine the fields into the OwnerContactInfo to save, whether it differs from
 * the stored one, and whether the form is valid. The init block has to come before the derived
 * properties, because Kotlin runs initialisers in declaration order and those properties read the
 * field flows. save validates the phones and checks the rule, then launches in scope: it tracks
 * analytics, writes through the interactor's repository, publishes the result and reports errors
 * by kind.
 */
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
import app.core.ViewModelBase
import app.core.mapState
import com.dorrarex.petka.domain.analytics.owner_profile.OwnerContactInfoAnalyticsSource
import com.dorrarex.petka.domain.analytics.shared.ErrorDialogSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class OwnerContactInfoCreateOrEditViewModelImpl(
    val analyticsSource: OwnerContactInfoAnalyticsSource,
    val isCreationMode: Boolean,
    val ownerContactInfoInteractor: OwnerContactInfoInteractor,
    val analyticsInteractor: OwnerProfileAnalyticsInteractor,
    petsInfoInteractor: PetsInfoInteractor,
) : ViewModelBase(), OwnerContactInfoFormViewModel {

    /**
     * Read once at construction and never reassigned. After a successful save, the changed flag
     * and analytics still compare against this first value.
     */
    private val savedOwnerContactInfo: OwnerContactInfo?

    private val nameState: MutableStateFlow<String?>
    private val nameFlow: StateFlow<String?>
    private val phoneState: MutableStateFlow<String?>
    private val phoneFlow: StateFlow<String?>
    private val phoneValidState: MutableStateFlow<Boolean>
    private val phoneValidFlow: StateFlow<Boolean>
    private val secondPhoneState: MutableStateFlow<String?>
    private val secondPhoneFlow: StateFlow<String?>
    private val secondPhoneValidState: MutableStateFlow<Boolean>
    private val secondPhoneValidFlow: StateFlow<Boolean>
    private val emailState: MutableStateFlow<String?>
    private val emailFlow: StateFlow<String?>

    init {
        // Precondition: the interactor must be an OwnerContactInfoInteractorImpl. Otherwise this
        // cast throws ClassCastException during construction.
        val interactorImpl = ownerContactInfoInteractor as OwnerContactInfoInteractorImpl
        savedOwnerContactInfo =
            interactorImpl.repository.readOwnerContactInfo()
        // The form fields start from the stored contact info in its editable form
        val formContactInfo = OwnerContactInfoInteractorImpl.toFormContactInfo(
            interactorImpl.repository.readOwnerContactInfo()
        )

        // When toFormContactInfo gives null, for example because nothing is stored, every field
        // starts as null.
        nameState = MutableStateFlow(
            value = formContactInfo?.name
        )
        nameFlow = nameState.asStateFlow()
        phoneState = MutableStateFlow(
            value = formContactInfo?.phoneNumber
        )
        phoneFlow = phoneState.asStateFlow()
        // Both validity flags start true and change only when a validate method runs. Typing alone
        // never marks a phone invalid.
        phoneValidState = MutableStateFlow(
            value = true
        )
        phoneValidFlow = phoneValidState.asStateFlow()
        secondPhoneState = MutableStateFlow(
            value = formContactInfo?.whatsAppNumber
        )
        secondPhoneFlow = secondPhoneState.asStateFlow()
        secondPhoneValidState = MutableStateFlow(
            value = true
        )
        secondPhoneValidFlow = secondPhoneValidState.asStateFlow()
        // The email flow carries the telegram tag: it is seeded from telegramTag and exposed as
        // telegramTag.
        emailState = MutableStateFlow(
            value = formContactInfo?.telegramTag
        )
        emailFlow = emailState.asStateFlow()
    }

    /**
     * Null or blank inputs become null fields, so a name of "  " gives null. A non-blank name is
     * kept as typed. A phone input of "9001234567" becomes "+79001234567".
     */
    private val ownerContactInfo = { name: String?, phone: String?, secondPhone: String?, email: String? ->
        // Phone inputs hold the number without the +7 country code
        OwnerContactInfo(
            name = name.takeIf { !it.isNullOrBlank() },
            phoneNumber = phone.takeIf { !it.isNullOrBlank() }?.let { "+7$it" },
            whatsAppNumber = secondPhone.takeIf { !it.isNullOrBlank() }?.let { "+7$it" },
            telegramTag = email.takeIf { !it.isNullOrBlank() },
        )
    }
    /**
     * With Eagerly sharing and a seed built from the current values, value is correct from
     * construction, before anything collects.
     */
    private val ownerContactInfoFlow = combine(nameFlow, phoneFlow, secondPhoneFlow, emailFlow, ownerContactInfo)
        .stateIn(scope, SharingStarted.Eagerly, ownerContactInfo(nameFlow.value, phoneFlow.value, secondPhoneFlow.value, emailFlow.value))

    private val isOwnerContactInfoChangedFlow =
        ownerContactInfoFlow.mapState(scope, SharingStarted.Eagerly) {
            // Compares with equals. When nothing was stored (null), any built value counts as
            // changed, even one with every field null.
            it != savedOwnerContactInfo
        }

    // When creating, a name and at least one way of contact are required
    private val isFormValidRule = { name: String?, phone: String?, phoneValid: Boolean, secondPhone: String?, secondPhoneValid: Boolean, email: String? ->
            phoneValid && secondPhoneValid && (
                    !isCreationMode ||
                            (!name.isNullOrBlank()) &&
                            (!phone.isNullOrBlank() || !secondPhone.isNullOrBlank() || !email.isNullOrBlank())
                    )
        }
    /**
     * The six-flow combine hands over an array, so the casts depend on the position of each flow
     * in the list. Example: in creation mode, a non-blank name with all three contacts blank gives
     * false. In edit mode, all fields blank with both flags true gives true.
     */
    private val isFormValidFlow = combine(nameFlow, phoneFlow, phoneValidFlow, secondPhoneFlow, secondPhoneValidFlow, emailFlow) { values ->
        isFormValidRule(values[0] as String?, values[1] as String?, values[2] as Boolean, values[3] as String?, values[4] as Boolean, values[5] as String?)
    }.stateIn(scope, SharingStarted.Eagerly, isFormValidRule(nameFlow.value, phoneFlow.value, phoneValidFlow.value, secondPhoneFlow.value, secondPhoneValidFlow.value, emailFlow.value))

    /**
     * save sets isSaving true and clears the result, then publishes the result and sets isSaving
     * false. showSuccessState is only ever set to true in this class.
     */
    private val isSavingState = MutableStateFlow(value = false)
    private val isSavingFlow = isSavingState.asStateFlow()
    private val savingResultState = MutableStateFlow<CreateOrUpdateResult?>(value = null)
    private val savingResultFlow = savingResultState.asStateFlow()
    private val showSuccessState = MutableStateFlow(value = false)
    private val showSuccessFlow = showSuccessState.asStateFlow()

    override val ownerName = nameFlow
    override val mobilePhoneNumber = phoneFlow
    override val isFormValid = isFormValidFlow
    override val telegramTag = emailFlow
    override val isMobilePhoneNumberValid = phoneValidFlow
    override val isWhatsAppPhoneNumberValid = secondPhoneValidFlow
    override val whatsAppPhoneNumber = secondPhoneFlow
    override val isOwnerContactInfoChanged = isOwnerContactInfoChangedFlow
    override val isSavedSuccessfully = showSuccessFlow
    override val saveResult = savingResultFlow
    override val isSaving = isSavingFlow

    override fun onChangeOwnerName(name: String) {
        nameState.value = name
    }

    override fun onChangeMobilePhoneNumber(phoneNumber: String) {
        phoneState.value = phoneNumber
    }

    /**
     * Valid when blank or exactly 10 characters long, counting any character. "900123456" has nine
     * and is invalid.
     */
    override fun validateMobilePhoneNumber() {
        phoneValidState.value = phoneFlow.value.let { it.isNullOrBlank() || it.length == 10 }
    }

    override fun validateWhatsAppPhoneNumber() {
        secondPhoneValidState.value =
            secondPhoneFlow.value.let { it.isNullOrBlank() || it.length == 10 }
    }

    override fun save() {
        // Running both checks first means the flags read below match the current phone text.
        validateMobilePhoneNumber()
        validateWhatsAppPhoneNumber()

        // If the form is invalid, nothing is saved and no saving state changes. The validity is
        // worked out from the fields as they are now, the phone flags just set included.
        if (isFormValidRule(nameFlow.value, phoneFlow.value, phoneValidFlow.value, secondPhoneFlow.value, secondPhoneValidFlow.value, emailFlow.value).not()) return

        scope.launch {
            isSavingState.value = true
            // Clears the previous attempt's outcome, so saveResult stays null while this attempt
            // runs.
            savingResultState.value = null

            // Built from the current fields with the same function as ownerContactInfoFlow, so it
            // matches that flow's value.
            val newOwnerContactInfo = ownerContactInfo(nameFlow.value, phoneFlow.value, secondPhoneFlow.value, emailFlow.value)
            // Change tracking happens before the write, whatever the write's outcome.
            analyticsInteractor.trackContactInfoChanges(
                newOwnerContactInfo,
                savedOwnerContactInfo,
                analyticsSource,
            )

            val savingResult =
                (ownerContactInfoInteractor as OwnerContactInfoInteractorImpl).repository
                    .createOrUpdateOwnerContactInfo(newOwnerContactInfo)
            // The result is published before isSaving goes false.
            savingResultState.value = savingResult
            isSavingState.value = false

            // Success is matched by type and the other outcomes by equality. Any outcome not
            // listed here reports nothing. CreateOwnersProfile is passed as the error source
            // whether or not isCreationMode is set.
            if (savingResult is CreateOrUpdateSuccess) {
                showSuccessState.value = true

                analyticsInteractor.trackContactInfoSubmitted(
                    newOwnerContactInfo,
                    savedOwnerContactInfo,
                    analyticsSource,
                )
            } else if (savingResult == CreateOrUpdateNoNetwork) {
                analyticsInteractor
                    .reportNoInternetError(ErrorDialogSource.CreateOwnersProfile)
            } else if (savingResult == CreateOrUpdateUnauthorized || savingResult == CreateOrUpdateUnknownError) {
                analyticsInteractor
                    .reportSomethingWrongError(ErrorDialogSource.CreateOwnersProfile)
            }
        }
    }

    override fun onChangeTelegramTag(tag: String) {
        // Only the tag is trimmed, on every change, so " @tag " is stored as "@tag". Name and
        // phones are kept as typed.
        emailState.value = tag.trim()
    }

    override fun onChangeWhatsAppPhoneNumber(phoneNumber: String) {
        secondPhoneState.value = phoneNumber
    }

    /**
     * Clears the outcome and progress without resending. A new save needs save.
     */
    override fun cancelSaving() {
        // Does not cancel a save coroutine that is still running; when that coroutine finishes it
        // sets the result and isSaving again. showSuccess and the validity flags are left as they
        // are.
        isSavingState.value = false
        savingResultState.value = null
    }

    /** Sends the form again after a failed save. */
    override fun retrySaving() = save()
}
