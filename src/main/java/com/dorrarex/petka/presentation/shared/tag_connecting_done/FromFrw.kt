/*
 * Navigation source value for the Frw origin, serialized under the fixed name given rather than
 * its own qualified name.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting_done

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorrarex.petka.presentation.shared.tag_connecting_done.TagConnectingDoneNavigationSource.FromFrw")
internal data object FromFrw : TagConnectingDoneNavigationSource
