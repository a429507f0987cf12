/*
 * Runs as a coroutine that turns an optional epoch-millisecond timestamp into a text field value.
 * If the timestamp is present, it gets a formatter for the format's pattern and locale through the
 * calendar's formatter cache. It then formats the local date in DateCalendarImpl.zoneId and writes
 * an Item with that text into the state. A null timestamp leaves the state untouched.
 */
package app.compose.screens;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;

import datepicker.DateCalendar;
import datepicker.DateCalendarCompanion;
import datepicker.DateCalendarImpl;
import datepicker.DateInputFormat;
import design.FieldStyle;
import input.Item;
import results.ResultChecks;
import runtime.MutableValue;
import text.SelectionRange;
import textutil.SelectionRanges;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DateFormatLambda extends SuspendLambda implements Function2 {
    public final Long timestamp;
    public final DateCalendar zone;
    public final DateInputFormat chronology;
    public final Locale locale;
    public final MutableValue state;

    public DateFormatLambda(Long l, DateCalendar calendar, DateInputFormat format, Locale locale, MutableValue valueState, Continuation continuation) {
        super(2, continuation);
        this.timestamp = l;
        this.zone = calendar;
        this.chronology = format;
        this.locale = locale;
        this.state = valueState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Locale locale = this.locale;
        MutableValue valueState = this.state;
        return new DateFormatLambda(this.timestamp, this.zone, this.chronology, locale, valueState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DateFormatLambda lambda = (DateFormatLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned, because the body has no
        // suspension points and runs to completion here.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any formatting is done.
        ResultChecks.throwOnFailure(obj);
        Number value = this.timestamp;
        if (value != null) {
            long longValue = value.longValue();
            DateInputFormat format = this.chronology;
            // The cast requires the calendar to be a DateCalendarImpl, whose formatterCache map is
            // handed to formatterFor.
            DateCalendar calendar = (DateCalendarImpl) this.zone;
            DateCalendarCompanion companion = DateCalendarImpl.Companion;
            LinkedHashMap b = calendar.formatterCache;
            companion.getClass();
            DateTimeFormatter formatter = DateCalendarCompanion.formatterFor(format.pattern, this.locale, b);
            // The date is taken in zoneId, so a timestamp near midnight UTC can map to a different
            // calendar day depending on that zone.
            LocalDate localDate = Instant.ofEpochMilli(longValue).atZone(DateCalendarImpl.zoneId).toLocalDate();
            String s = localDate.format(formatter);
            long selection;
            // An empty formatted string uses SelectionRange.EMPTY. Otherwise the selection
            // collapses at the end of the text, so a ten-character date gives
            // SelectionRanges.of(10, 10).
            if (s.length() == 0) {
                SelectionRange.Companion.getClass();
                selection = SelectionRange.EMPTY;
            } else {
                selection = SelectionRanges.of(s.length(), s.length());
            }
            Item item = new Item(4, selection, s);
            FieldStyle fieldStyle = DateInputDefaults.fieldStyle;
            MutableValue state = this.state;
            state.setValue(item);
        }
        return Unit.INSTANCE;
    }
}
