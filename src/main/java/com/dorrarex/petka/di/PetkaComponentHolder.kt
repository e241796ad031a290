package com.dorrarex.petka.di

import app.core.AppGraph
import app.core.ComponentHolder

/**
 * The one holder of the application's component. PetkaApplication builds the component into it once;
 * the classes the system builds read it with requireComponent().
 */
object PetkaComponentHolder : ComponentHolder<AppGraph>()
