/*
 * Empty abstract type with no members.
 */
package com.fenritec.screens.home.menu.recharge.summary;

public abstract class RechargeSummaryMarker {}
