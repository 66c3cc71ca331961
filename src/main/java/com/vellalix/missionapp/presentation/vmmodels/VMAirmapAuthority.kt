package com.vellalix.missionapp.presentation.vmmodels

/**
 * Mirrors DomainAirmapAuthority.
 */
class VMAirmapAuthority(val id: String?, val name: String?)
