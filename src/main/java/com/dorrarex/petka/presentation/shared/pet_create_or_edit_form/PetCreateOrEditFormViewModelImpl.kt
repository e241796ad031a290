/*
 * Holds the editable state of a pet form for both creating and editing a pet, and saves it. Each
 * field lives in its own MutableStateFlow seeded from originalPet, and the onChange handlers write
 * to those flows. All eleven fields are combined into a Pet2 model by laying them over currentPet,
 * and the change flags compare that model with currentPet. onSaveClick launches save, which sends
 * model.value to PetsInfoInteractor, replaces currentPet with the returned pet, publishes the
 * result and updates the saving and saved flags.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.core.AdditionalPhotoItem
import app.core.Breed
import app.core.ContextProvider
import app.core.CreatedPetData
import app.core.RemovedItem
import app.core.ErrorModel
import app.core.NotificationsInteractor
import app.core.Pet2
import app.core.UncreatedPetData
import app.core.getPermissionSettingsInfo
import app.core.PetAdditionalPhoto
import app.core.PetParams
import app.core.PetAction
import com.dorrarex.petka.domain.analytics.shared.pet_create_or_edit.PetCreateOrEditAnalytics
import app.core.PetCreateOrEditFormViewModel
import app.core.PetSaveResult
import app.core.PetSaveSuccess
import app.core.PetScreenAction
import app.core.PetScreenParams
import app.core.PetsInfoInteractor
import app.core.ResourceSource
import app.core.TemporaryAvatarUri
import app.core.TemporaryUri
import app.core.ViewModelBase
import app.core.mapState
import com.dorrarex.coroutines.combine
import com.dorrarex.petka.domain.analytics.shared.ErrorDialogSource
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

/**
 * The concrete type of originalPet is CreatedPetData when an existing pet is edited and
 * UncreatedPetData when a new pet is created, and the analytics calls branch on that type.
 */
