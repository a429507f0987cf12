/*
 * No-argument callback that sends one fixed event to an image feed component. The event is chosen
 * by the index given at construction: 0 share, 1 download, 2 message action, 3 retry, and anything
 * else dismiss.
 */
package app.ui.collapsing;

import app.imagefeed.ImageFeedComponent;

import app.imagefeed2.DismissEvent;
import app.imagefeed2.DownloadEvent;
import app.imagefeed2.ImageSource;
import app.imagefeed2.MessageActionEvent;
import app.imagefeed2.RetryEvent;
import app.imagefeed2.ShareEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenEventSender implements Function0 {
    public final int index;
    public final ImageSource eventHolder;

    public ScreenEventSender(ImageSource imageSource, int i) {
        this.index = i;
        this.eventHolder = imageSource;
    }

    @Override
    public final Object invoke() {
        // Indexes outside 0 to 3, such as 7 or -1, send dismiss. The source is cast to
        // ImageFeedComponent on each call, so any other ImageSource fails with ClassCastException
        // when the callback runs rather than when it is built.
        switch (this.index) {
            case 0:
                ((ImageFeedComponent) this.eventHolder).handleEvent(ShareEvent.INSTANCE);
                break;
            case 1:
                ((ImageFeedComponent) this.eventHolder).handleEvent(DownloadEvent.INSTANCE);
                break;
            case 2:
                ((ImageFeedComponent) this.eventHolder).handleEvent(MessageActionEvent.INSTANCE);
                break;
            case 3:
                ((ImageFeedComponent) this.eventHolder).handleEvent(RetryEvent.INSTANCE);
                break;
            default:
                ((ImageFeedComponent) this.eventHolder).handleEvent(DismissEvent.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
