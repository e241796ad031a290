package app.core

/** The region interactor's name for [RegionRepository]. */
typealias RegionProvider = RegionRepository
