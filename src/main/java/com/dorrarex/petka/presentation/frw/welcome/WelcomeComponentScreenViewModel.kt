package com.dorrarex.petka.presentation.frw.welcome

import app.core.AgreementsViewModel2
import javax.inject.Provider

/**
 * Returns a factory that resolves the welcome screen ViewModel from [viewModelProvider].
 */
internal fun createViewModel(
    viewModelProvider: Provider<AgreementsViewModel2>,
): () -> AgreementsViewModel2 = { viewModelProvider.get() }
