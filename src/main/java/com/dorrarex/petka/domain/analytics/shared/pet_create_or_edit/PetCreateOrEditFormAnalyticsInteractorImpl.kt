/*
 * Reports the pet create or edit form's user actions as analytics events. Photo events pick the
 * creation or update enum by whether the pet already exists, and error dialogs go through the
 * general analytics interactor. On saving a new pet, trackPetCreated sends one event per filled
 * field before the final added event. An edit sends a single updated event carrying the pet count
 * and breed name.
 */
package com.dorrarex.petka.domain.analytics.shared.pet_create_or_edit

import androidx.core.os.bundleOf
import app.core.AnalyticsApi
import app.core.AnalyticsEvent
import app.core.CreatedPetData
import app.core.GeneralAnalyticsInteractor
import app.core.Pet2
import com.dorrarex.petka.domain.analytics.shared.ErrorDialogSource

internal class PetCreateOrEditFormAnalyticsInteractorImpl(
    private val analyticsApi: AnalyticsApi,
    private val generalAnalyticsInteractor: GeneralAnalyticsInteractor,
) : PetCreateOrEditAnalytics {

    /**
     * Sent on open whether the pet is new or existing.
     */
    override fun trackOpen() = analyticsApi.trackEvent(GeneralEvents.pet_profile_screen_shown)

    /**
     * isExistingPet selects the enum: a new pet's gallery photo sends
     * new_pet_profile_main_photo_added with from_camera false, while an existing pet's sends
     * pet_profile_main_photo_added.
     */
    override fun trackAvatarTake(isFromCamera: Boolean, isExistingPet: Boolean) = analyticsApi.trackEvent(
        if (isExistingPet) UpdateEvents.pet_profile_main_photo_added else CreationEvents.new_pet_profile_main_photo_added,
        bundleOf("from_camera" to isFromCamera),
    )

    override fun trackAvatarChanged(isFromCamera: Boolean, isExistingPet: Boolean) = analyticsApi.trackEvent(
        if (isExistingPet) UpdateEvents.pet_profile_main_photo_changed else CreationEvents.new_pet_profile_main_photo_changed,
        bundleOf("from_camera" to isFromCamera),
    )

    override fun trackAvatarDelete(isExistingPet: Boolean) = analyticsApi.trackEvent(
        if (isExistingPet) UpdateEvents.pet_profile_main_photo_deleted else CreationEvents.new_pet_profile_main_photo_deleted,
    )

    override fun trackDialogClose() = analyticsApi.trackEvent(GeneralEvents.camera_access_perm_alert_shown)

    /**
     * Back and cancel send the same cancelled event, so reports cannot tell them apart.
     */
    override fun trackAndroidBack() = analyticsApi.trackEvent(UpdateEvents.pet_profile_update_profile_cancelled)

    override fun trackCancel() = analyticsApi.trackEvent(UpdateEvents.pet_profile_update_profile_cancelled)

    /**
     * The parameter error dialog is reported to the general interactor as a no-internet error, and
     * the plain error dialog below as a something-wrong error.
     */
    override fun trackParamErrorDialog(source: ErrorDialogSource) = generalAnalyticsInteractor.reportNoInternetError(source)

    override fun trackErrorDialog(source: ErrorDialogSource) = generalAnalyticsInteractor.reportSomethingWrongError(source)

    /** One event per field the new pet has, then the pet's creation. */
    override fun trackPetCreated(pet: CreatedPetData, originalPet: Pet2) {
        // An empty name sends nothing; the other fields count as filled when non-null.
        if (pet.name.isNotEmpty()) analyticsApi.trackEvent(CreationEvents.new_pet_profile_name_filled)
        if (pet.kind != null) analyticsApi.trackEvent(CreationEvents.new_pet_profile_kind_filled)
        if (pet.customKind != null) analyticsApi.trackEvent(CreationEvents.new_pet_profile_other_kind_filled)
        // Breed counts as filled by a non-zero breedId or any custom breed; breedId 0 with a null
        // custom breed sends no event.
        if (pet.breedId != 0 || pet.customBreed != null) analyticsApi.trackEvent(CreationEvents.new_pet_profile_breed_filled)
        if (pet.traits != null) analyticsApi.trackEvent(CreationEvents.new_pet_profile_features_added)
        if (pet.mark != null) analyticsApi.trackEvent(CreationEvents.new_pet_profile_tattoo_number_filled)
        if (pet.chip != null) analyticsApi.trackEvent(CreationEvents.new_pet_profile_microchip_number_filled)
        if (pet.awardNotice != null) analyticsApi.trackEvent(CreationEvents.new_pet_profile_reward_filled)
        if (pet.gender != null) analyticsApi.trackEvent(CreationEvents.new_pet_profile_gender_filled)
        // Sent last and unconditionally, after whichever field events applied.
        analyticsApi.trackEvent(CreationEvents.new_pet_profile_added)
    }

    override fun trackPetEdited(pet: CreatedPetData, customBreedNames: Map<String, Map<Int, String>>, petsCount: Int) {
        // The breed name is looked up by kind name, then by breedId; if kind is null or either
        // lookup misses, customBreed is sent instead, which may itself be null.
        analyticsApi.trackEvent(
            UpdateEvents.pet_profile_updated,
            bundleOf("pets_count" to petsCount, "breed" to (customBreedNames[pet.kind?.name]?.get(pet.breedId) ?: pet.customBreed)),
        )
    }

    enum class GeneralEvents : AnalyticsEvent {
        camera_access_perm_shown,
        camera_access_perm_granted,
        camera_access_perm_alert_shown,
        pet_profile_screen_shown
    }

    /**
     * Field events here are sent only from trackPetCreated, never on edit.
     */
    enum class CreationEvents : AnalyticsEvent {
        new_pet_profile_name_filled,
        new_pet_profile_kind_filled,
        new_pet_profile_other_kind_filled,
        new_pet_profile_breed_filled,
        new_pet_profile_features_added,
        new_pet_profile_tattoo_number_filled,
        new_pet_profile_microchip_number_filled,
        new_pet_profile_reward_filled,
        new_pet_profile_gender_filled,
        new_pet_profile_main_photo_added,
        new_pet_profile_main_photo_changed,
        new_pet_profile_main_photo_deleted,
        new_pet_profile_added,
    }

    enum class UpdateEvents : AnalyticsEvent {
        pet_profile_name_changed,
        pet_profile_kind_changed,
        pet_profile_other_kind_changed,
        pet_profile_breed_changed,
        pet_profile_features_changed,
        pet_profile_tattoo_number_changed,
        pet_profile_microchip_number_changed,
        pet_profile_reward_changed,
        pet_profile_gender_changed,
        pet_profile_photos_changed,
        pet_profile_main_photo_added,
        pet_profile_main_photo_changed,
        pet_profile_main_photo_deleted,
        pet_profile_updated,
        pet_profile_update_profile_cancelled,
    }
}
