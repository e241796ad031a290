/*
 * Provides a pet create-or-edit form view model whose state never changes. Each state is a
 * MutableStateFlow exposed only as ReadOnlyState and set to a fixed starting value. Because every
 * setter and action has an empty body, nothing ever writes to these flows. Collectors therefore
 * only ever see the values set here, and calls to save, submit or reset have no effect.
 */
package app.core

import android.net.Uri
import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind

/**
 * Inert form state with fixed initial values; every action is a no-op.
 */
class PetFormStateImpl : PetCreateOrEditFormViewModel {

    /**
     * Fixed false, so consumers always see create mode, never edit mode.
     */
    override val isEditMode: ReadOnlyState<Boolean> = MutableStateFlow(false)

    override val isLoading: ReadOnlyState<Boolean> = MutableStateFlow(false)

    override val photo: ReadOnlyState<Uri?> = MutableStateFlow<Uri?>(null)

    override val avatar: ReadOnlyState<Uri?> = MutableStateFlow<Uri?>(null)

    /**
     * Unlike every other text field, which starts null, question starts with a non-null text, so
     * the UI shows it as present.
     */
    override val question: ReadOnlyState<String?> = MutableStateFlow<String?>("Тригонометрическая функция острого угла")

    override val breed: ReadOnlyState<String?> = MutableStateFlow<String?>(null)

    override val color: ReadOnlyState<String?> = MutableStateFlow<String?>(null)

    override val birthday: ReadOnlyState<String?> = MutableStateFlow<String?>(null)

    /**
     * Starts empty; since setTags does nothing, it stays empty.
     */
    override val tags: ReadOnlyState<List<*>> = MutableStateFlow<List<*>>(emptyList<Any?>())

    /**
     * The initial selection is index 0 with no label, even though options is empty.
     */
    override val selectedOption: ReadOnlyState<Pair<Int, String?>> = MutableStateFlow<Pair<Int, String?>>(0 to null)

    override val options: ReadOnlyState<List<String?>> = MutableStateFlow<List<String?>>(emptyList<String?>())

    override val gender: ReadOnlyState<PetGender?> = MutableStateFlow<PetGender?>(null)

    override val kind: ReadOnlyState<PetKind?> = MutableStateFlow<PetKind?>(null)

    override val weight: ReadOnlyState<Int?> = MutableStateFlow<Int?>(null)

    override val note: ReadOnlyState<String?> = MutableStateFlow<String?>(null)

    /**
     * Always false, so any UI that enables saving only on a valid form keeps saving disabled.
     */
    override val isValid: ReadOnlyState<Boolean> = MutableStateFlow(false)

    /**
     * Built with a null argument, and never replaced.
     */
    override val state: ReadOnlyState<PetFormStatus> = MutableStateFlow(PetFormStatus(null))

    override val isSubmitted: ReadOnlyState<Boolean> = MutableStateFlow(false)

    override val isDirty: ReadOnlyState<Boolean> = MutableStateFlow(false)

    /**
     * Returns a constant rather than reading isLoading or state, though both also stay false.
     */
    override fun isSaving(): Boolean {
        return false
    }

    /**
     * Like every setter below, it discards its argument, so the matching flow keeps its starting
     * value.
     */
    override fun setPhoto(value: Uri) {}

    override fun setAvatar(value: Uri) {
    }

    override fun setQuestion(value: String) {
    }

    override fun setBreed(value: String) {
    }

    override fun setColor(value: String) {
    }

    override fun setBirthday(value: String) {
    }

    override fun setTags(value: List<*>) {
    }

    override fun setSelectedOption(value: Pair<Int, String?>) {
    }

    override fun setGender(value: PetGender) {
    }

    override fun setKind(value: PetKind) {
    }

    /**
     * Takes a String although weight holds Int?, but it converts nothing, so weight remains null.
     */
    override fun setWeight(value: String) {
    }

    override fun setNote(value: String) {
    }

    /**
     * Every action, including navigation through onNext and onBack, is ignored.
     */
    override fun onAction(value: PetFormAction) {
    }

    override fun onNext() {
    }

    override fun onBack() {
    }

    override fun reset() {
    }

    override fun save() {
    }

    override fun submit() {
    }

    override fun clear() {
    }

    override fun cancel() {
    }

}
