/*
 * Continuation object that records the resumed result and re-enters
 * ImageFeedCollector.refreshImageTabState with itself.
 */
package app.chat.screen;

import app.grok.feed.ImageFeedCollector;

import app.session.SessionState;

import coroutines.Continuation;

public final class ResumeContinuation extends coroutines.impl.Continuation {
    public int label;
    public SessionState state;
    public Object result;
    public final ImageFeedCollector owner;
    public boolean failed;

    public ResumeContinuation(ImageFeedCollector imageFeedCollector, Continuation continuation) {
        super(continuation);
        this.owner = imageFeedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and keeps the lower bits, so a label of 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        Object state = this.owner.refreshImageTabState(null, this);
        return state;
    }
}
