/*
 * Two-argument suspend block that logs the start of video playback. invoke builds a fresh copy
 * through create with the same player state, tracker and video item, then runs invokeSuspend with
 * Unit. invokeSuspend first rethrows a failure result. Only when the captured state is Playing
 * does it send IMAGE_FEED_VIDEO_PLAYBACK_START, with the video's id and URL as metadata. It never
 * suspends and always completes with Unit.
 */
package app.mediaheader;

import scopes.CoroutineScope;

import base.Pair2;
import base.Unit;

import continuations.Continuation;

import app.coroutine.CoroutineIntrinsics;

import app.animation2.AnimationUtilsKt;
import app.feedback.AnalyticsEvent;
import app.feedback.AnalyticsTracker;
import app.grok.imageedit.VideoGenerationState;
import app.ui.compose.ComposeHelpers;

import suspending.ContinuationImpl;

import kotlin.jvm.functions.Function2;

import player.PlayerState;

public final class VideoPlaybackStartCoroutine extends ContinuationImpl implements Function2 {
    public final PlayerState $playbackState;
    public final AnalyticsTracker $analyticsTracker;
    public final VideoGenerationState $videoItem;

    public VideoPlaybackStartCoroutine(PlayerState state, AnalyticsTracker tracker,
            VideoGenerationState item, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        $playbackState = state;
        $analyticsTracker = tracker;
        $videoItem = item;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is not kept; each copy reuses the captured fields with the new
        // continuation.
        return new VideoPlaybackStartCoroutine($playbackState, $analyticsTracker, $videoItem, continuation);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return ((VideoPlaybackStartCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object result = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any logging happens.
        AnimationUtilsKt.throwIfFailure(o);
        // Log the playback start once the player reports Playing
        if ($playbackState == PlayerState.Playing) {
            AnalyticsEvent event = AnalyticsEvent.IMAGE_FEED_VIDEO_PLAYBACK_START;
            String videoId = $videoItem.videoId;
            String videoPath = $videoItem.videoUrl;
            ComposeHelpers.logEventWithMetadata($analyticsTracker, event,
                    new Pair2[]{
                            new Pair2("video_id", videoId),
                            new Pair2("video_url", videoPath)});
        }
        return Unit.INSTANCE;
    }
}
