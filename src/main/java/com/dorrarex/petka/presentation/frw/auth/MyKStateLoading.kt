/*
 * State type for the MyK screen, defining only a serializable Loading value.
 */
package com.dorrarex.petka.presentation.frw.auth

import kotlinx.serialization.Serializable

sealed interface MyKState {
    @Serializable
    data object Loading : MyKState
}
