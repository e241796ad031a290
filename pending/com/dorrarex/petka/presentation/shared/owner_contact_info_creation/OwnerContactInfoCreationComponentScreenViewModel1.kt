/*
 * Factory lambda that builds the screen's view model in create mode, tagging analytics with the
 * owner profile source.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

import app.core.OwnerContactInfoCreateOrEditViewModelFactory
import com.dorrarex.petka.domain.analytics.owner_profile.OwnerContactInfoAnalyticsSource
import ru.drabeno.core.decompose.components.ViewModel

private class OwnerContactInfoCreationComponentScreenViewModel1(
  private val viewModelFactory: OwnerContactInfoCreateOrEditViewModelFactory,
) : Function0<ViewModel>
    {
  public override fun invoke():
      ViewModel {
    val analyticsSource = OwnerContactInfoAnalyticsSource.OWNER_PROFILE
    // The factory result is cast to ViewModel, so any other return type fails here with a
    // ClassCastException.
    return viewModelFactory(analyticsSource = analyticsSource, isCreateMode = true) as ViewModel
  }
}
