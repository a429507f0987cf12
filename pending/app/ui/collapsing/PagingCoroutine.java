/*
 * Coroutine that watches a paging source's loaded list and launches a follow-up coroutine for the
 * newest item when the list has grown. The shared int state holds the size seen on the previous
 * run, so each run compares against it and then overwrites it. The follow-up receives the newest
 * item, the chat event, the paging source, the page index and the loader state.
 */
package app.ui.collapsing;

import app.animation2.AnimationUtilsKt;

import app.chat.ClearChatEvent;

import app.generation.VideoGenerationResult;

import app.imageedit.EditItem;

import app.util.collections.CollectionsHelper;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PagingCoroutine extends SuspendLambda implements Function2 {
    public final ClearChatEvent state;
    public final MutableIntState counter;
    public final int pageIndex;
    public final VideoGenerationResult pagingSource;
    public final CoroutineScope scope;
    public final MutableState loader;

    public PagingCoroutine(VideoGenerationResult videoGenerationResult, CoroutineScope coroutineScope, MutableIntState mutableIntState, ClearChatEvent clearChatEvent, int i, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.pagingSource = videoGenerationResult;
        this.scope = coroutineScope;
        this.counter = mutableIntState;
        this.state = clearChatEvent;
        this.pageIndex = i;
        this.loader = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured field into a new instance bound to the given continuation, so each
        // start runs on its own object.
        return new PagingCoroutine(this.pagingSource, this.scope, this.counter, this.state, this.pageIndex, this.loader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once. The body never suspends, so the
        // result is always Unit.
        PagingCoroutine pagingCoroutine = (PagingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pagingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value holds a failure, it is rethrown here before any state is read.
        AnimationUtilsKt.throwIfFailure(obj);
        List list = (List) this.pagingSource.getPages();
        Unit unit = Unit.INSTANCE;
        // A null page list leaves the counter untouched, so the next non-null list is compared
        // with the older size.
        if (list == null) {
            return unit;
        }
        SnapshotMutableIntStateImpl countState = (SnapshotMutableIntStateImpl) this.counter;
        int iCount = countState.getIntValue();
        int size = list.size();
        // The new size is stored before the comparison, so the next run measures growth from this
        // size.
        countState.setIntValue(size);
        // Only react when the list grew after an initial, non-empty load.
        if (size > iCount && iCount != 0) {
            // For example, with the counter at 10 and 12 items, the item at index 11 is launched.
            // With the counter at 0 and 12 items, no launch happens because that is the first
            // load. With the counter at 12 and 12 items, nothing happens.
            CoroutineLauncher.launch$default(this.scope, null, null, new FeedbackSheetState((EditItem) list.get(CollectionsHelper.lastIndex(list)), this.state, this.pagingSource, this.pageIndex, this.loader, null), 3);
        }
        return unit;
    }
}
