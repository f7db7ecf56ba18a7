/*
 * Declares an abstract class with no members, so it adds no behavior to subclasses.
 */
package com.fenritec.view.dialogs;

public abstract class DialogBase {
}
