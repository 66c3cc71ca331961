/*
 * Process-wide holder for the presentation component. It must be assigned before any read, or the
 * lateinit access throws.
 */
package com.vellalix.missionapp.dagger

object PresoLayer {

    lateinit var presoComponent: PresoComponent
        get

}
