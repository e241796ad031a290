/*
 * Connects the activation-success store to a Decompose component context. The store comes from the
 * instance keeper, so it outlives recreation of the UI within the same context, and its state is
 * exposed as a StateFlow that Render collects through the dialog content.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success

import androidx.compose.runtime.Composable
import app.core.ActivationSuccessDialogComponent
import app.core.ActivationSuccessDialogState
import app.core.ActivationSuccessDialogStore
import com.arkivanov.decompose.ComponentContext as ContentOwner
import androidx.compose.ui.Modifier as Modifier2
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Default implementation of [ActivationSuccessDialogComponent].
 *
 * @param componentContext ComponentContext
 * @property storeFactory The factory for [ActivationSuccessDialogStore].
 * @property onDismiss Callback to dismiss dialog.
 */
@Suppress("unused")
public class DefaultActivationSuccessDialogComponent(
    componentContext: ContentOwner,
    private val storeFactory: () -> ActivationSuccessDialogStore,
    override val onDismiss: () -> Unit,
) : ActivationSuccessDialogComponent, ContentOwner by componentContext {

    /**
     * storeFactory runs only when the instance keeper holds no store yet; later reads reuse the
     * kept store and its current state.
     */
    override val store: StateFlow<ActivationSuccessDialogState> =
        instanceKeeper.getStore { storeFactory() }.stateFlow

    @Composable
    override fun Render(modifier: Modifier2) {
        ActivationSuccessDialogContent(this)
    }
}
