package app.ui.table;

import app.util.collections2.CollectionUtils;
import app.util.collections2.EmptyList;

import java.util.Collection;

import lambdas.ComposableLambda;

public final class StateList {

    public ItemSnapshot items = new ItemSnapshot(EmptyList.INSTANCE);

    /**
     * Each add replaces items with a new ItemSnapshot built from the old values plus the lambda.
     * The list starts as EmptyList.
     */
    public final void add(ComposableLambda composableLambda) {
        this.items = new ItemSnapshot(CollectionUtils.plus((Collection) this.items.values, composableLambda));
    }
}
