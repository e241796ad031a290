/*
 * Captures every argument of one PetCreateOrEditFormScreen call in private fields and replays that
 * call whenever the object is invoked as a two-argument function. Nothing is computed or changed
 * between construction and invocation. The same avatar, field values, callbacks, breeds, photos,
 * layout slots and colour go back in the same order. Only the composer comes from the caller, and
 * the stored integer words pass through BitPacking.packBits before being forwarded. All fields are
 * read-only vals, so an instance holds no mutable state of its own.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.net.Uri
import app.core.BitPacking
import app.core.Breed2
import app.core.Modifier2
import app.core.PaddingValues2
import app.core.ResourceSource
import app.core.UriProvider
import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * The constructor mirrors the screen's parameter list one to one and in the same order, followed
 * by four changed words and two default words. A parameter added to the screen needs a matching
 * field here and in the invoke call below, or every later positional argument shifts.
 */
internal class PetCreateOrEditFormScreenContent(
    private val avatar: ResourceSource?,
    private val isAvatarChanged: Boolean,
    private val kind: PetKind,
    private val onAvatarTakenPhoto: (uri: Uri) -> Unit,
    private val onAvatarPickedPhoto: (uri: Uri) -> Unit,
    private val onAvatarDeletedPhoto: () -> Unit,
    private val name: String,
    private val onChangePetName: (name: String) -> Unit,
    private val onChangePetKind: (kind: PetKind) -> Unit,
    private val customKind: String,
    private val onChangePetCustomKind: (customKind: String) -> Unit,
    private val breed: Pair<Int, String>?,
    private val breeds: List<Breed2>,
    private val onChangePetBreed: (breed: Pair<Int, String>?) -> Unit,
    private val gender: PetGender,
    private val onChangePetGender: (gender: PetGender) -> Unit,
    private val mark: String,
    private val onChangePetMark: (mark: String) -> Unit,
    private val chip: String,
    private val onChangePetChip: (chip: String) -> Unit,
    private val awardNotice: String,
    private val onChangeAwardNotice: (notice: String) -> Unit,
    private val traits: String,
    private val onChangePetTraits: (traits: String) -> Unit,
    private val onAddPhotos: (uris: List<Uri>) -> Unit,
    private val onDeletePhoto: (photo: UriProvider) -> Unit,
    private val additionalPhotos: List<UriProvider>,
    private val modifier: Modifier2,
    private val containerColor: Long,
    private val disappearingToolbarContent: ((androidx.compose.runtime.d, Int) -> Unit)?,
    private val contentHeader: (
        (PaddingValues2, androidx.compose.runtime.d, Int) -> Unit
    )?,
    private val staticToolbarContent: ((androidx.compose.runtime.d, Int) -> Unit)?,
    private val bottomBar: (
        canBringBelowKeyboard: Boolean, androidx.compose.runtime.d, Int
    ) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val changed3: Int,
    private val default: Int,
    private val default1: Int
) : Function2<androidx.compose.runtime.d?, Int, Unit> {
  public override operator fun invoke(composer: androidx.compose.runtime.d?, changed: Int) {
    // Arguments are passed by position, so their order must match PetCreateOrEditFormScreen
    // exactly. The first stored changed word gets its lowest bit forced on with "or 1" before
    // packing, so 0 becomes 1 and 6 becomes 7. changed1 to changed3 are packed as stored, and
    // default and default1 are forwarded untouched.
    PetCreateOrEditFormScreen(
        avatar,
        isAvatarChanged,
        kind,
        onAvatarTakenPhoto,
        onAvatarPickedPhoto,
        onAvatarDeletedPhoto,
        name,
        onChangePetName,
        onChangePetKind,
        customKind,
        onChangePetCustomKind,
        breed,
        breeds,
        onChangePetBreed,
        gender,
        onChangePetGender,
        mark,
        onChangePetMark,
        chip,
        onChangePetChip,
        awardNotice,
        onChangeAwardNotice,
        traits,
        onChangePetTraits,
        onAddPhotos,
        onDeletePhoto,
        additionalPhotos,
        modifier,
        containerColor,
        disappearingToolbarContent,
        contentHeader,
        staticToolbarContent,
        bottomBar,
        composer,
        BitPacking.packBits(this.changed or 1),
        BitPacking.packBits(this.changed1),
        BitPacking.packBits(this.changed2),
        BitPacking.packBits(this.changed3),
        this.default,
        this.default1
    )
  }
}
