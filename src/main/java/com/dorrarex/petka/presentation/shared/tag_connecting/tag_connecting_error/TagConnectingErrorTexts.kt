/*
 * Holds four composable lambdas for each of seven error kinds: title, text, main button and
 * secondary button. Each lambda resolves its string resource only when it is invoked inside
 * composition, not when this object is initialized. This lets non-composable code hold a text and
 * have composable code read it later. @JvmField turns every property into a static field that Java
 * code reads without a getter.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R

/**
 * The texts of the tag connecting errors (title, text, main and secondary button) that the error
 * kinds hand to the full-screen error.
 */
object TagConnectingErrorTexts {
    /**
     * Because each lambda calls stringResource, it may be invoked only from composable code.
     */
    @JvmField val notFoundTitle: @Composable () -> String = { stringResource(R.string.tag_connect_error_not_found_title) }
    @JvmField val notFoundText: @Composable () -> String = { stringResource(R.string.tag_connect_error_not_found_text) }
    /**
     * The main button reuses the generic error dialog's retry string in every group except
     * connectedToAnotherPet.
     */
    @JvmField val notFoundButtonText: @Composable () -> String = { stringResource(R.string.error_dialog_try_again) }
    /**
     * All seven groups use the same skip string for the secondary button.
     */
    @JvmField val notFoundSecondaryButtonText: @Composable () -> String = { stringResource(R.string.tag_connect_error_skip_button) }

    /**
     * Alien tag, invalid hash and cant beep have their own titles and texts but share the generic
     * retry and skip buttons.
     */
    @JvmField val alienTagTitle: @Composable () -> String = { stringResource(R.string.tag_connect_error_alien_tag_title) }
    @JvmField val alienTagText: @Composable () -> String = { stringResource(R.string.tag_connect_error_alien_tag_text) }
    @JvmField val alienTagButtonText: @Composable () -> String = { stringResource(R.string.error_dialog_try_again) }
    @JvmField val alienTagSecondaryButtonText: @Composable () -> String = { stringResource(R.string.tag_connect_error_skip_button) }

    /**
     * No internet reuses the generic error dialog's title and subtitle rather than tag-specific
     * strings; something wrong below does the same.
     */
    @JvmField val noInternetTitle: @Composable () -> String = { stringResource(R.string.error_dialog_no_internet_title) }
    @JvmField val noInternetText: @Composable () -> String = { stringResource(R.string.error_dialog_no_internet_subtitle) }
    @JvmField val noInternetButtonText: @Composable () -> String = { stringResource(R.string.error_dialog_try_again) }
    @JvmField val noInternetSecondaryButtonText: @Composable () -> String = { stringResource(R.string.tag_connect_error_skip_button) }

    @JvmField val invalidHashTitle: @Composable () -> String = { stringResource(R.string.tag_connect_error_invalid_hash_title) }
    @JvmField val invalidHashText: @Composable () -> String = { stringResource(R.string.tag_connect_error_invalid_hash_text) }
    @JvmField val invalidHashButtonText: @Composable () -> String = { stringResource(R.string.error_dialog_try_again) }
    @JvmField val invalidHashSecondaryButtonText: @Composable () -> String = { stringResource(R.string.tag_connect_error_skip_button) }

    /**
     * Generic dialog strings here as well, so editing those resources changes this screen too.
     */
    @JvmField val somethingWrongTitle: @Composable () -> String = { stringResource(R.string.error_dialog_something_wrong_title) }
    @JvmField val somethingWrongText: @Composable () -> String = { stringResource(R.string.error_dialog_something_wrong_subtitle) }
    @JvmField val somethingWrongButtonText: @Composable () -> String = { stringResource(R.string.error_dialog_try_again) }
    @JvmField val somethingWrongSecondaryButtonText: @Composable () -> String = { stringResource(R.string.tag_connect_error_skip_button) }

    @JvmField val cantBeepTitle: @Composable () -> String = { stringResource(R.string.tag_connect_error_cant_beep_title) }
    @JvmField val cantBeepText: @Composable () -> String = { stringResource(R.string.tag_connect_error_cant_beep_text) }
    @JvmField val cantBeepButtonText: @Composable () -> String = { stringResource(R.string.error_dialog_try_again) }
    @JvmField val cantBeepSecondaryButtonText: @Composable () -> String = { stringResource(R.string.tag_connect_error_skip_button) }

    /**
     * This is the only group with a tag-specific main button, and none of its texts include the
     * pet's name.
     */
    @JvmField val connectedToAnotherPetTitle: @Composable () -> String = { stringResource(R.string.tag_connect_error_connected_to_another_pet_title) }
    @JvmField val connectedToAnotherPetText: @Composable () -> String = { stringResource(R.string.tag_connect_error_connected_to_another_pet_text) }
    /**
     * Instead of retry, the main action here is moving the tag.
     */
    @JvmField val connectedToAnotherPetButtonText: @Composable () -> String = { stringResource(R.string.tag_connect_error_move_tag_button) }
    @JvmField val connectedToAnotherPetSecondaryButtonText: @Composable () -> String = { stringResource(R.string.tag_connect_error_skip_button) }
}
