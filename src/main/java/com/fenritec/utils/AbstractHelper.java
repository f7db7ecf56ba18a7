/*
 * Declares an empty abstract base type with no members of its own.
 */
package com.fenritec.utils;

public abstract class AbstractHelper {
}
