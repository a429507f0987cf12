/*
 * Deferred factory that holds the initial and selected millis, selectable dates, display mode,
 * config and locale; each invoke builds a new RemoteSerializer from them in that order, so
 * repeated calls never share one instance.
 */
package app.compose.screens;

import callback.Callback2;

import java.util.Locale;

/**
 * Creates a new RemoteSerializer from the captured values.
 */
public final class DatePickerStateFactory implements Callback2 {
    public final Locale locale;
    /**
     * Boxed Long, so null can be captured and is forwarded unchanged.
     */
    public final Long initialMillis;
    public final qf.l_2 selectableDates;
    public final Long selectedMillis;
    public final int displayMode;
    public final SpeakerRole config;

    public DatePickerStateFactory(
        Long initialMillis, Long selectedMillis, qf.l_2 selectableDates,
        int displayMode, SpeakerRole config, Locale locale) {
        this.initialMillis = initialMillis;
        this.selectedMillis = selectedMillis;
        this.selectableDates = selectableDates;
        this.displayMode = displayMode;
        this.config = config;
        this.locale = locale;
    }

    @Override
    public Object invoke() {
        Locale loc = locale;
        return new RemoteSerializer(
                initialMillis, selectedMillis, selectableDates, displayMode, config, loc);
    }
}
