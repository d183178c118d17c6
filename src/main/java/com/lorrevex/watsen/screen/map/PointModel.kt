/*
 * Carries one map point as Gson decodes it from the points response. Property names must match the
 * JSON keys exactly.
 */
package com.lorrevex.watsen.screen.map

data class PointModel(
    val id: Long,
    val title: String,
    val number: Long,
    val lng: Double,
    val lat: Double,
    val type: String,
    val location: String?,
    val enabled: Boolean,
    val ignore_coords: Boolean,
    val created: Long,
    val updated: Long,
    val sensorsArray: List<Sensor>
)
