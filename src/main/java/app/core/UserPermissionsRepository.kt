package app.core

/** The user geo source's name for the permissions repository. */
typealias UserPermissionsRepository = PermissionsRepository
