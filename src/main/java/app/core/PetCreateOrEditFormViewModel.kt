/*
 * Declares what the pet form screen shares with its view model: read-only StateFlows that the
 * screen draws from, and one handler call for each user action. The text fields are non-null
 * String flows, while Pet2 keeps most of the same values as nullable strings. Saving state and
 * outcome come back through their own flows rather than as return values of onSaveClick.
 */
package app.core

import android.net.Uri
import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind
import kotlinx.coroutines.flow.StateFlow

/**
 * The pet form shared by pet creation and profile editing: each field's state and handler, the
 * save and its result.
 */
interface PetCreateOrEditFormViewModel {
    val saving: StateFlow<Boolean>
    val saved: StateFlow<Boolean>
    /**
     * Typed as the same PetSaveResult that the pets interactor's createOrUpdatePet returns, so a
     * save that stopped can carry its Pet2 here. The flow's type also allows null.
     */
    val saveResult: StateFlow<PetSaveResult?>
    val avatar: StateFlow<ResourceSource?>
    val name: StateFlow<String>
    val kind: StateFlow<PetKind?>
    val customKind: StateFlow<String>
    val traits: StateFlow<String>
    val additionalPhotos: StateFlow<List<PetAdditionalPhoto>>
    val breeds: StateFlow<List<Breed>>
    /**
     * Breed as an Int and String pair, the same shape that onChangePetBreed takes; null is allowed
     * in both places.
     */
    val breed: StateFlow<Pair<Int, String>?>
    val gender: StateFlow<PetGender?>
    val mark: StateFlow<String>
    val chip: StateFlow<String>
    val awardNotice: StateFlow<String>
    val isValidForm: StateFlow<Boolean>
    val dialogEvent: StateFlow<ErrorModel<Unit>>
    val isPetChanged: StateFlow<Boolean>
    val isAvatarChanged: StateFlow<Boolean>

    fun resetSaving()
    fun onChangePetName(name: String)
    fun onChangePetKind(kind: PetKind)
    fun onChangePetCustomKind(kindName: String)
    fun onChangePetBreed(pair: Pair<Int, String>?)
    fun onChangePetGender(gender: PetGender)
    fun onChangePetMark(comment: String)
    fun onChangePetChip(location: String)
    fun onChangePetAwardNotice(bio: String)
    fun onChangePetTraits(description: String)
    fun onAvatarTakenPhoto(uri: Uri)
    fun onAvatarPickedPhoto(uri: Uri)
    fun onAvatarDeletedPhoto()
    /**
     * Takes a list of Uris at once, unlike the avatar handlers, which take a single Uri each.
     */
    fun onAddPhotos(uris: List<Uri>)
    fun onDeletePhoto(item: PetAdditionalPhoto)
    fun onDialogClosed()
    fun hasChanges(): Boolean
    fun openAppSettings()
    fun onSaveClick()
    fun trackBack()
    fun trackCancel()
}
