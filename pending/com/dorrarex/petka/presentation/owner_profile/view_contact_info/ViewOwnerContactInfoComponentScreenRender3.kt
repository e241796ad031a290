package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import com.dorrarex.petka.presentation.owner_profile.profile.OwnerProfileComponentScreenParams
import app.core.ComposeState
import app.core.OwnerContactInfo
import kotlinx.coroutines.CoroutineScope

class ViewOwnerContactInfoComponentScreenRender3(
  private val screen: ViewOwnerContactInfoComponentScreen,
  private val ownerContactInfoState: ComposeState<OwnerContactInfo?>
) : suspend (CoroutineScope) -> Unit {
  /**
   * The state is read once per call. If the value turns null later, nothing navigates unless this
   * runs again.
   */
  override suspend fun invoke(
    p1: CoroutineScope
  ) {
    // Without contact info there is nothing to show, so go back to the profile
    if (ownerContactInfoState.value == null) {
      screen.context2.navigator.navigate(OwnerProfileComponentScreenParams, null)
    }
  }
}
