package app.core

/** The params of a screen the main screen's host may show; its screen is in no file, so nothing opens it. */
data object OnboardingScreenParams : ScreenParams
