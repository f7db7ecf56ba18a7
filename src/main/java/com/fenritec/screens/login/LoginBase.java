/*
 * Empty abstract class that declares no members.
 */
package com.fenritec.screens.login;

public abstract class LoginBase {
}
