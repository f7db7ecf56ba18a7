/*
 * Empty abstract base class with no members, so subclasses inherit nothing from it.
 */
package com.fenritec.screens.home.history;

public abstract class HistoryBase {
}
