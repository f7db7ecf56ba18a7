/*
 * Declares an empty abstract base type that adds no fields or behavior.
 */
package com.fenritec.screens.web;

public abstract class WebScreenBase {
}
