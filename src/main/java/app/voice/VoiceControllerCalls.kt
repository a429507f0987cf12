/*
 * Thin extension aliases that let the voice controller call the analytics tracker and read a
 * failure result under its own names. Each one forwards to a single call, unchanged.
 */
package app.voice

import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import app.result.FailureResult

// The forms in which the voice controller calls the analytics tracker and a call's result.

/** The session goes on in the background: a background usage span starts. */
internal fun AnalyticsTracker.pauseSession(background: Boolean) = startUamsTimer(background)

/** Back in the foreground: the background usage span is reported. */
internal fun AnalyticsTracker.resumeSession(background: Boolean) = trackUamsActive(background)

/**
 * Forwards the event and its string properties as they are.
 */
internal fun AnalyticsTracker.track(event: AnalyticsEvent, props: Map<String, String>) = trackEvent(event, props)

/** The failure's cause; null for a success. */
internal fun FailureResult<*>.error(): Throwable? = exceptionOrNull()
