/*
 * Hosts the owner contact-info creation flow on the main screen: a navigation slot supplies the
 * current child screen, which Render draws inside a full-size themed column. The constructor
 * registers a factory for the done screen, whose completion closes this navigator, and Render also
 * closes the navigator once the slot is empty.
 */
package com.dorrarex.petka.presentation.main_screen.owner_contact_info_creation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done.OwnerContactInfoCreationDoneComponentScreen
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done.OwnerContactInfoCreationDoneComponentScreenParams
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen
import app.core.MainScreenOwnerContactInfoCreationHost
import app.core.NavigatorContextDelegate
import app.core.ScreenFactory3

internal class MainScreenOwnerContactInfoCreationComponentScreen(
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this registration
     * happens before childSlot's initializer runs.
     */
    init {
        // The factory uses only the context argument and ignores the other two.
        navigator.registerScreenFactory(OwnerContactInfoCreationDoneComponentScreenParams::class, ScreenFactory3 { contextValue, _, _ ->
            createDoneComponent(
                contextValue = contextValue,
            )
        })
    }

    private val childSlot = childNavigationSlot(
        MainScreenOwnerContactInfoCreationHost,
        { OwnerContactInfoCreationComponentScreenParams },
    )

    private fun createDoneComponent(
        contextValue: NavigatorContextDelegate,
    ) = OwnerContactInfoCreationDoneComponentScreen(
        onCompleted = { navigator.close() },
        context = contextValue,
    )

    @Composable
    override fun Render(modifier: Modifier) {
        val slot by childSlot.subscribeAsState()
        // An empty slot gives null here, while a non-null instance that is not a BaseScreen throws
        // ClassCastException.
        val childInstance = slot.child?.instance as BaseScreen?

        // Leaves this screen once the slot no longer holds a child.
        LaunchedEffect(childInstance) {
            if (childInstance == null) {
                navigator.close()
            }
        }

        // The modifier passed to Render sizes and colours only this column; the child is rendered
        // with a fresh Modifier.
        Column(
            modifier = modifier.fillMaxSize()
                .background(LocalUiKitColors.current.background, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                childInstance?.Render(Modifier)
            },
        )
    }
}
