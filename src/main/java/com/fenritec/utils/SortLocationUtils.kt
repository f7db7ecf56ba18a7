/*
 * Computes haversine distances and orders lists of transport window elements or parking spots by
 * ascending distance from a reference point. Each comparison recomputes both distances, and the
 * returned list is new, leaving the input list unchanged.
 */
package com.fenritec.utils

import com.fenritec.api.model.transport.WindowElementTransport
import com.fenritec.api.response.LocationsSpot

// Great-circle distance in meters; 0 when the first point has a zero coordinate.
fun haversine(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    // When the reference has a zero coordinate, every item ties at 0. Because sortedWith is
    // stable, the list then keeps its original order.
    if (lat1 == 0.0 || lng1 == 0.0) return 0.0

    val earthRadiusMeters = 6371000.0

    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val lat1Radians = Math.toRadians(lat1)
    val lat2Radians = Math.toRadians(lat2)
    // a is the squared half-chord. Example: one degree of latitude gives dLat ≈ 0.017453, a ≈
    // 7.615e-5, c ≈ 0.017453 rad, about 111195 m.
    val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
            Math.cos(lat1Radians) * Math.cos(lat2Radians) *
            Math.sin(dLng / 2) * Math.sin(dLng / 2)
    val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))

    return earthRadiusMeters * c
}

/**
 * Items are ordered by their latitude and longitude, nearest first.
 */
fun sortLocationsByDistance(referenceLocation: Location, locations: MutableList<WindowElementTransport>): List<WindowElementTransport> {
    return locations.sortedWith(object : Comparator<WindowElementTransport> {
        override fun compare(a: WindowElementTransport, b: WindowElementTransport): Int {
            val distA = haversine(referenceLocation.lat, referenceLocation.lng, a.latitude, a.longitude)
            val distB = haversine(referenceLocation.lat, referenceLocation.lng, b.latitude, b.longitude)
            return compareValues(distA, distB)
        }
    })
}

/**
 * Same ordering over lat and lng, with the result copied into an ArrayList.
 */
fun sortParkingLocationsByDistance(referenceLocation: Location, locations: MutableList<LocationsSpot>): ArrayList<LocationsSpot> {
    return locations.sortedWith(object : Comparator<LocationsSpot> {
        override fun compare(a: LocationsSpot, b: LocationsSpot): Int {
            val distA = haversine(referenceLocation.lat, referenceLocation.lng, a.lat, a.lng)
            val distB = haversine(referenceLocation.lat, referenceLocation.lng, b.lat, b.lng)
            return compareValues(distA, distB)
        }
    }).toCollection(ArrayList())
}
