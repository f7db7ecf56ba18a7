package com.fenritec.utils

/**
 * Equality and hashCode compare both coordinates as exact Double values.
 */
data class Location(val lat: Double, val lng: Double)
