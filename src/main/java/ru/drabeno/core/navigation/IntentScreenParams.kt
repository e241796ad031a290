package ru.drabeno.core.navigation

import app.core.ScreenParams

/** Params of a screen that takes intents of type [I]. */
interface IntentScreenParams<I : ScreenIntent> : ScreenParams
