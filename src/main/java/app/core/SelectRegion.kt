package app.core

/**
 * Выбор региона
 */
data class SelectRegion(
    val component: MykChooseRegionComponent,
) : Marker7
