/*
 * Declares an empty abstract type with no members of its own.
 */
package com.fenritec.screens.home.menu.emoney;

public abstract class EmoneyBase {

}
