package com.dorrarex.petka.domain.initialization

/**
 * The application's initialization interactor as its callers (the application, the launcher, the
 * start's steps) see it: the one InitializationInteractorHelper the component builds.
 */
typealias AppInitializationInteractor = InitializationInteractorHelperImpl
