/*
 * Turns pet form activity into analytics events sent through analyticsApi, with separate creation
 * and update event families. Photo and permission methods each send one event, and the photo
 * methods pick the family by isCreationMode. logPetAdded sends one event per filled field tagged
 * with pet_order, then a summary event whose duration counts from screenStartTime. That timer
 * starts at construction and is reset by logProfileScreenShown, so that call should come when the
 * screen appears. logPetUpdated compares the edited pet with the original field by field, and the
 * Listenable callbacks record nothing.
 */
package com.dorrarex.petka.domain.analytics.shared.pet_create_or_edit

import android.os.Bundle
import android.os.SystemClock
import androidx.core.os.bundleOf
import app.core.AnalyticsApi
import app.core.AnalyticsEvent
import app.core.BaseState
import app.core.Listenable
import app.core.Pet
import app.core.PetPost2
import app.core.toAnalyticsBundle
import com.dorrarex.petka.domain.analytics.shared.GeneralAnalyticsInteractor
import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind
import java.util.concurrent.TimeUnit

class PetCreateOrEditAnalytics(val analyticsApi: AnalyticsApi) : Listenable {

    /**
     * Elapsed-realtime reading in milliseconds, which keeps counting through device sleep and
     * ignores wall-clock changes; it is set at construction and reset by logProfileScreenShown.
     */
    var screenStartTime = SystemClock.elapsedRealtime()

    fun logProfileScreenShown() {
        // Restarts the duration that logPetAdded measures, before the shown event is sent.
        screenStartTime = SystemClock.elapsedRealtime()
        analyticsApi.trackEvent(PetCreateOrEditFormAnalyticsInteractorImpl.GeneralEvents.pet_profile_screen_shown)
    }

    fun logCameraAccessPermAlertShown() {
        analyticsApi.trackEvent(
            PetCreateOrEditFormAnalyticsInteractorImpl.GeneralEvents.camera_access_perm_alert_shown
        )
    }

    fun logCameraAccessPermGranted() {
        analyticsApi.trackEvent(
            PetCreateOrEditFormAnalyticsInteractorImpl.GeneralEvents.camera_access_perm_granted
        )
    }

    fun logCameraAccessPermShown() {
        analyticsApi.trackEvent(
            PetCreateOrEditFormAnalyticsInteractorImpl.GeneralEvents.camera_access_perm_shown
        )
    }

    fun logMainPhotoAdded(fromCamera: Boolean, isCreationMode: Boolean) {
        // Only the source value depends on the camera flag, while the mode picks the family: a
        // photo added in the creation form goes to CreationEvents, and one added in the edit form
        // goes to UpdateEvents.
        val source = if (fromCamera) "camera" else "gallery"
        val event = if (isCreationMode) {
            PetCreateOrEditFormAnalyticsInteractorImpl.CreationEvents.new_pet_profile_main_photo_added
        } else {
            PetCreateOrEditFormAnalyticsInteractorImpl.UpdateEvents.pet_profile_main_photo_added
        }
        analyticsApi.trackEvent(event, bundleOf("source" to source))
    }

    fun logMainPhotoChanged(fromCamera: Boolean, isCreationMode: Boolean) {
        val source = if (fromCamera) "camera" else "gallery"
        val event = if (isCreationMode) {
            PetCreateOrEditFormAnalyticsInteractorImpl.CreationEvents.new_pet_profile_main_photo_changed
        } else {
            PetCreateOrEditFormAnalyticsInteractorImpl.UpdateEvents.pet_profile_main_photo_changed
        }
        analyticsApi.trackEvent(event, bundleOf("source" to source))
    }

    fun logMainPhotoDeleted(isCreationMode: Boolean) {
        val event = if (isCreationMode) {
            PetCreateOrEditFormAnalyticsInteractorImpl.CreationEvents.new_pet_profile_main_photo_deleted
        } else {
            PetCreateOrEditFormAnalyticsInteractorImpl.UpdateEvents.pet_profile_main_photo_deleted
        }
        analyticsApi.trackEvent(event)
    }

