/*
 * Keeps an ItemSnapshot of ComposableLambdas that starts from EmptyList. add builds a new list
 * with the lambda appended and swaps in a new snapshot rather than changing the old one.
 */
package app.ui.table;

import kotlin.collections.EmptyList;

import java.util.Collection;

import androidx.compose.runtime.internal.ComposableLambda;

public final class StateList {

    public ItemSnapshot items = new ItemSnapshot(EmptyList.INSTANCE);

    public final void add(ComposableLambda composableLambda) {
        this.items = new ItemSnapshot(kotlin.collections.CollectionsKt.plus((Collection) this.items.values, composableLambda));
    }
}
