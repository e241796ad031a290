/*
 * Feeds each tag connecting error into a preview, one value per error kind.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.core.TagConnectingErrorType

/** Every tag connecting error, one preview each. */
class TagConnectingErrorScreenPreviewProvider : PreviewParameterProvider<TagConnectingErrorType> {
    /**
     * Seven shared instances come first. The lost pet case carries a pet name, so it is built with
     * a sample name.
     */
    override val values: Sequence<TagConnectingErrorType> = sequenceOf(
        NotFoundError.INSTANCE, AlienTagError.INSTANCE, NoInternetError.INSTANCE, InvalidHashError.INSTANCE,
        SomethingWrongError.INSTANCE, CantBeepError.INSTANCE, ConnectedToAnotherPetError.INSTANCE, ConnectedToALostPet("Rex"),
    )
}
