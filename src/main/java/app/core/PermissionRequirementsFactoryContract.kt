package app.core

/** Works out what a feature still needs from the user (permissions, services). */
interface PermissionRequirementsFactoryContract
