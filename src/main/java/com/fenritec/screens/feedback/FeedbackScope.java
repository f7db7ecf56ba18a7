/*
 * Scope annotation: one FeedbackComponent instance shares each binding marked with it.
 */
package com.fenritec.screens.feedback;

import javax.inject.Scope;

@Scope
public @interface FeedbackScope {
}
