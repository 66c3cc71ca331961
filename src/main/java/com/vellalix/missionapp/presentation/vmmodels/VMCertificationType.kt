package com.vellalix.missionapp.presentation.vmmodels

class VMCertificationType(var id: String = "", var name: String? = "") {
    /**
     * Identity is the id alone; hashCode is not overridden to match.
     */
    override fun equals(other: Any?): Boolean {
        return other is VMCertificationType && other.id == id
    }
}
