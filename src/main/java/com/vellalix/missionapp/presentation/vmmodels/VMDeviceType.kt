/*
 * Device type view model whose equality and hash use only id, so differences in name or operating
 * system are ignored.
 */
package com.vellalix.missionapp.presentation.vmmodels

class VMDeviceType(
        var id: String = "",
        val name: String = "",
        val operatingSystem: String = "",
        val deviceType: String = "")
{
    override fun equals(other: Any?): Boolean {
        return other is VMDeviceType && other.id == id
    }

    override fun hashCode(): Int = id.hashCode()
}
