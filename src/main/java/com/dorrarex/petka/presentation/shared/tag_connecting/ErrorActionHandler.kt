/*
 * Maps the error the user acts on to a recovery step. Not-found, foreign-tag, network, hash and
 * generic failures restart the search with an analytics start event; a can't-beep error retries
 * the beep; a tag bound to another pet is transferred; a tag on a lost pet skips the screen.
 * Asynchronous steps are launched, not awaited.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.TagConnectingErrorType
import kotlinx.coroutines.launch
import app.core.ScreenComponent.Companion.launch
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.AlienTagError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.CantBeepError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.ConnectedToALostPet
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.ConnectedToAnotherPetError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.InvalidHashError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.NoInternetError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.NotFoundError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.SomethingWrongError

internal class ErrorActionHandler(
    private val screen: TagConnectingComponentScreen,
) : (TagConnectingErrorType) -> Unit {
    override fun invoke(type: TagConnectingErrorType) {
        val viewModel = screen.viewModel
        when (type) {
            // Singleton errors match by equality with their INSTANCE, while ConnectedToALostPet
            // matches by type, so any of its instances takes that branch.
            NotFoundError.INSTANCE,
            AlienTagError.INSTANCE,
            NoInternetError.INSTANCE,
            InvalidHashError.INSTANCE,
            SomethingWrongError.INSTANCE,
            -> {
                viewModel.analyticsInteractor.trackStart()
                viewModel.scope.launch {
                    viewModel.searchAndConnectTag()
                }
            }

            CantBeepError.INSTANCE -> {
                // Runs through the screen's launch extension rather than viewModel.scope, unlike
                // the other branches.
                screen.launch {
                    screen.viewModel.beepAndComplete()
                }
            }

            ConnectedToAnotherPetError.INSTANCE -> {
                // The tag is read before launching, so the transfer uses the value current when
                // the action fired.
                val ktag = viewModel.connectedKtag

                viewModel.scope.launch {
                    viewModel.transferLatestTag(ktag)
                }
            }

            is ConnectedToALostPet -> {
                screen.onSkip()
            }
        }
    }
}
