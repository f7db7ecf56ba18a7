/*
 * Empty abstract class that declares no members or behaviour.
 */
package com.fenritec.screens.deeplink;

public abstract class DeeplinkBase {}
