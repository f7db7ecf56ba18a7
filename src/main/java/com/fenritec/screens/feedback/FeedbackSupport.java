/*
 * Declares an empty abstract class with no members.
 */
package com.fenritec.screens.feedback;

public abstract class FeedbackSupport {
}
