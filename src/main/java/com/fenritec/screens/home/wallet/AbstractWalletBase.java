/*
 * Empty abstract class with no members, so it adds no state or behavior.
 */
package com.fenritec.screens.home.wallet;

public abstract class AbstractWalletBase {
}
