package app.core

/** How the wizard signs in by itself (with a linked app's registration data, or a device token). */
interface AutoLoginAction2
