package com.dorrarex.petka.presentation.shared.edit_contact_info

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.e0
import androidx.compose.runtime.r0
import app.core.BitPacking
import app.core.ComposeState
import app.core.ContactInfoParams
import app.core.CoreUiUtils
import app.core.LifecycleObserverAdapter
import app.core.LifecycleTask
import app.core.Modifier2
import app.core.NavigatorContextDelegate
import app.core.OnDestroyCallback
import app.core.OwnerContactInfoCreateOrEditViewModel
import app.core.OwnerContactInfoCreateOrEditViewModelFactory
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditFormKt
import kotlinx.coroutines.flow.o0
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Hosts the contact-info editor together with two confirmation dialogs. Whether each dialog is
 * shown is held in screen-owned flows, and both start as false.
 */
class EditOwnerContactInfoComponentScreen(
    viewModelFactory: OwnerContactInfoCreateOrEditViewModelFactory,
    context: NavigatorContextDelegate,
    params: ContactInfoParams,
) : BaseScreen(context) {

    val params: ContactInfoParams
    val viewModel: OwnerContactInfoCreateOrEditViewModel
    val isSaveErrorDialogShown: o0<Boolean>
    val isCloseDialogShown: o0<Boolean>
    val onDestroyCallback: OnDestroyCallback

    init {
        this.params = params
        viewModel = retain(viewModelLambda(viewModelFactory, this)) as OwnerContactInfoCreateOrEditViewModel
        isSaveErrorDialogShown = CoreUiUtils.stateFlowOf(false)
        isCloseDialogShown = CoreUiUtils.stateFlowOf(false)
        onDestroyCallback = OnDestroyCallback(this)

        val componentContext = context.context
        val lifecycle = componentContext.lifecycle
        lifecycle.subscribe(
            LifecycleTask(
                6,
                lifecycle,
                this
            )
        )
        val currentLifecycle = componentContext.lifecycle
        // DESTROYED is the final lifecycle state, so no later transition would arrive. In that
        // case the callback is registered directly instead of through an observer.
        if (currentLifecycle.state == Lifecycle.State.DESTROYED) {
            componentContext.callbackRegistry().register(onDestroyCallback)
        } else {
            currentLifecycle.subscribe(LifecycleObserverAdapter(this, 8))
        }
    }

    @Suppress("LongMethod")
    override fun render(modifier: Modifier2, composer: d, changed: Int) {
        var i: Int = changed
        val composerImpl = composer as e
        composerImpl.a0(345893393)
        val isSaveErrorDialogShown: ComposeState<Boolean> = r0.b(this.isSaveErrorDialogShown, composerImpl)
        val isCloseDialogShown: ComposeState<Boolean> = r0.b(this.isCloseDialogShown, composerImpl)
        // showZone and showGate are read here and passed as plain Booleans, so each pass hands the
        // content one snapshot of both values.
        val showZone: ComposeState<Boolean> = r0.b(viewModel.showZoneFlow(), composerImpl)
        val showGate: ComposeState<Boolean> = r0.b(viewModel.showGateFlow(), composerImpl)
        // The render flags are moved into the modifier slot: i shl 18 and 0x380000. For example, 6
        // becomes 0x180000.
        EditOwnerContactInfoContent(
            viewModel = viewModel,
            showZone = showZone.value,
            showGate = showGate.value,
            onBack = renderLambda1(this, showZone, showGate),
            onSavedSuccessfully = renderLambda2(this),
            isEditMode = params.isEditMode,
            modifier = modifier,
            composer = composerImpl,
            changed = i shl 18 and 3670016,
            defaultBits = 0
        )
        composerImpl.Z(163128633)
        if (isSaveErrorDialogShown.value) {
            OwnerContactInfoCreateOrEditFormKt.SkipOwnerProfileCreationConfirmationDialog(
                renderLambda3(this),
                renderLambda4(this),
                renderLambda5(this),
                composerImpl,
                0
            )
        }
        composerImpl.q(false)
        if (isCloseDialogShown.value) {
            OwnerContactInfoCreateOrEditFormKt.CloseContactInfoFormWithoutSavingConfirmationDialog(
                renderLambda6(this),
                renderLambda7(this),
                renderLambda8(this),
                "ContactInfoCreation_closeWithoutSavingDialog",
                composerImpl,
                3072,
                0
            )
        }
        val scopeUpdate: e0? = composerImpl.s()
        if (scopeUpdate != null) {
            // The rerun passes i with bit 0 set and the same modifier.
            scopeUpdate.d_2 = { composerArg, changedArg ->
                this@EditOwnerContactInfoComponentScreen.render(
                    modifier,
                    composerArg,
                    BitPacking.packBits(i or 1)
                )
            }
        }
    }
}
