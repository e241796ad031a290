package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dorrarex.platform.components.bletags.localsearch.impl.presentation.TagOwnerContactsComponent

/** Builds the owner's contacts block of a lost pet's card over the application context. */
class TagOwnerContactsComponentFactory(private val context: android.content.Context) {
    fun create(contacts: TagOwnerContacts, onContactClick: () -> Unit, backgroundColor: @Composable () -> Color): TagOwnerContactsComponent =
        TagOwnerContactsComponent(context, contacts, onContactClick, backgroundColor)
}
