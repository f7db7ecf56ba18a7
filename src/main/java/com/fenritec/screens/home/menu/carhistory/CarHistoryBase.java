/*
 * Declares an empty abstract class; it holds no fields or methods.
 */
package com.fenritec.screens.home.menu.carhistory;

abstract public class CarHistoryBase {
}
