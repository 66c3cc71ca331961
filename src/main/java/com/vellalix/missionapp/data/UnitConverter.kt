package com.vellalix.missionapp.data

/**
 * The measurement systems a pilot can choose; each is stored by its index.
 */
object UnitConverter {

    /**
     * These index values are what gets stored. Renumbering them changes the meaning of stored
     * choices.
     */
    enum class Unit(val index: Int) {
        METRIC(0),
        IMPERIAL(1)
    }

    /**
     * An unknown index gives the default, imperial.
     */
    fun fromIndex(index: Int): Unit = Unit.values().firstOrNull { it.index == index } ?: Unit.IMPERIAL
}
