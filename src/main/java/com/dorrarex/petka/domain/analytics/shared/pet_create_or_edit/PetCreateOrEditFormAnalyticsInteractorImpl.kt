package com.dorrarex.petka.domain.analytics.shared.pet_create_or_edit

import app.core.AnalyticsEvent

internal class PetCreateOrEditFormAnalyticsInteractorImpl {

    enum class GeneralEvents : AnalyticsEvent {
        camera_access_perm_shown,
        camera_access_perm_granted,
        camera_access_perm_alert_shown,
        pet_profile_screen_shown
    }

    /**
     * Names use _filled or _added. Unlike UpdateEvents, this set has no photos or cancelled event,
     * and new_pet_profile_added marks completion.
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

    /**
     * These mirror CreationEvents with _changed names. Only this set adds
     * pet_profile_photos_changed and a cancellation event.
     */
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