    /**
     * Events go out in form order, and each per-field event carries pet_order; the summary
     * new_pet_profile_added is always sent last, even when no field is filled.
     */
    fun logPetAdded(pet: Pet, breedsMap: Map<PetKind, Map<Int, String>>, petOrder: Int) {
        // A blank name, including one of only whitespace, sends nothing.
        if (pet.name.isNotBlank()) {
            trackPetEventWithoutExtras(
                petOrder,
                PetCreateOrEditFormAnalyticsInteractorImpl.CreationEvents.new_pet_profile_name_filled
            )
        }

        pet.kind?.let { kind ->
            val kindStr = when (kind) {
                PetKind.Dog -> "dog"
                PetKind.Cat -> "cat"
                PetKind.Other -> "other"
            }
            trackPetEvent(
                petOrder,
                PetCreateOrEditFormAnalyticsInteractorImpl.CreationEvents.new_pet_profile_kind_filled,
                bundleOf("pets_kind" to kindStr)
            )
        }

        // A null or blank otherKind sends nothing; this check does not depend on kind, so it can
        // fire with any kind.
        pet.otherKind?.let { otherKind ->
            if (otherKind.isNotBlank()) {
                trackPetEventWithoutExtras(
                    petOrder,
                    PetCreateOrEditFormAnalyticsInteractorImpl.CreationEvents.new_pet_profile_other_kind_filled
                )
            }
        }

        val breedId = pet.breedId
        // Breed counts as filled when breedId is not 0 or custom text exists, and nothing is sent
        // while kind is null. Example: breedId 0 with customBreed "mix" yields pets_breed "mix",
        // because id 0 is dropped from the lookup.
        val breedIdFilled = breedId != 0 || pet.customBreed != null
        val kind = pet.kind
        if (kind != null && breedIdFilled) {
            val breedNamesMap = breedsMap[kind]
            // Known breed name without the id 0 entry, else the custom breed text
            val breedName = if (breedNamesMap != null) {
                breedNamesMap.filterKeys { it != 0 }[breedId] ?: pet.customBreed
            } else {
                pet.customBreed
            }
            trackPetEvent(
                petOrder,
                PetCreateOrEditFormAnalyticsInteractorImpl.CreationEvents.new_pet_profile_breed_filled,
                bundleOf("pets_breed" to breedName)
            )
        }

        pet.gender?.let { gender ->
            val genderStr = when (gender) {
                PetGender.Male -> "male"
                PetGender.Female -> "female"
            }
            trackPetEvent(
                petOrder,
                PetCreateOrEditFormAnalyticsInteractorImpl.CreationEvents.new_pet_profile_gender_filled,
                bundleOf("pets_gender" to genderStr)
            )
        }

        // Only null is tested here, so an empty tattoo or microchip string still sends its filled
        // event.
        if (pet.tattooNumber != null) {
            trackPetEventWithoutExtras(
                petOrder,
                PetCreateOrEditFormAnalyticsInteractorImpl.CreationEvents.new_pet_profile_tattoo_number_filled
            )
        }

        if (pet.microchipNumber != null) {
            trackPetEventWithoutExtras(
                petOrder,
                PetCreateOrEditFormAnalyticsInteractorImpl.CreationEvents.new_pet_profile_microchip_number_filled
            )
        }

        pet.reward?.let { amount ->
            trackPetEvent(
                petOrder,
                PetCreateOrEditFormAnalyticsInteractorImpl.CreationEvents.new_pet_profile_reward_filled,
                bundleOf("reward" to amount)
            )
        }

        // Only the character count of features is sent, not the text itself.
        pet.features?.let { features ->
            trackPetEvent(
                petOrder,
                PetCreateOrEditFormAnalyticsInteractorImpl.CreationEvents.new_pet_profile_features_added,
                bundleOf("length" to features.length)
            )
        }

        val photosCount = pet.photos.size
        // Example: 90,750 ms since screenStartTime becomes a duration of 90, because toSeconds
        // truncates.
        val durationMillis = SystemClock.elapsedRealtime() - screenStartTime
        val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis)

        val bundle = bundleOf(
            "added_cnt" to photosCount,
            "duration" to durationSeconds,
            "pet_order" to petOrder
        ).apply {
            // putAll runs after the fixed keys, so any key of the same name from toAnalyticsBundle
            // replaces added_cnt, duration or pet_order.
            putAll(pet.toAnalyticsBundle())
        }

