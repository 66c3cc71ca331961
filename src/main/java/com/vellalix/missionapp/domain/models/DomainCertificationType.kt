/*
 * Certification type identified by its name only, so same-named types with different ids count as
 * one.
 */
package com.vellalix.missionapp.domain.models

class DomainCertificationType(var id: String = "",
                              var name: String? = null) {

    /**
     * Equality compares name only, as DataCertificationType does.
     */
    override fun equals(other: Any?): Boolean {
        return other is DomainCertificationType && other.name.equals(this.name)
    }

    /**
     * Consistent with equals: a null name hashes to 0, and two null names are equal.
     */
    override fun hashCode(): Int = name?.hashCode() ?: 0
}
