package app.grok;

import keys.ModelKey;
import kotlin.jvm.functions.Function1;

/**
 * classId 0 sends a ModelKey built from item.id, and any other classId sends item.tags.
 */
public final class ActionWrapper implements kf.a_2 {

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
                this.action.invoke(new ModelKey(this.item.id));
                return Ue.J_2.a;
            default:
                // tags is passed as is, not wrapped.
                this.action.invoke(this.item.tags);
                return Ue.J_2.a;
        }
    }
}
