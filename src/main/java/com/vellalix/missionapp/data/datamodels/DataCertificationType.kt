/*
 * Holds a certification type whose equality depends only on its name, not on its id.
 */
package com.vellalix.missionapp.data.datamodels

class DataCertificationType(var id: String = "",
                            var name: String? = null) {

    /**
     * Two null names compare equal, because Kotlin's nullable String equals returns true for a
     * null receiver only when the argument is also null.
     */
    override fun equals(other: Any?): Boolean {
        return other is DataCertificationType && other.name.equals(this.name)
    }
}
