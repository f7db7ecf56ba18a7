/*
 * Empty abstract base type with no members.
 */
package com.fenritec.screens.home.menu.recharge.summary;

public abstract class RechargeSummaryBase {}
