/*
 * Empty abstract type for the security screen.
 */
package com.fenritec.screens.home.settings.usersecurity;

public abstract class SecurityBase {
}
