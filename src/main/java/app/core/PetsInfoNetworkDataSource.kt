package app.core

/**
 * The user's pets on the pets API server.
 */
interface PetsInfoNetworkDataSource
