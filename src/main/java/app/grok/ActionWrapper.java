/*
 * Adapts a one-argument action into a no-argument callback bound to one ModelItem, so a click can
 * report that item. Item fields are read when invoke runs, not at construction, and each call
 * returns kotlin.Unit.INSTANCE.
 */
package app.grok;

import kotlin.jvm.functions.Function1;

/**
 * classId 0 sends an OnModelClicked built from item.id, and any other classId sends item.tags.
 */
public final class ActionWrapper implements kotlin.jvm.functions.Function0<Object> {

    public final int classId;
    public final Function1 action;
    public final ModelItem item;

    public ActionWrapper(Function1 action, ModelItem item, int classId) {
        this.classId = classId;
        this.action = action;
        this.item = item;
    }

    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.action.invoke(new OnModelClicked(this.item.id));
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke(this.item.tags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
