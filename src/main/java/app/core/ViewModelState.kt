package app.core

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model of an agreement's bottom sheet: its screen [state] (each new one redraws the sheet) and whether it
 * is [isLoading] (the sheet cannot be cancelled meanwhile). It starts with no state and not loading.
 */
abstract class ViewModelState : ViewModel() {
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
