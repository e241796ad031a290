package ru.drabeno.core.navigation

/** Something handed to a screen when it is opened (or a result handed back to it). */
interface ScreenIntent
