/*
 * Bundles many unrelated no-argument callbacks into one class: selector picks a branch of invoke,
 * and target is cast to whatever type that branch needs. Each branch either returns a value read
 * from or built out of target, or runs a side effect and returns Unit. Any selector above 21, or
 * any negative one, falls to the default branch, which completes target as a Deferred with false.
 * Pairing a selector with a target of the wrong type fails with ClassCastException at the branch's
 * first cast.
 */
package app.compose.vector;

import stream.ConnectionState;
import stream.StreamState;

import prompt.FetchPersistedDataSubtaskCompanion;
import prompt.PromptSerializer;

import base.Pair2;
import base.Unit;

import app.voice.VoiceActionCallback;

import app.imagefeed2.ChatEvent;

import app.dispatch4.StateHolder;

import app.otp.ui.FocusZoomNode;

import app.mediaheader.Enabled;
import app.mediaheader.MediaHeaderState;

import app.animation.TransitionDefaults;
import app.animation.TransitionNode;
import app.animation.TransitionState;

import app.chat.util.DismissEvent;
import app.chat.util.EntityCompanion;
import app.chat.util.FeedbackViewModel;

import feedback.Feedback;

import text.TextSpanStyle;

import latex.Box;
import latex.EmptyBox;
import latex.FontSet;
import latex.Formula;
import latex.FormulaIcon;
import latex.FormulaRoot;
import latex.RenderEnvironment;

import action.ActionHolder;
import async.CoroutineScope;
import async.Deferred;
import client.ClientHolder;
import config.WorkConfiguration;
import enqueue.EnqueueHelper;
import geometry.PackedOffset;
import geometry.PackedSize;
import graphics.RenderColor;
import handler.EventHandler;
import layout.SizedContent;
import logging.LogException;
import logging.LogLevel;
import logging.Logger2;
import logging.LoggerRegistry;
import markup.LatexSpec;
import model.ValueHolder;
import panel.PanelController;
import request.RequestContext;
import results.ResultHolder;
import results.ResultUnwrapper;
import store.Store;
import work.Scheduling;
import work.WorkChain;
import work.WorkRuntime;

import androidx.work.impl.WorkDatabase;

