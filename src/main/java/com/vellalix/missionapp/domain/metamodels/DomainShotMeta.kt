/*
 * Describes one shot: an optional name, an id and a Markdown description.
 */
package com.vellalix.missionapp.domain.metamodels

/**
 * As a data class, its equality and hashCode include the mutable descriptionMarkdown.
 */
data class DomainShotMeta(
    val shotName: String?,
    val id: String,
    var descriptionMarkdown: String
)
