package app.core

/** Where the lost pet's tag lookup stands, as the public profile's map description shows it (LostKtagMapDescription). */
interface KtagStatus
