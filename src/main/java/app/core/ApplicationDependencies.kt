package app.core

import android.app.Application

/** What the application hands to its component: itself. */
class ApplicationDependencies(val application: Application)
