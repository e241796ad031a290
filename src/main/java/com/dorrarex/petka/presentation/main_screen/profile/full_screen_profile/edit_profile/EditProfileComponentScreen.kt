package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnDestroy
import androidx.compose.runtime.LaunchedEffect
import com.arkivanov.essenty.backhandler.BackCallback
import app.core.EditProfileComponentScreenParams
import app.core.NavigatorContextDelegate
import app.core.PetCreateOrEditFormViewModel
import app.core.PetFormFactory
import app.core.ShowEvent
import app.core.SnackbarEvents
import kotlinx.coroutines.flow.MutableStateFlow
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Компонент UI для экрана редактирования профиля питомца.
 * Управляет отображением формы редактирования питомца и связанных диалогов.
 */
class EditProfileComponentScreen(
    viewModelFactoryProvider: PetFormFactory,
    context: NavigatorContextDelegate,
    params: EditProfileComponentScreenParams,
) : BaseScreen(context) {

    /**
     * Модель просмотра для управления формой редактирования питомца.
     */
    val viewModel: PetCreateOrEditFormViewModel = retain {
        // The factory runs only when retain has no stored instance.
        viewModelFactoryProvider.createForm(params.originalPet)
    }

    /**
     * Внутренний поток состояния, отслеживающий, активен ли диалог закрытия.
     * 
     * Этот флаг определяет, отображается ли предупреждение о непреднамеренном закрытии формы.
     */
    val isCloseDialogVisible = MutableStateFlow(false)

    /**
     * Handles system back for this screen while it is registered between create and destroy.
     */
    private val backCallback = BackCallback(onBack = EditProfileComponentScreenRenderLambda1(this))

    init {
        // Регистрация каллбэков кнопки "Назад"
        val componentContext = this
        val lifecycle = componentContext.lifecycle
        // Registration waits for onCreate, so the back callback is active only once the component
        // is created.
        lifecycle.doOnCreate {
            componentContext.backHandler.register(backCallback)
        }
        // Снятие каллбэка сразу, если экран уже уничтожен, иначе при уничтожении
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            componentContext.backHandler.unregister(backCallback)
        } else {
            lifecycle.doOnDestroy {
                componentContext.backHandler.unregister(backCallback)
            }
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // Наблюдение за состоянием фактического закрытия формы и видимости диалога
        val closeRequestState = viewModel.saved.collectAsState()
        val isCloseDialogVisibleState = isCloseDialogVisible.collectAsState()

        // Обработка сигнала закрытия формы
        if (closeRequestState.value) {
            // Показать уведомление об успешном сохранении, навигация назад после закрытия формы
            LaunchedEffect(Unit) { SnackbarEvents.events.trySend(ShowEvent(EditProfileChangesSavedSnackbarVisuals())); navigator.close() }
        }

        // Основная отрисовка содержимого
        EditProfileScreen(viewModel, onCloseButtonClick = EditProfileComponentScreenRenderLambda1(this), modifier = modifier)

        // Диалог подтверждения закрытия без сохранения изменений
        if (isCloseDialogVisibleState.value) {
            // Saving from the dialog does not pop here. The screen closes through the closeRequest
            // branch once the save sets that flag.
            CloseWithoutSavingConfirmationDialog(
                onDismiss = EditProfileComponentScreenRenderLambda2(this),
                onDismissButtonClick = EditProfileComponentScreenRenderLambda3(this),
                onSave = EditProfileComponentScreenRenderLambda4(this),
            )
        }
    }
}
