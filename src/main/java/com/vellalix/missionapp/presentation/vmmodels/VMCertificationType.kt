package com.vellalix.missionapp.presentation.vmmodels

class VMCertificationType(var id: String = "", var name: String? = "") {
    /**
     * Identity is the id alone, and hashCode matches it.
     */
    override fun equals(other: Any?): Boolean {
        return other is VMCertificationType && other.id == id
    }

    override fun hashCode(): Int = id.hashCode()
}
