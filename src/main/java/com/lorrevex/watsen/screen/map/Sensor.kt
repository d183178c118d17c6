/*
 * Carries one sensor entry nested in a point's sensorsArray. The nullable types mark fields the
 * response may omit.
 */
package com.lorrevex.watsen.screen.map

data class Sensor(
    val id: Long,
    val termo: Int,
    val termo1: String,
    val termo2: String?,
    val termo3: String?,
    val waves: String?,
    val vcc: Float?,
    val sig: String?,
    val lat: String?,
    val lng: String?,
    val created: Long
)
