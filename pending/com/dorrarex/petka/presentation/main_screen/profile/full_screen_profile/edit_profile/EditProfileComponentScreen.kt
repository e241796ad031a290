package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnDestroy
import app.core.EditProfileBackCallback
import app.core.EditProfileComponentScreenParams
import app.core.NavigatorContextDelegate
import app.core.PetCreateOrEditFormViewModel
import app.core.SnackbarManager
import app.core.ViewModelFactoryProvider
import kotlinx.coroutines.flow.MutableStateFlow
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Компонент UI для экрана редактирования профиля питомца.
 * Управляет отображением формы редактирования питомца и связанных диалогов.
 */
class EditProfileComponentScreen(
    viewModelFactoryProvider: ViewModelFactoryProvider,
    context: NavigatorContextDelegate,
    params: EditProfileComponentScreenParams,
) : BaseScreen(context) {

    /**
     * Модель просмотра для управления формой редактирования питомца.
     */
    private val viewModel: PetCreateOrEditFormViewModel = retain {
        // The factory runs only when retain has no stored instance. The cast throws if the factory
        // returns anything other than PetCreateOrEditFormViewModel.
        viewModelFactoryProvider.editProfileViewModelFactory.create(params)
    } as PetCreateOrEditFormViewModel

    /**
     * Внутренний поток состояния, отслеживающий, активен ли диалог закрытия.
     * 
     * Этот флаг определяет, отображается ли предупреждение о непреднамеренном закрытии формы.
     */
    private val isCloseDialogVisible = MutableStateFlow(false)

    /**
     * Handles system back for this screen while it is registered between create and destroy.
     */
    private val backCallback = EditProfileBackCallback(this)

    init {
        // Регистрация каллбэков кнопки "Назад"
        val componentContext = context.context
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
        val closeRequestState = viewModel.closeRequest.collectAsState()
        val isCloseDialogVisibleState = isCloseDialogVisible.collectAsState()

        // Обработка сигнала закрытия формы
        if (closeRequestState.value) {
            // Показать уведомление об успешном сохранении
            val messageId = EditProfileChangesSavedSnackbarVisuals()
            SnackbarManager.show(messageId)

            // Навигация назад после закрытия формы
            screenContext.navigator.pop()
        }

        // Основная отрисовка содержимого
        EditProfileScreen(viewModel, onCloseButtonClick = {
            // Попытка нажать кнопку закрытия - пользователь может потерять несохраненные данные
            if (viewModel.checkIsChanged()) {
                // This only opens the dialog. The screen is left later from the dialog's dismiss
                // button, or after a save sets closeRequest.
                isCloseDialogVisible.value = true
            } else {
                screenContext.navigator.pop()
            }
        }, modifier = modifier)

        // Диалог подтверждения закрытия без сохранения изменений
        if (isCloseDialogVisibleState.value) {
            // Saving from the dialog does not pop here. The screen closes through the closeRequest
            // branch once the save sets that flag.
            CloseWithoutSavingConfirmationDialog(
                onDismiss = {
                    isCloseDialogVisible.value = false
                },
                onDismissButtonClick = {
                    screenContext.navigator.pop()
                },
                onSave = {
                    viewModel.onSaveButtonClick()
                }
            )
        }
    }
}