import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.inbox.InboxViewModel;
import io.intercom.android.sdk.survey.QuestionState;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.tickets.create.data.TicketRepository;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements callback.Callback2 {
    /**
     * Chooses the branch of invoke; it is fixed at construction, so one instance always runs the
     * same branch.
     */
    public final int selector;
    /**
     * Receiver for the chosen branch; its required type varies by selector, and case 10 is the
     * only branch that checks it for null.
     */
    public final Object target;

    public DispatchLambda(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int compositeSelector = this.selector;
        Object receiver = this.target;
        Object result = null;
        // Shared return value for the branches that run only for their side effects.
        Unit unit = Unit.INSTANCE;
        switch (compositeSelector) {
            case 0:
                return (Store) ((RequestContext) receiver).options.storeLazy.getValue();
            case 1:
                ((VoiceActionCallback) ((ActionHolder) receiver).action.callback).invoke();
                return unit;
            case 2:
                ClientHolder clientHolder = (ClientHolder) receiver;
                return clientHolder.client.create();
            case 3:
                return HelpCenterViewModel.a((HelpCenterViewModel) receiver);
            case 4:
                return InboxViewModel.a((InboxViewModel) receiver);
            case 5:
                return QuestionState.a((QuestionState) receiver);
            case 6:
                return TicketsScreenViewModel.a((TicketRepository) receiver);
            case 7:
                EventHandler eventHandler = (EventHandler) receiver;
                ((Function1) eventHandler).invoke(ChatEvent.GoBack);
                return unit;
            case 8:
                // Snapshots the current values of the two animatables as a pair, horizontal offset
                // first and vertical second.
                Pair2 pairVar = new Pair2(((FocusZoomNode) receiver).offsetXAnimatable.currentValue(), ((FocusZoomNode) receiver).offsetYAnimatable.currentValue());
                return pairVar;
            case 9:
                PanelController.refresh((PanelController) receiver);
                return unit;
            case 10:
                PromptSerializer promptSerializer = (PromptSerializer) receiver;
                // A null serializer is skipped; otherwise it is cast to the companion type and
                // run, and Unit is returned either way.
                if (promptSerializer != null) {
                    ((FetchPersistedDataSubtaskCompanion) promptSerializer).run();
                }
                return unit;
            case 11:
                SizedContent sizedContent = (SizedContent) receiver;
                // 9205357640488583168L packs two NaN floats
                if (((PackedSize) sizedContent.sizeState.getValue()).packedValue != 9205357640488583168L) {
                    StateHolder sizeState = sizedContent.sizeState;
                    // Empty sizes also yield null, so the factory is only called with a set,
                    // non-empty packed size; sizeState is read again for each check.
                    if (!PackedSize.isEmpty(((PackedSize) sizeState.getValue()).packedValue)) {
                        result = sizedContent.factory.forSize(((PackedSize) sizeState.getValue()).packedValue);
                    }
                }
                return result;
            case 12:
                WorkChain workChain = (WorkChain) receiver;
                String tag = EnqueueHelper.TAG;
                // Collects the chain's own work IDs so they can be tested against the IDs of its
                // prerequisites.
                HashSet visited = new HashSet<>();
                visited.addAll(workChain.workIds);
                HashSet prerequisites = WorkChain.prerequisiteIds(workChain);
                boolean hasCycle = false;
                Iterator iterator = visited.iterator();
                // A cycle exists when any of the chain's own IDs also appears among its
                // prerequisite IDs; for example, own IDs {a} and prerequisites {a, b} stop the
                // scan at a and throw.
                while (iterator.hasNext()) {
                    if (prerequisites.contains((String) iterator.next())) {
                        hasCycle = true;
                        break;
                    }
                }
                if (!hasCycle) {
                    visited.removeAll(workChain.workIds);
                }
                if (hasCycle) {
                    throw new IllegalStateException("WorkContinuation has cycles (" + workChain + ")");
                }
                WorkRuntime workRuntime = workChain.runtime;
                WorkDatabase workDatabase = workRuntime.database;
                WorkConfiguration configuration = workRuntime.configuration;
                // Validation and enqueue processing share one database transaction; endTransaction
                // in the finally block commits only if setTransactionSuccessful was reached, so an
                // exception from either step rolls both back.
                workDatabase.beginTransaction();
                boolean needsScheduling;
                try {
                    DismissEvent.validate(workDatabase, configuration, workChain);
                    needsScheduling = EnqueueHelper.process(workChain);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // The schedulers run only after the transaction has ended, and only when
                // processing reports that there is work to schedule.
                if (needsScheduling) {
                    Scheduling.schedule(configuration, workRuntime.database, workRuntime.schedulers);
                }
                return unit;
            case 13:
                ((Enabled) (MediaHeaderState) receiver).onBackClicked.invoke();
                return unit;
            case 14:
                return TransitionDefaults.fromContext(((CoroutineScope) receiver).getCoroutineContext());
            case 15:
                TransitionNode transitionNode = (TransitionNode) receiver;
                TransitionState transitionState = transitionNode.transitionState;
                // Copies the transition's current play time onto the node, or resets it to 0 when
                // no transition state is attached.
                transitionNode.playTime = transitionState != null ? ((Number) transitionState.playTimeState.getValue()).longValue() : 0L;
                return unit;
            case 16:
                ConnectionState connectionState = (ConnectionState) ((FeedbackViewModel) receiver).currentState.getValue();
                // Starts from the same packed NaN pair that case 11 tests against; this value is
                // returned when currentState holds null.
                long packedOffset = 9205357640488583168L;
                if (connectionState != null) {
                    packedOffset = StreamState.positionOf(connectionState);
                }
                return new PackedOffset(packedOffset);
            case 17:
                // String.valueOf turns a null value into the text "null" instead of throwing.
                return String.valueOf(((ValueHolder) receiver).value);
            case 18:
                return Answer.MediaAnswer.MediaItem.a((Answer.MediaAnswer.MediaItem) receiver);
            case 19:
                LatexSpec latexSpec = (LatexSpec) receiver;
                try {
                    // Parsing or layout failures land in the catch block, which logs them and
                    // leaves result null, so callers get null rather than an exception.
                    Formula formula = new Formula(latexSpec.latex);
                    RenderColor renderColor = new RenderColor(TextSpanStyle.toArgb(latexSpec.color));
                    // The font set and the icon both use size 50.
                    FontSet fontSet = new FontSet(50.0f);
                    RenderEnvironment environment = new RenderEnvironment();
                    // Every layout field is set explicitly: unbounded width, unit scale and line
                    // spacing, depth 0, and no foreground or background.
                    environment.styleIndex = -1;
                    environment.maxWidth = Float.POSITIVE_INFINITY;
                    environment.scale = 1.0f;
                    environment.depth = 0;
                    environment.font = fontSet;
                    environment.foreground = null;
                    environment.background = null;
                    environment.lineSpacing = 1.0f;
                    environment.alignment = 1;
                    FormulaRoot root = formula.root;
                    // A formula without a root renders as a zero-sized empty box instead of
                    // failing.
                    Box box = root == null ? new EmptyBox(0.0f, 0.0f, 0.0f, 0.0f) : root.createBox(environment);
                    FormulaIcon icon = new FormulaIcon(box, 50.0f);
                    // The color is applied to the finished icon, not through the environment,
                    // whose foreground stays null.
                    icon.color = renderColor;
                    result = icon;
                } catch (Exception e) {
                    LinkedHashMap loggers = LoggerRegistry.loggers;
                    // The message carries the LaTeX source that failed to parse.
                    String string = "Failed to parse latex ".concat(latexSpec.latex);
                    LogException exception = new LogException(LoggerRegistry.format(null, string), e);
                    ArrayList list = new ArrayList<>();
                    // only loggers whose level admits errors
                    for (Object candidate : LoggerRegistry.loggers.values()) {
                        if (((Logger2) candidate).level().compareTo(LogLevel.Error) <= 0) {
                            list.add(candidate);
                        }
                    }
                    // Each selected logger receives the same wrapped exception and message; when
                    // no logger qualifies, the failure is dropped without output.
                    for (Logger2 logger2 : (ArrayList<Logger2>) list) {
                        logger2.log(null, exception, string);
                    }
                }
                return result;
            case 20:
                return (Feedback) ResultUnwrapper.unwrap(((ResultHolder) receiver).result());
            case 21:
                return ((EntityCompanion) receiver).delegate.get();

            default:
                ((Deferred) receiver).complete(Boolean.FALSE);
                return unit;
        }
    }
}
