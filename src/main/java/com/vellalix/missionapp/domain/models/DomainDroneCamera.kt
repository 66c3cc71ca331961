package com.vellalix.missionapp.domain.models

/**
 * A camera without a name gets an empty one.
 */
class DomainDroneCamera(var id: String = "",
                        name: String? = null) {
    /**
     * The property is never null, even though the constructor parameter may be.
     */
    var name: String = name ?: ""
}