        analyticsApi.trackEvent(
            PetCreateOrEditFormAnalyticsInteractorImpl.CreationEvents.new_pet_profile_added,
            bundle
        )
    }

    fun trackPetEventWithoutExtras(petOrder: Int, event: AnalyticsEvent) {
        // Makes a new empty bundle on each call, because trackPetEvent writes pet_order into the
        // bundle it receives.
        trackPetEvent(petOrder, event, bundleOf())
    }

    /**
     * Each changed field sends one event with no pet_order, and pet_profile_updated with the pet's
     * bundle is sent even when nothing changed.
     */
    fun logPetUpdated(pet: Pet, originalPet: Pet) {
        if (pet.name != originalPet.name) {
            analyticsApi.trackEvent(PetCreateOrEditFormAnalyticsInteractorImpl.UpdateEvents.pet_profile_name_changed)
        }
        if (pet.kind != originalPet.kind) {
            analyticsApi.trackEvent(PetCreateOrEditFormAnalyticsInteractorImpl.UpdateEvents.pet_profile_kind_changed)
        }
        if (pet.otherKind != originalPet.otherKind) {
            analyticsApi.trackEvent(PetCreateOrEditFormAnalyticsInteractorImpl.UpdateEvents.pet_profile_other_kind_changed)
        }
        // Breed id and custom text share one event, so changing both sends it only once.
        if (pet.breedId != originalPet.breedId || pet.customBreed != originalPet.customBreed) {
            analyticsApi.trackEvent(PetCreateOrEditFormAnalyticsInteractorImpl.UpdateEvents.pet_profile_breed_changed)
        }
        if (pet.gender != originalPet.gender) {
            analyticsApi.trackEvent(PetCreateOrEditFormAnalyticsInteractorImpl.UpdateEvents.pet_profile_gender_changed)
        }
        if (pet.tattooNumber != originalPet.tattooNumber) {
            analyticsApi.trackEvent(PetCreateOrEditFormAnalyticsInteractorImpl.UpdateEvents.pet_profile_tattoo_number_changed)
        }
        if (pet.microchipNumber != originalPet.microchipNumber) {
            analyticsApi.trackEvent(PetCreateOrEditFormAnalyticsInteractorImpl.UpdateEvents.pet_profile_microchip_number_changed)
        }
        if (pet.reward != originalPet.reward) {
            analyticsApi.trackEvent(PetCreateOrEditFormAnalyticsInteractorImpl.UpdateEvents.pet_profile_reward_changed)
        }
        if (pet.features != originalPet.features) {
            // Features cleared to null report a length of 0.
            val length = pet.features?.length ?: 0
            analyticsApi.trackEvent(
                PetCreateOrEditFormAnalyticsInteractorImpl.UpdateEvents.pet_profile_features_changed,
                bundleOf("length" to length)
            )
        }
        if (pet.photos != originalPet.photos) {
            // added_cnt counts the photos whose isEnabled() returns false across the whole new
            // list, not the difference from the original.
            val addedCount = pet.photos.filter { !it.isEnabled() }.size
            analyticsApi.trackEvent(
                PetCreateOrEditFormAnalyticsInteractorImpl.UpdateEvents.pet_profile_photos_changed,
                bundleOf("added_cnt" to addedCount)
            )
        }
        analyticsApi.trackEvent(
            PetCreateOrEditFormAnalyticsInteractorImpl.UpdateEvents.pet_profile_updated,
            pet.toAnalyticsBundle()
        )
    }

    /**
     * The Listenable callbacks from here down send nothing from this class.
     */
    override fun logErrorDialogShown(source: GeneralAnalyticsInteractor.ErrorDialogSource) {
        // no-op
    }

    override fun logLastDetectsTime(lastDetectsTime: List<Long>) {
        // no-op
    }

    override fun logPhotosCount(photosCount: Int) {
        // no-op
    }

    override fun logSearchState(
        taggedPetsLoaded: Boolean,
        detectResultsEmpty: Boolean,
        userSearchStarted: Boolean,
        localPostObsLoaded: Boolean,
        searchPostObsLoaded: Boolean
    ) {
        // no-op
    }

    override fun logErrorDialogClosed(source: GeneralAnalyticsInteractor.ErrorDialogSource) {
        // no-op
    }

    override fun logScreenClosed() {
        // no-op
    }

    override fun logSimilarity(primarySimilarity: Int, secondarySimilarity: Int) {
        // no-op
    }

    override fun logResult(success: Boolean) {
        // no-op
    }

    override fun logState(state: BaseState) {
        // no-op
    }

    override fun logAppVersionChanged(currentAppVersion: String, previousAppVersion: String) {
        // no-op
    }

    override fun logUnclearAccountLabel(showUnclearAccountLabel: Boolean) {
        // no-op
    }

    override fun logExpandedMode(expandedMode: Boolean) {
        // no-op
    }

    override fun logPets(pets: List<PetPost2>) {
        // no-op
    }

    companion object {
        /**
         * Declared as an extension in the companion, so it reaches analyticsApi and can be called
         * unqualified inside the class. It changes extras in place by adding pet_order, so a
         * bundle passed in by the caller comes back modified.
         */
        fun PetCreateOrEditAnalytics.trackPetEvent(
            petOrder: Int,
            event: AnalyticsEvent,
            extras: Bundle
        ) {
            extras.putInt("pet_order", petOrder)
            analyticsApi.trackEvent(event, extras)
        }
    }
}
