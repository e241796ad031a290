package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.core.AdditionalPhotoItem
import app.core.AppUtils
import app.core.Breed
import app.core.ContextProvider
import app.core.CreatedPetData
import app.core.DeletedPhoto
import app.core.ErrorModel
import app.core.LocalAdditionalPhoto
import app.core.NotificationsInteractor
import app.core.Pet
import com.dorrarex.petka.domain.analytics.shared.pet_create_or_edit.PetCreateOrEditAnalytics
import app.core.PetCreateOrEditFormViewModel
import app.core.PetSaveResult
import app.core.PetSaveSuccess
import app.core.PetScreenAction
import app.core.PetScreenParams
import app.core.PetsInfoInteractor
import app.core.RemoteAdditionalPhoto
import app.core.ResourceSource
import app.core.TemporaryUri
import app.core.ViewModelBase
import app.core.mapState
import com.dorrarex.coroutines.combine
import com.dorrarex.petka.domain.analytics.shared.GeneralAnalyticsInteractor.ErrorDialogSource
import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PetCreateOrEditFormViewModelImpl constructor(
    private val petsInfoInteractor: PetsInfoInteractor,
    private val contextProvider: ContextProvider,
    private val notificationsInteractor: NotificationsInteractor,
    private val analyticsInteractor: PetCreateOrEditAnalytics,
    private val originalPet: Pet,
) : ViewModelBase(), PetCreateOrEditFormViewModel {
    // current pet, base for all the diffs
    private var currentPet = originalPet

    // saving
    private val savingState = MutableStateFlow(false)
    /**
     * This is true from the start of save() until it succeeds or resetSaving() is called.
     */
    override val saving: StateFlow<Boolean> = savingState.asStateFlow()

    // saved
    private val savedState = MutableStateFlow(false)
    override val saved: StateFlow<Boolean> = savedState.asStateFlow()

    // save result
    private val saveResultState: MutableStateFlow<PetSaveResult?> = MutableStateFlow(null)
    override val saveResult: StateFlow<PetSaveResult?> = saveResultState.asStateFlow()

    /**
     * After a failed save this is the only call that clears the saving flag.
     */
    override fun resetSaving() {
        savingState.value = false
    }

    // photo
    private val photoState = MutableStateFlow(originalPet.photo)
    override val photo: StateFlow<ResourceSource?> = photoState.asStateFlow()

    // name
    private val nameState = MutableStateFlow(originalPet.name)
    override val name: StateFlow<String> = nameState.asStateFlow()

    // kind
    private val kindState = MutableStateFlow(originalPet.kind)
    override val kind: StateFlow<PetKind> = kindState.asStateFlow()

    // breed like string
    private val breedState = MutableStateFlow(originalPet.breed)
    override val breed: StateFlow<String?> = breedState.asStateFlow()

    // description
    private val descriptionState = MutableStateFlow(originalPet.description)
    override val description: StateFlow<String> = descriptionState.asStateFlow()

    // additional photos, exposed as is
    private val additionalPhotosState = MutableStateFlow(originalPet.additionalPhotos)
    override val additionalPhotos: StateFlow<List<AdditionalPhotoItem>> = additionalPhotosState

    // breeds of the selected kind
    override val breeds: StateFlow<List<Breed>> =
        kindState.combine(
            petsInfoInteractor.breeds,
            scope,
            SharingStarted.Lazily
        ) { kind: PetKind, breedsByKind: Map<PetKind, List<Breed>> ->
            breedsByKind[kind].orEmpty()
        }

    // breed like breed-key (index), a custom breed name goes with the zero key
    private val breedPairState: MutableStateFlow<Pair<Int, String?>> =
        MutableStateFlow(
            if (originalPet.breedId != 0)
                originalPet.breedId to breeds.value[originalPet.breedId].name
            else
                0 to originalPet.customBreed
        )
    /**
     * The first value is the breedId and the second is the custom name, used only when the id is
     * zero. At construction a non-zero breedId is used as an index into breeds.value, so the list
     * for the original kind must already hold that index.
     */
    override val breedPair: StateFlow<Pair<Int, String?>> = breedPairState.asStateFlow()

    // gender
    private val genderState = MutableStateFlow(originalPet.gender)
    override val gender: StateFlow<PetGender>
        get() = genderState.asStateFlow()

    // comment
    private val commentState = MutableStateFlow(originalPet.comment)
    override val comment: StateFlow<String>
        get() = commentState.asStateFlow()

    // location
    private val locationState = MutableStateFlow(originalPet.location)
    override val location: StateFlow<String>
        get() = locationState.asStateFlow()

    // bio
    private val bioState = MutableStateFlow(originalPet.bio)
    override val bio: StateFlow<String?>
        get() = bioState.asStateFlow()

    // form model
    private val model: StateFlow<Pet> = run {
        // A single transform serves both the combine and the initial value, so both build the
        // model the same way: the last saved pet with every form field laid over it.
        val transform: (
            ResourceSource?,
            String,
            PetKind,
            String?,
            Pair<Int, String?>,
            PetGender,
            String,
            String,
            String?,
            String,
            List<AdditionalPhotoItem>
        ) -> Pet = { photo, name, kind, breed, breedPair, gender, comment, location, bio, description, additionalPhotos ->
            currentPet.copy(
                photo = photo,
                name = name,
                kind = kind,
                breed = breed,
                breedId = breedPair.first,
                customBreed = breedPair.second,
                gender = gender,
                comment = comment,
                location = location,
                bio = bio,
                description = description,
                additionalPhotos = additionalPhotos,
            )
        }
        // Gender, comment, location and bio are exposed through getters that build a new view on
        // each access, so each is built once here for the combine.
        val genderFlow = genderState.asStateFlow()
        val commentFlow = commentState.asStateFlow()
        val locationFlow = locationState.asStateFlow()
        val bioFlow = bioState.asStateFlow()

        // The list is untyped, so each cast relies on its index. Adding a field means inserting it
        // at the same position in the transform signature, this list, the casts and the initial
        // arguments. Eagerly sharing with an initial value computed from the seeds makes
        // model.value usable before anything collects it.
        @Suppress("UNCHECKED_CAST")
        combine<Any?, Pet>(
            listOf(
                photo,
                name,
                kind,
                breed,
                breedPair,
                genderFlow,
                commentFlow,
                locationFlow,
                bioFlow,
                description,
                additionalPhotos,
            )
        ) { values ->
            transform(
                values[0] as ResourceSource?,
                values[1] as String,
                values[2] as PetKind,
                values[3] as String?,
                values[4] as Pair<Int, String?>,
                values[5] as PetGender,
                values[6] as String,
                values[7] as String,
                values[8] as String?,
                values[9] as String,
                values[10] as List<AdditionalPhotoItem>,
            )
        }.stateIn(
            scope,
            SharingStarted.Eagerly,
            transform(
                photoState.value,
                nameState.value,
                kindState.value,
                breedState.value,
                breedPairState.value,
                genderState.value,
                commentState.value,
                locationState.value,
                bioState.value,
                descriptionState.value,
                additionalPhotosState.value,
            )
        )
    }

    // form is valid
    override val isValidForm: StateFlow<Boolean> =
        nameState.mapState(scope, SharingStarted.Lazily) { name -> name.isNotBlank() }

    // dialog event to handle dialogs
    private val dialogEventState = MutableStateFlow(ErrorModel<Unit>(null))
    override val dialogEvent: StateFlow<ErrorModel<Unit>> = dialogEventState.asStateFlow()

    // if "pet" has any changes
    override val isPetChanged: StateFlow<Boolean> =
        model.mapState(scope, SharingStarted.Eagerly) { pet -> pet != currentPet }

    // if "avatar" has any changes
    override val isAvatarChanged: StateFlow<Boolean> =
        model.mapState(scope, SharingStarted.Eagerly) { pet -> pet.photo != currentPet.photo }

    init {
        analyticsInteractor.trackOpen()
    }

    override fun setName(name: String) {
        nameState.value = name
    }

    /**
     * The breeds list depends on the kind, so an index from the old kind's list would point at the
     * wrong breed. Both breed fields are cleared, and the zero key with no name means nothing is
     * selected.
     */
    override fun setKind(kind: PetKind) {
        kindState.value = kind
        // reset breed on kind was changed
        breedState.value = null
        breedPairState.value = 0 to null
    }

    /**
     * The typed kind name is kept in breedState, and breedPair is left as it was.
     */
    override fun setOtherKind(kindName: String) {
        kindState.value = PetKind.Other
        breedState.value = kindName
    }

    override fun setBreedPair(pair: Pair<Int, String?>) {
        breedPairState.value = pair
    }

    override fun setGender(gender: PetGender) {
        genderState.value = gender
    }

    override fun setComment(comment: String) {
        commentState.value = comment
    }

    override fun setLocation(location: String) {
        locationState.value = location
    }

    override fun setBio(bio: String) {
        bioState.value = bio
    }

    override fun setDescription(description: String) {
        descriptionState.value = description
    }

    override fun onPhotoTaken(uri: Uri) = updatePhoto(uri, isFromCamera = true)

    override fun onPhotoPicked(uri: Uri) = updatePhoto(uri, isFromCamera = false)

    /**
     * DeletedPhoto keeps the previous preview uri, which is null when there was no photo.
     */
    override fun clearPhoto() {
        val isExistingPet = originalPet !is CreatedPetData
        analyticsInteractor.trackAvatarDelete(isExistingPet = isExistingPet)

        photoState.update { photoUri ->
            DeletedPhoto(previewUri = photoUri?.previewUri)
        }
    }

    /**
     * New photos are appended in the given order, and duplicates are not filtered.
     */
    override fun addAdditionalPhotos(uris: List<Uri>) {
        additionalPhotosState.value += uris.map { LocalAdditionalPhoto(it.toString()) }
    }

    /**
     * Local photos are removed by equality, and only the first match goes. Remote photos are
     * replaced in place with isListAdapter set. Any other item type throws IllegalStateException.
     */
    override fun toggleAdditionalPhoto(item: AdditionalPhotoItem) {
        if (item is LocalAdditionalPhoto) {
            // remove
            additionalPhotosState.value -= item
        } else {
            // toggle
            check(item is RemoteAdditionalPhoto) { "unexpected additional photo type $item" }

            additionalPhotosState.value = additionalPhotosState.value.map { otherItem ->
                if (otherItem == item) {
                    item.copy(isListAdapter = true)
                } else {
                    otherItem
                }
            }
        }
    }

    override fun onDialogClosed() {
        analyticsInteractor.trackDialogClose()
        dialogEventState.value = ErrorModel(Unit)
    }

    /**
     * This compares against the last saved pet, not the pet the screen opened with.
     */
    override fun hasChanges(): Boolean {
        return currentPet != model.value
    }

    /**
     * The activity is started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
     */
    override fun openAppSettings() {
        val context = contextProvider.applicationContext
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + context.packageName)
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)

        val permissionSettingsInfo =
            AppUtils.getPermissionSettingsInfo(PermissionsType.Camera)
        // The notification is shown only when both title and message are present.
        permissionSettingsInfo.title?.let {
            permissionSettingsInfo.message?.let { message ->
                notificationsInteractor.showNotification(it, message)
            }
        }
    }

    /**
     * The save result is returned to no one here, so callers observe saveResult, saving and saved
     * instead.
     */
    override fun onSaveClick() {
        scope.launch { save() }
    }

    override fun trackBack() {
        analyticsInteractor.trackAndroidBack()
    }

    override fun trackCancel() {
        analyticsInteractor.trackCancel()
    }

    /**
     * The analytics event depends on the previous photo. Null or DeletedPhoto counts as taking a
     * new avatar, and anything else counts as changing one. The previous preview uri is carried
     * into the new TemporaryUri.
     */
    private fun updatePhoto(uri: Uri, isFromCamera: Boolean) = photoState.update { photoUri ->
        val isExistingPet = originalPet !is CreatedPetData
        when (photoUri) {
            null,
            is DeletedPhoto -> {
                analyticsInteractor.trackAvatarTake(
                    isFromCamera = isFromCamera,
                    isExistingPet = isExistingPet
                )
            }
            else -> {
                analyticsInteractor.trackAvatarChanged(
                    isFromCamera = isFromCamera,
                    isExistingPet = isExistingPet
                )
            }
        }

        TemporaryUri(uri.toString(), photoUri?.previewUri)
    }

    /**
     * The old result is cleared before saving is set, so observers never see a stale result while
     * a save runs. The model is read once, and edits made during the call are not sent.
     */
    private suspend fun save(): PetSaveResult {
        // reset result on start
        saveResultState.value = null
        savingState.value = true

        // currentPet becomes the returned pet even when the save fails, so later diffs compare
        // against it and not against originalPet.
        val newPet = model.value

        val result = petsInfoInteractor.createOrUpdatePet(newPet)

        // update current pet
        currentPet = result.pet

        // update state
        saveResultState.value = result

        if (result !is PetSaveSuccess) {
            // track error analytic event
            when (result) {
                is PetScreenParams -> analyticsInteractor.trackParamErrorDialog(ErrorDialogSource.CreateProfile)
                is PetScreenAction -> analyticsInteractor.trackErrorDialog(ErrorDialogSource.CreateProfile)
                else -> Unit
            }

            // fail, the saving flag stays set until resetSaving()
            return result
        }

        // track analytics event
        val originalPet = originalPet

        // A CreatedPetData original means the pet is being created, and any other Pet means it is
        // being edited.
        if (originalPet is CreatedPetData) {
            analyticsInteractor.trackPetCreated(result.pet, originalPet)
        } else {
            val petsCount = petsInfoInteractor.getPetsCount()

            val petCustomBreeds = petsInfoInteractor.breedNames.value
            analyticsInteractor.trackPetEdited(
                pet = result.pet,
                customBreedNames = petCustomBreeds,
                petsCount = petsCount
            )
        }

        // This is reached only on success. Saving is cleared before saved is set.
        savingState.value = false

        // set state to saved
        savedState.value = true

        return result
    }
}
