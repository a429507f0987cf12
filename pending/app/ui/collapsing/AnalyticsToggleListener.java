/*
 * Reacts to a Boolean passed as the single argument, with the behaviour fixed by the index given
 * at construction. Index 0 turns the "imagine" feature on for true and off for false; any other
 * index records the camera-roll gate event only for true.
 */
package app.ui.collapsing;

import app.feedback.AnalyticsEvent;
import app.feedback.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnalyticsToggleListener implements Function1 {
    public final int index;
    public final AnalyticsTracker logger;

    public AnalyticsToggleListener(AnalyticsTracker analyticsTracker, int i) {
        this.index = i;
        this.logger = analyticsTracker;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 makes a tracker call for both values, while the other indexes do nothing when
        // the value is false.
        switch (this.index) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    this.logger.enableFeature("imagine");
                } else {
                    this.logger.disableFeature("imagine");
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    AnalyticsTracker.track$default(this.logger, AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_SHOWN, null, null, 14);
                }
                return Unit.INSTANCE;
        }
    }
}
