/*
 * Declares the tracking calls for the pet form, in both creation and editing. The avatar calls
 * take isFromCamera for the photo source and isExistingPet for the mode, the dialog calls take an
 * ErrorDialogSource, and the last two take pet data.
 */
package com.dorrarex.petka.domain.analytics.shared.pet_create_or_edit

import app.core.CreatedPetData
import app.core.Pet2
import com.dorrarex.petka.domain.analytics.shared.ErrorDialogSource

/** Analytics of the pet form (creation and editing). */
interface PetCreateOrEditAnalytics {
    fun trackOpen()
    fun trackAvatarTake(isFromCamera: Boolean, isExistingPet: Boolean)
    fun trackAvatarChanged(isFromCamera: Boolean, isExistingPet: Boolean)
    fun trackAvatarDelete(isExistingPet: Boolean)
    fun trackDialogClose()
    fun trackAndroidBack()
    fun trackCancel()
    fun trackParamErrorDialog(source: ErrorDialogSource)
    fun trackErrorDialog(source: ErrorDialogSource)
    fun trackPetCreated(pet: CreatedPetData, originalPet: Pet2)
    fun trackPetEdited(pet: CreatedPetData, customBreedNames: Map<String, Map<Int, String>>, petsCount: Int)
}
