package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A calling component over a fixed calling pet (the calling dialog's preview); stopping clears it. */
class DefaultKTagCallingComponent(pet: CreatedPetData?) : KtagCallingComponent {
    private val state = MutableStateFlow(pet)

    override val dialogState: StateFlow<CreatedPetData?> = state.asStateFlow()

    override fun onStopCalling() {
        state.value = null
    }
}
