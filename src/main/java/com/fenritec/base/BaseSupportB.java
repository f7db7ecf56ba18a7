/*
 * Declares an empty abstract class with no members at all.
 */
package com.fenritec.base;

public abstract class BaseSupportB {
}
