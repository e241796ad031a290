package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.net.Uri
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.u0
import app.core.Alignments
import app.core.AppColors
import app.core.Breed2
import app.core.ComposeUpdater
import kotlinx.coroutines.CoroutineScope
import app.core.KeyboardConfig
import app.core.LayoutUtils
import app.core.ModifierCompanion
import app.core.NodeApplier
import app.core.PaddingValues2
import app.core.PetCreateOrEditFormScreenField
import app.core.ResourceSource
import app.core.StringResources
import app.core.UiKitTypography
import app.core.UriProvider
import com.dorrarex.petka.R
import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind
import com.dorrarex.petka.presentation.components.text_fields.kasperskyOutlinedMultilineTextField
import com.dorrarex.petka.presentation.components.text_fields.kasperskyOutlinedTextField
import com.dorrarex.petka.presentation.utils.autoScrollOnFocus
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields.PetAdditionalPhotosField
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields.PetBreedField
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields.PetGenderField
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields.PetKindField
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields.PetPhotoField
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function5

/**
 * Renders one row of the pet form. The field argument picks the branch, and every value and
 * callback comes from the private vals captured at construction.
 */
internal class PetCreateOrEditFormScreenFieldContent(
    private val lazyListState: androidx.compose.foundation.lazy.e,
    private val coroutineScope: CoroutineScope,
    private val name: String,
    private val onChangePetName: (name: String) -> Unit,
    private val kind: PetKind,
    private val onChangePetKind: (kind: PetKind) -> Unit,
    private val customKind: String,
    private val onChangePetCustomKind: (customKind: String) -> Unit,
    private val breeds: List<Breed2>,
    private val breed: Pair<Int, String>?,
    private val onChangePetBreed: (breed: Pair<Int, String>?) -> Unit,
    private val gender: PetGender,
    private val onChangePetGender: (gender: PetGender) -> Unit,
    private val mark: String,
    private val onChangePetMark: (mark: String) -> Unit,
    private val chip: String,
    private val onChangePetChip: (chip: String) -> Unit,
    private val onAddPhotos: (uris: List<Uri>) -> Unit,
    private val onDeletePhoto: (photo: UriProvider) -> Unit,
    private val additionalPhotos: List<UriProvider>,
    private val avatar: ResourceSource?,
    private val onAvatarTakenPhoto: (uri: Uri) -> Unit,
    private val onAvatarPickedPhoto: (uri: Uri) -> Unit,
    private val onAvatarDeletedPhoto: () -> Unit,
    private val isAvatarChanged: Boolean,
    private val awardNotice: String,
    private val onChangeAwardNotice: (notice: String) -> Unit,
    private val traits: String,
    private val onChangePetTraits: (traits: String) -> Unit
) : Function5<Int, PetCreateOrEditFormScreenField, PaddingValues2, androidx.compose.runtime.d?, Int, Unit> {

    // changed holds three bits per argument after bit 0: index in bits 1-3, field in 4-6 and
    // contentPadding in 7-9. A slot left at 0 by the caller is filled in below from the composer.
    public override operator fun invoke(
        index: Int,
        field: PetCreateOrEditFormScreenField,
        contentPadding: PaddingValues2,
        composer: androidx.compose.runtime.d?,
        changed: Int
    ) {
        val composer = composer as androidx.compose.runtime.e
        var dirty = changed
        // If the caller already set the index slot, it is kept as given. Only an empty slot is
        // computed here, as 0b100 or 0b010.
        if ((changed and 0b1110) == 0) {
            dirty =
                dirty or (if (composer.e(index)) 0b0100 else 0b0010)
        }
        if ((changed and 0b0111_0000) == 0) {
            dirty = dirty or (if (composer.g(field)) 0b0010_0000 else 0b0001_0000)
        }
        // Bits 10-12 are never filled here, so they are checked exactly as the caller passed them.
        if ((changed and 0b0011_1000_0000) == 0) {
            dirty =
                dirty or (if (composer.g(contentPadding)) 0b0001_0000_0000 else 0b1000_0000)
        }
        // Skip when no argument changed and the composer allows skipping
        if ((dirty and 0b0001_0110_1101_1011) != 0b0100_1001_0010 || !composer.y()) {
            // The body runs whenever the mask check fails. 0b0100_1001_0010 skips. If the index
            // slot holds 0b100 instead, giving 0b0100_1001_0100, bit 1 is missing and the body
            // runs.
            val modifier = ModifierCompanion
            // Only this branch and the two description columns build their own layout node. Every
            // other field hands its modifier straight to the child composable.
            if (field == PetCreateOrEditFormScreenField.AvatarField) {
                composer.Z(1676069812)
                val boxModifier = a.v(
                    a.x(w.c(modifier, 1.0f), 0.0f, 24f, 0.0f, 0.0f, 13),
                    24f,
                    0.0f,
                    2
                )
                // Box layout node holding the avatar picker
                val measurePolicy = f.e(Alignments.center, false)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materializedModifier = androidx.compose.ui.b.c(composer, boxModifier)
                val nodeFactory = androidx.compose.ui.node.d.b
                // The applier is checked before c0, so the branch inside runs ahead of any node
                // work.
                if (composer.applier !is NodeApplier) {
                    androidx.compose.runtime.c.b()
                }
                // c0 is matched by q(true) further down, and Z by q(false). Keep both calls in
                // that order.
                composer.c0()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.m0()
                }
                // The node is set up in this order: measure policy, locals, composite key hash,
                // then the modifier. The hash is written on insert or when K() differs from the
                // captured value.
                u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
                u0.b(composer, localMap, androidx.compose.ui.node.d.e)
                val setCompositeKeyHash = androidx.compose.ui.node.d.g
                if (composer.O || composer.K() != compositeKeyHash) {
                    ComposeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                u0.b(composer, materializedModifier, androidx.compose.ui.node.d.d)
                // The last flag is false when there is no avatar or its uri is null, even if
                // isAvatarChanged is true.
                PetPhotoField(
                    null,
                    avatar?.uri,
                    onAvatarTakenPhoto,
                    onAvatarPickedPhoto,
                    onAvatarDeletedPhoto,
                    avatar?.uri != null && isAvatarChanged,
                    composer,
                    64,
                    1
                )
                // The first close pairs with c0 and the second with Z(1676069812).
                composer.q(true)
                composer.q(false)
            } else if (field == PetCreateOrEditFormScreenField.NameField) {
                // Only the name field passes a KeyboardConfig. The other single-line fields pass
                // null in that position.
                composer.Z(1676070577)
                kasperskyOutlinedTextField(
                    modifier
                        .let {
                            // The avatar and the name pass 24F as the second argument to a.x.
                            // Every later field passes 12F.
                            a.v(
                                a.x(it, 0.0F, 24F, 0.0F, 0F, 13),
                                24F,
                                0F,
                                2
                            )
                        }
                        .let { w.c(it, 1F) }
                        .autoScrollOnFocus(lazyListState, index, coroutineScope, composer)
                        .let { androidx.compose.ui.platform.e.k("PetCreateOrEditForm_petNameField", it) },
                    name,
                    onChangePetName,
                    StringResources.stringResource(R.string.pet_form_name_label, composer),
                    StringResources.stringResource(R.string.pet_form_name_label_expanded, composer),
                    null, false, false, false, false, null, null,
                    KeyboardConfig(3, null, 0, 0, 126),
                    null, null, 200, composer, 0, 196992, 28640
                )
                composer.q(false)
            } else if (field == PetCreateOrEditFormScreenField.KindField) {
                composer.Z(1676071484)
                // Each field chain ends with a distinct "PetCreateOrEditForm_" string. It is
                // applied after autoScrollOnFocus, so that call sees the padded, full-width
                // modifier.
                PetKindField(
                    modifier
                        .let {
                            a.v(
                                a.x(it, 0.0F, 12F, 0.0F, 0F, 13),
                                24F,
                                0F,
                                2
                            )
                        }
                        .let { w.c(it, 1F) }
                        .autoScrollOnFocus(lazyListState, index, coroutineScope, composer)
                        .let { androidx.compose.ui.platform.e.k("PetCreateOrEditForm_petKindField", it) },
                    kind,
                    onChangePetKind,
                    composer,
                    0,
                    0
                )
                composer.q(false)
            } else if (field == PetCreateOrEditFormScreenField.CustomKindField) {
                composer.Z(1676072032)
                // The mark and chip branches repeat this call with their own labels and the same
                // trailing arguments. A change to one of these calls usually belongs in all three.
                kasperskyOutlinedTextField(
                    modifier
                        .let {
                            a.v(
                                a.x(it, 0.0F, 12F, 0.0F, 0F, 13),
                                24F,
                                0F,
                                2
                            )
                        }
                        .let { w.c(it, 1F) }
                        .autoScrollOnFocus(lazyListState, index, coroutineScope, composer)
                        .let { androidx.compose.ui.platform.e.k("PetCreateOrEditForm_petCustomKindField", it) },
                    customKind,
                    onChangePetCustomKind,
                    StringResources.stringResource(R.string.pet_form_custom_kind_label, composer),
                    StringResources.stringResource(R.string.pet_form_custom_kind_label_expanded, composer),
                    null, false, false, false, false, null, null,
                    null, null, null, 200, composer, 0, 196608, 32736
                )
                composer.q(false)
            } else if (field is PetCreateOrEditFormScreenField.BreedField) {
                composer.Z(1676072865)
                // BreedField is matched with "is" because it carries isEnabled, which goes to
                // PetBreedField. Every other field is compared with ==.
                val breedModifier = modifier
                    .let {
                        a.v(
                            a.x(it, 0.0F, 12F, 0.0F, 0F, 13),
                            24F,
                            0F,
                            2
                        )
                    }
                    .let { w.c(it, 1F) }
                    .autoScrollOnFocus(lazyListState, index, coroutineScope, composer)
                    .let { androidx.compose.ui.platform.e.k("PetCreateOrEditForm_petBreedField", it) }
                // A null breed is passed through unchanged, and PetBreedField may report null back
                // through onChangePetBreed.
                PetBreedField(
                    breeds,
                    breed,
                    onChangePetBreed,
                    field.isEnabled,
                    200,
                    breedModifier,
                    composer,
                    24584,
                    0
                )
                composer.q(false)
            } else if (field == PetCreateOrEditFormScreenField.GenderField) {
                composer.Z(1676073571)
                val genderModifier = modifier
                    .let {
                        a.v(
                            a.x(it, 0.0F, 12F, 0.0F, 0F, 13),
                            24F,
                            0F,
                            2
                        )
                    }
                    .let { w.c(it, 1F) }
                    .autoScrollOnFocus(lazyListState, index, coroutineScope, composer)
                    .let { androidx.compose.ui.platform.e.k("PetCreateOrEditForm_petGenderField", it) }
                PetGenderField(
                    gender,
                    onChangePetGender,
                    genderModifier,
                    composer,
                    0,
                    0
                )
                composer.q(false)
            } else if (field == PetCreateOrEditFormScreenField.MarkField) {
                composer.Z(1676074101)
                kasperskyOutlinedTextField(
                    modifier
                        .let {
                            a.v(
                                a.x(it, 0.0F, 12F, 0.0F, 0F, 13),
                                24F,
                                0F,
                                2
                            )
                        }
                        .let { w.c(it, 1F) }
                        .autoScrollOnFocus(lazyListState, index, coroutineScope, composer)
                        .let { androidx.compose.ui.platform.e.k("PetCreateOrEditForm_petMarkField", it) },
                    mark,
                    onChangePetMark,
                    StringResources.stringResource(R.string.pet_form_mark_label, composer),
                    StringResources.stringResource(R.string.pet_form_mark_label_expanded, composer),
                    null, false, false, false, false, null, null,
                    null, null, null, 200, composer, 0, 196608, 32736
                )
                composer.q(false)
            } else if (field == PetCreateOrEditFormScreenField.ChipField) {
                composer.Z(1676074830)
                kasperskyOutlinedTextField(
                    modifier
                        .let {
                            a.v(
                                a.x(it, 0.0F, 12F, 0.0F, 0F, 13),
                                24F,
                                0F,
                                2
                            )
                        }
                        .let { w.c(it, 1F) }
                        .autoScrollOnFocus(lazyListState, index, coroutineScope, composer)
                        .let { androidx.compose.ui.platform.e.k("PetCreateOrEditForm_petChipField", it) },
                    chip,
                    onChangePetChip,
                    StringResources.stringResource(R.string.pet_form_chip_label, composer),
                    StringResources.stringResource(R.string.pet_form_chip_label_expanded, composer),
                    null, false, false, false, false, null, null,
                    null, null, null, 200, composer, 0, 196608, 32736
                )
                composer.q(false)
            } else if (field == PetCreateOrEditFormScreenField.AwardNotice) {
                composer.Z(1676075566)
                // Here a.v is on the column only. The 12F a.x sits on the inner text field, not on
                // the column as in the traits branch.
                val columnModifier = a.v(modifier, 24f, 0f, 2)
                // Column layout node holding the field and its description
                val measurePolicy = LayoutUtils.columnMeasurePolicy(
                    androidx.compose.foundation.layout.c.c,
                    Alignments.start,
                    composer,
                    0
                )
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materializedModifier = androidx.compose.ui.b.c(composer, columnModifier)
                val nodeFactory = androidx.compose.ui.node.d.b
                if (composer.applier !is NodeApplier) {
                    androidx.compose.runtime.c.b()
                }
                composer.c0()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.m0()
                }
                u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
                u0.b(composer, localMap, androidx.compose.ui.node.d.e)
                val setCompositeKeyHash = androidx.compose.ui.node.d.g
                if (composer.O || composer.K() != compositeKeyHash) {
                    ComposeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                u0.b(composer, materializedModifier, androidx.compose.ui.node.d.d)
                kasperskyOutlinedTextField(
                    modifier
                        .let { a.x(it, 0.0F, 12F, 0.0F, 0F, 13) }
                        .let { w.c(it, 1F) }
                        .autoScrollOnFocus(lazyListState, index, coroutineScope, composer)
                        .let { androidx.compose.ui.platform.e.k("PetCreateOrEditForm_petAwardNoticeField", it) },
                    awardNotice,
                    onChangeAwardNotice,
                    StringResources.stringResource(R.string.pet_form_award_notice_label, composer),
                    StringResources.stringResource(R.string.pet_form_award_notice_label_expanded, composer),
                    null, false, false, false, false, null, null,
                    null, null, null, 200, composer, 0, 196608, 32736
                )
                // The description is emitted after the text field, so the column places it below
                // the field.
                val description = StringResources.stringResource(R.string.pet_form_award_notice_description, composer)
                // Each local is read inside its own Z/q(false) pair. The traits branch uses the
                // same two keys for the same reads.
                composer.Z(-1152023942)
                val typography = composer.k(LocalUiKitTypography) as UiKitTypography
                composer.q(false)
                val textStyle = typography.caption
                composer.Z(-703116517)
                val colors = composer.k(LocalUiKitColors) as AppColors
                composer.q(false)
                val color = colors.secondaryText
                t3.b(
                    description, a.u(modifier, 12f, 9), color, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528
                )
                // q(true) closes the column node opened by c0, and q(false) closes Z(1676075566).
                composer.q(true)
                composer.q(false)
            } else if (field == PetCreateOrEditFormScreenField.TraitsField) {
                composer.Z(1676076838)
                // For traits, the 12F a.x is on the column itself, so the multiline field inside
                // gets only full width and autoScrollOnFocus.
                val columnModifier = a.v(a.x(modifier, 0.0f, 12f, 0.0f, 0f, 13), 24f, 0f, 2)
                // Column layout node holding the field and its description
                val measurePolicy = LayoutUtils.columnMeasurePolicy(
                    androidx.compose.foundation.layout.c.c,
                    Alignments.start,
                    composer,
                    0
                )
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materializedModifier = androidx.compose.ui.b.c(composer, columnModifier)
                val nodeFactory = androidx.compose.ui.node.d.b
                if (composer.applier !is NodeApplier) {
                    androidx.compose.runtime.c.b()
                }
                composer.c0()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.m0()
                }
                u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
                u0.b(composer, localMap, androidx.compose.ui.node.d.e)
                val setCompositeKeyHash = androidx.compose.ui.node.d.g
                if (composer.O || composer.K() != compositeKeyHash) {
                    ComposeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                u0.b(composer, materializedModifier, androidx.compose.ui.node.d.d)
                // Traits passes 250 where the single-line fields pass 200, and it has no expanded
                // label.
                kasperskyOutlinedMultilineTextField(
                    modifier
                        .let { w.c(it, 1F) }
                        .autoScrollOnFocus(lazyListState, index, coroutineScope, composer)
                        .let { androidx.compose.ui.platform.e.k("PetCreateOrEditForm_petTraitsField", it) },
                    traits,
                    onChangePetTraits,
                    StringResources.stringResource(R.string.pet_form_traits_label, composer),
                    null, false, false, 250, 0, 3, null, composer, 817889280, 0, 1392
                )
                val description = StringResources.stringResource(R.string.pet_form_traits_description, composer)
                composer.Z(-1152023942)
                val typography = composer.k(LocalUiKitTypography) as UiKitTypography
                composer.q(false)
                val textStyle = typography.caption
                composer.Z(-703116517)
                val colors = composer.k(LocalUiKitColors) as AppColors
                composer.q(false)
                val color = colors.secondaryText
                t3.b(
                    description, a.u(modifier, 12f, 9), color, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528
                )
                composer.q(true)
                composer.q(false)
            } else if (field == PetCreateOrEditFormScreenField.AdditionalPhotos) {
                composer.Z(1676078150)
                // This is the only branch that reads contentPadding. Its bottom gap follows
                // calculateBottomPadding instead of the fixed 24F used on the other sides.
                PetAdditionalPhotosField(
                    a.w(modifier, 24F, 24F, 24F, contentPadding.calculateBottomPadding()),
                    onAddPhotos,
                    onDeletePhoto,
                    additionalPhotos,
                    5,
                    composer,
                    28672,
                    0
                )
                composer.q(false)
            } else {
                // An unmatched field emits nothing but still opens and closes its own group, so
                // the Z/q calls stay balanced.
                composer.Z(1676078739)
                composer.q(false)
            }
        } else {
            // The skip path draws nothing new for this row.
            composer.S()
        }
    }
}
