/*
 * Names the seven initialization stages, PRIMARY through ALL, as enum constants.
 */
package com.torvodor.domain.initialization

enum class InitializationStage {
    PRIMARY,
    NATIVE,
    LICENSING,
    EULA_ACCEPTED,
    SDK,
    UCP,
    ALL
}
