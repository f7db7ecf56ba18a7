package com.fenritec.screens.home.menu.loto;

/**
 * Empty abstract class that declares no fields, methods or constructors.
 */
public abstract class LotoBaseScreen {
}
