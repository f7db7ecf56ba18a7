/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.fenritec.screens.home.menu.busStations;

abstract public class BusStationsBase {
}
