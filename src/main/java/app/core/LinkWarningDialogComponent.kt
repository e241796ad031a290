package app.core

import com.dorrarex.platform.components.common.ui.ComposeComponent

/** The agreement's warning before a third-party link is opened. */
interface LinkWarningDialogComponent : ComposeComponent