class PetCreateOrEditFormViewModelImpl constructor(
    private val petsInfoInteractor: PetsInfoInteractor,
    private val contextProvider: ContextProvider,
    private val notificationsInteractor: NotificationsInteractor,
    private val analyticsInteractor: PetCreateOrEditAnalytics,
    private val originalPet: Pet2,
) : ViewModelBase(), PetCreateOrEditFormViewModel {
    // current pet, base for all the diffs
    private var currentPet = originalPet

    // saving
    private val savingState = MutableStateFlow(false)
    /**
     * Set to true when a save starts. It goes back to false only after a successful save or a call
     * to resetSaving.
     */
    override val saving: StateFlow<Boolean> = savingState.asStateFlow()

    // saved
    private val savedState = MutableStateFlow(false)
    /**
     * Turns true only after a successful save and is never set back to false here.
     */
    override val saved: StateFlow<Boolean> = savedState.asStateFlow()

    // save result
    private val saveResultState: MutableStateFlow<PetSaveResult?> = MutableStateFlow(null)
    /**
     * Null while a save is running and before the first save. After that it holds the last result,
     * whether it succeeded or failed.
     */
    override val saveResult: StateFlow<PetSaveResult?> = saveResultState.asStateFlow()

    /**
     * The UI must call this after a failed save, because save leaves the saving flag set on every
     * non-success result.
     */
    override fun resetSaving() {
        savingState.value = false
    }

    // photo
    private val photoState = MutableStateFlow(originalPet.avatar)
    /**
     * Starts as the original avatar. It becomes a TemporaryAvatarUri after a photo is taken or
     * picked, and a RemovedItem after a delete.
     */
    override val avatar: StateFlow<ResourceSource?> = photoState.asStateFlow()

    // name
    private val nameState = MutableStateFlow(originalPet.name)
    override val name: StateFlow<String> = nameState.asStateFlow()

    // kind
    private val kindState = MutableStateFlow(originalPet.kind)
    override val kind: StateFlow<PetKind?> = kindState.asStateFlow()

    // other kind like string
    private val breedState = MutableStateFlow(originalPet.customKind.orEmpty())
    /**
     * An empty string stands for no custom kind, and copyForm turns it back into null.
     */
    override val customKind: StateFlow<String> = breedState.asStateFlow()

    // traits
    private val descriptionState = MutableStateFlow(originalPet.traits.orEmpty())
    override val traits: StateFlow<String> = descriptionState.asStateFlow()

    // additional photos, exposed as is
    private val additionalPhotosState = MutableStateFlow(originalPet.additionalImages)
    override val additionalPhotos: StateFlow<List<PetAdditionalPhoto>> = additionalPhotosState

    // breeds of the selected kind
    override val breeds: StateFlow<List<Breed>> =
        kindState.combine(
            petsInfoInteractor.breedsFlow,
            scope,
            SharingStarted.Lazily
        ) { kind: PetKind?, breedsByKind: Map<String, Iterable<Breed>> ->
            breedsByKind[kind?.name]?.toList().orEmpty()
        }

    // breed like breed-key (index), a custom breed name goes with the zero key
    private val breedPairState: MutableStateFlow<Pair<Int, String>?> =
        MutableStateFlow(
            if (originalPet.breedId != 0)
                originalPet.breedId to petsInfoInteractor.breedNamesFlow.value[originalPet.kind?.name]?.get(originalPet.breedId).orEmpty()
            else
                originalPet.customBreed?.let { 0 to it }
        )
    /**
     * The first value is the breedId and the second is the custom name, used only when the id is
     * zero. At construction a non-zero breedId is looked up in the breed names of the original kind.
     */
    override val breed: StateFlow<Pair<Int, String>?> = breedPairState.asStateFlow()

    // gender
    private val genderState = MutableStateFlow(originalPet.gender)
    /**
     * This getter and the next three build a new read-only wrapper on each read, which is why
     * model reads them once into locals.
     */
    override val gender: StateFlow<PetGender?>
        get() = genderState.asStateFlow()

    // mark
    private val commentState = MutableStateFlow(originalPet.mark.orEmpty())
    override val mark: StateFlow<String>
        get() = commentState.asStateFlow()

    // chip
    private val locationState = MutableStateFlow(originalPet.chip.orEmpty())
    override val chip: StateFlow<String>
        get() = locationState.asStateFlow()

    // award notice
    private val bioState = MutableStateFlow(originalPet.awardNotice.orEmpty())
    override val awardNotice: StateFlow<String>
        get() = bioState.asStateFlow()

    // form model
    private val model: StateFlow<Pet2> = run {
        // Empty strings become null so that a cleared text field equals an original null field. A
        // breed pair of (0, "Mixed") gives breedId 0 and customBreed "Mixed", while (5, "Beagle")
        // gives breedId 5 and customBreed null. A null pair gives breedId 0 and customBreed null.
        val transform: (
            ResourceSource?,
            String,
            PetKind?,
            String,
            Pair<Int, String>?,
            PetGender?,
            String,
            String,
            String,
            String,
            List<PetAdditionalPhoto>
        ) -> Pet2 = { photo, name, kind, breed, breedPair, gender, comment, location, bio, description, additionalPhotos ->
            currentPet.copyForm(
                avatar = photo,
                name = name,
                kind = kind,
                customKind = breed.ifEmpty { null },
                breedId = breedPair?.first ?: 0,
                customBreed = breedPair?.second?.takeIf { breedPair.first == 0 },
                gender = gender,
                mark = comment.ifEmpty { null },
                chip = location.ifEmpty { null },
                awardNotice = bio.ifEmpty { null },
                traits = description.ifEmpty { null },
                additionalImages = additionalPhotos,
            )
        }
        val genderFlow = genderState.asStateFlow()
        val commentFlow = commentState.asStateFlow()
        val locationFlow = locationState.asStateFlow()
        val bioFlow = bioState.asStateFlow()

        // The list order must match the indexes 0..10 and the argument order of transform, or the
        // unchecked casts fail at runtime. The initial value is built synchronously from the
        // current state values, so model.value holds a real pet before combine first emits.
        @Suppress("UNCHECKED_CAST")
        combine<Any?, Pet2>(
            listOf(
                avatar,
                name,
                kind,
                customKind,
                breed,
                genderFlow,
                commentFlow,
                locationFlow,
                bioFlow,
                traits,
                additionalPhotos,
            )
        ) { values ->
            transform(
                values[0] as ResourceSource?,
                values[1] as String,
                values[2] as PetKind?,
                values[3] as String,
                values[4] as Pair<Int, String>?,
                values[5] as PetGender?,
                values[6] as String,
                values[7] as String,
                values[8] as String,
                values[9] as String,
                values[10] as List<PetAdditionalPhoto>,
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
        model.mapState(scope, SharingStarted.Eagerly) { pet -> pet.avatar != currentPet.avatar }

    init {
        // Runs once per view model, so the open event fires each time a form instance is created.
        analyticsInteractor.trackOpen()
    }

    override fun onChangePetName(name: String) {
        nameState.value = name
    }

    /**
     * Breeds belong to a kind, so changing the kind clears both the custom kind text and the
     * selected breed pair.
     */
    override fun onChangePetKind(kind: PetKind) {
        kindState.value = kind
        // reset breed on kind was changed
        breedState.value = ""
        breedPairState.value = null
    }

    override fun onChangePetCustomKind(kindName: String) {
        // Typing a custom kind forces the kind to Other. Unlike onChangePetKind, this keeps the
        // current breed pair.
        kindState.value = PetKind.Other
        breedState.value = kindName
    }

    override fun onChangePetBreed(pair: Pair<Int, String>?) {
        breedPairState.value = pair
    }

    override fun onChangePetGender(gender: PetGender) {
        genderState.value = gender
    }

    override fun onChangePetMark(comment: String) {
        commentState.value = comment
    }

    override fun onChangePetChip(location: String) {
        locationState.value = location
    }

    override fun onChangePetAwardNotice(bio: String) {
        bioState.value = bio
    }

    override fun onChangePetTraits(description: String) {
        descriptionState.value = description
    }

    /**
     * The camera flag only changes which analytics event is sent; the stored avatar is the same
     * TemporaryAvatarUri either way.
     */
    override fun onAvatarTakenPhoto(uri: Uri) = updatePhoto(uri, isFromCamera = true)

    override fun onAvatarPickedPhoto(uri: Uri) = updatePhoto(uri, isFromCamera = false)

    /**
     * RemovedItem keeps the previous server id, which is null when there was no photo.
     */
    override fun onAvatarDeletedPhoto() {
        // Picks the analytics variant: true when an existing pet is edited, false when a new one
        // is created.
        val isExistingPet = originalPet is CreatedPetData
        analyticsInteractor.trackAvatarDelete(isExistingPet = isExistingPet)

        photoState.update { photoUri ->
            RemovedItem(originalId = photoUri?.originalId)
        }
    }

    override fun onAddPhotos(uris: List<Uri>) {
        // Appends in the order given, and each Uri becomes a new local item, so adding the same
        // Uri twice yields two entries.
        additionalPhotosState.value += uris.map { TemporaryUri(it.toString()) }
    }

    /**
     * Local photos are removed by equality, and only the first match goes. Remote photos are
     * replaced in place with isRemoved set. Any other item type throws IllegalStateException.
     */
    override fun onDeletePhoto(item: PetAdditionalPhoto) {
        // A TemporaryUri was never uploaded, so it is simply dropped from the list.
        if (item is TemporaryUri) {
            // remove
            additionalPhotosState.value -= item
        } else {
            // toggle
            check(item is AdditionalPhotoItem) { "unexpected additional photo type $item" }

            // Every item equal to the given one is replaced, and the rest of the list keeps its
            // order.
            additionalPhotosState.value = additionalPhotosState.value.map { otherItem ->
                if (otherItem == item) {
                    item.copy(isRemoved = true)
                } else {
                    otherItem
                }
            }
        }
    }

    override fun onDialogClosed() {
        analyticsInteractor.trackDialogClose()
        // Replaces the initial ErrorModel(null) with a value carrying Unit.
        dialogEventState.value = ErrorModel(Unit)
    }

    /**
     * Reads currentPet at call time. isPetChanged, in contrast, is recomputed only when model
     * emits, so it can lag after a save replaces currentPet.
     */
    override fun hasChanges(): Boolean {
        return currentPet != model.value
    }

    override fun openAppSettings() {
        val context = contextProvider.applicationContext
        // Opens the system details screen for this app's own package, where the user can grant
        // permissions.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + context.packageName)
        )
        // Required because the activity is started from the application context, which is not an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)

        val permissionSettingsInfo =
            PermissionsType.Camera.getPermissionSettingsInfo()
        // The notification is shown only when the camera settings info has both a title and a
        // subtitle.
        permissionSettingsInfo.notificationTitle?.let {
            permissionSettingsInfo.notificationSubtitle?.let { message ->
                notificationsInteractor.showNotification(it, message)
            }
        }
    }

    override fun onSaveClick() {
        // The returned result is discarded here. Observers read it from saveResult instead.
        scope.launch { save() }
    }

    override fun trackBack() {
        analyticsInteractor.trackAndroidBack()
    }

    override fun trackCancel() {
        analyticsInteractor.trackCancel()
    }

    /**
     * The analytics event depends on the previous photo. Null or RemovedItem counts as taking a
     * new avatar, and anything else counts as changing one.
     */
    private fun updatePhoto(uri: Uri, isFromCamera: Boolean) = photoState.update { photoUri ->
        val isExistingPet = originalPet is CreatedPetData
        when (photoUri) {
            null,
            is RemovedItem -> {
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

        TemporaryAvatarUri(uri.toString())
    }

    /**
     * The call order is: clear the result, set saving, snapshot the model, call the interactor,
     * replace currentPet, publish the result, then branch on success. Because currentPet is
     * replaced even on failure, hasChanges may report no changes afterwards if the returned pet
     * equals the model.
     */
    private suspend fun save(): PetSaveResult {
        // reset result on start
        saveResultState.value = null
        savingState.value = true

        val newPet = model.value

        // Suspends until the interactor answers. All three result types carry a pet, so the
        // assignment that follows covers every result type that can come back.
        val result = petsInfoInteractor.createOrUpdatePet(newPet)

        // update current pet
        currentPet = when (result) {
            is PetSaveSuccess -> result.pet
            is PetParams -> result.pet
            is PetAction -> result.pet
        }

        // update state
        saveResultState.value = result

        // Params and action errors each send their own error-dialog event, and any other failure
        // sends none.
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

        // An UncreatedPetData original means the pet is being created, and a CreatedPetData means
        // it is being edited.
        if (originalPet is UncreatedPetData) {
            // The local copy of originalPet lets the compiler smart-cast it, so trackPetCreated
            // receives it typed as UncreatedPetData.
            analyticsInteractor.trackPetCreated(result.pet, originalPet)
        } else {
            // The edit event also reports how many pets there are and the current map of breed
            // names.
            val petsCount = petsInfoInteractor.getPetsCount()

            val petCustomBreeds = petsInfoInteractor.breedNamesFlow.value
            analyticsInteractor.trackPetEdited(
                pet = result.pet,
                customBreedNames = petCustomBreeds,
                petsCount = petsCount
            )
        }

        // This is the only place where saving is cleared, apart from resetSaving, so it is reached
        // only on success.
        savingState.value = false

        // set state to saved
        savedState.value = true

        // A PetSaveSuccess is returned after both flags have been updated.
        return result
    }
}

/** The pet with the form's fields laid over it, keeping its own kind of pet data. */
private fun Pet2.copyForm(
    avatar: ResourceSource?,
    name: String,
    kind: PetKind?,
    customKind: String?,
    breedId: Int,
    customBreed: String?,
    gender: PetGender?,
    mark: String?,
    chip: String?,
    awardNotice: String?,
    traits: String?,
    additionalImages: List<PetAdditionalPhoto>,
): Pet2 = when (this) {
    is CreatedPetData -> copy(
        avatar = avatar, name = name, kind = kind, customKind = customKind, breedId = breedId,
        customBreed = customBreed, gender = gender, mark = mark, chip = chip,
        awardNotice = awardNotice, traits = traits, additionalImages = additionalImages,
    )
    is UncreatedPetData -> copy(
        avatar = avatar, name = name, kind = kind, customKind = customKind, breedId = breedId,
        customBreed = customBreed, gender = gender, mark = mark, chip = chip,
        awardNotice = awardNotice, traits = traits, additionalImages = additionalImages,
    )
}
