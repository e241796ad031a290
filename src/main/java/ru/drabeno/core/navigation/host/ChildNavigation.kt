package ru.drabeno.core.navigation.host

import app.core.NavigationHost
import app.core.ScreenParams
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * A child stack of this screen under [host]: it shows the params classes registered for that host
 * (registerNavigationHost) and starts with [initialStack]. Back pops it unless [handleBackButton]
 * is false.
 */
fun BaseScreen.childNavigationStack(
    host: NavigationHost,
    handleBackButton: Boolean = true,
    initialStack: () -> List<ScreenParams>,
): Value<ChildStack<ScreenParams, BaseScreen>> =
    navigator.createStackHost(this, host, initialStack, handleBackButton).stack

/**
 * A child slot of this screen under [host], showing at most one of the params classes registered
 * for that host, at first [initialConfiguration] (none when it returns null).
 */
fun BaseScreen.childNavigationSlot(
    host: NavigationHost,
    initialConfiguration: () -> ScreenParams?,
    handleBackButton: Boolean = false,
): Value<ChildSlot<ScreenParams, BaseScreen>> =
    navigator.createSlotHost(this, host, initialConfiguration, handleBackButton).slot
