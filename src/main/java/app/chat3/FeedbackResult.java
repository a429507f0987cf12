/*
 * Feedback subtype whose subclasses each supply their string wire name.
 */
package app.chat3;


public abstract class FeedbackResult extends Feedback {

    public abstract String wireName();
}
