/*
 * Lets lost-pet mapping take the network config under its own name.
 */
package app.core

typealias LostPetMapperConfig = NetworkConfig
