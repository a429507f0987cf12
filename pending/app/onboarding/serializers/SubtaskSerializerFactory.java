/*
 * Maps an int id, fixed at construction, to a serializer object for button, call-to-action,
 * callback, choice-selection and component-collection subtasks each time invoke() runs. Each
 * branch either asks an enum's Companion for its serializer, calls EnumSerializerFactory.create
 * with the enum's qualified name and values(), or wraps a static INSTANCE in a new
 * WrappedSerializerFactory. Many ids give results of the same kind: 0, 2, 6 and 7 all return
 * ButtonStyle's companion serializer, and every id from 19 upward except 21 wraps
 * ToggleContentSerializerRef.INSTANCE.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Button;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ButtonAppearance;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ButtonSize;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ButtonStyle;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CTASubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Callback;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CallbackTriggerType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ChoiceSelectionStyle;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ChoiceSelectionSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ComponentCollection;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CtaStyle;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CtaTextAlignment;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectionType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.VerticalAlignment;

import functions.Producer;
import serialization.EnumSerializerFactory;
import serialization.StringSerializerRef;
import serialization.WrappedSerializerFactory;

/**
 * invoke() returns Object whose kind depends on id, so a caller must know which id it built before
 * casting the result.
 */
public final class SubtaskSerializerFactory implements Producer {

    /**
     * This is read only by the switch in invoke(). Because it is final, an instance always takes
     * the same branch.
     */
    public final int id;

    /**
     * There is no range check. An id below 0 or above 28 is stored as given and later handled by
     * the default branch.
     */
    public SubtaskSerializerFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // Ids 0 and 1 return the ButtonStyle and ButtonSize companion serializers, and ids
                // 2 and 3 return the same two pairs under ButtonAppearance.
                ButtonCompanion companion = Button.Companion;
                return ButtonStyle.Companion.serializer();
            }
            case 1: {
                ButtonCompanion companion = Button.Companion;
                return ButtonSize.Companion.serializer();
            }
            case 2: {
                // ButtonAppearance.Companion is a SerializerHolderE, whose serializer() returns
                // CopyActionEvent.INSTANCE.
                SerializerHolderE companion = ButtonAppearance.Companion;
                return ButtonStyle.Companion.serializer();
            }
            case 3: {
                SerializerHolderE companion = ButtonAppearance.Companion;
                return ButtonSize.Companion.serializer();
            }
            case 4:
                // Ids 4 and 5 build ButtonSize and ButtonStyle serializers from their values()
                // arrays, unlike ids 0 to 3, which ask the enum companions.
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ButtonSize", ButtonSize.values());
            case 5:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ButtonStyle", ButtonStyle.values());
            case 6: {
                // CTASubtask.Companion is a SerializerHolderI, whose serializer() returns
                // MessageActionEvent.INSTANCE. Ids 6 and 7 both return ButtonStyle's companion
                // serializer.
                SerializerHolderI companion = CTASubtask.Companion;
                return ButtonStyle.Companion.serializer();
            }
            case 7: {
                SerializerHolderI companion = CTASubtask.Companion;
                return ButtonStyle.Companion.serializer();
            }
            case 8: {
                SerializerHolderI companion = CTASubtask.Companion;
                // A new wrapper is allocated on every call, around the static
                // EnterPasswordSubtaskSerializerRef.INSTANCE.
                return new WrappedSerializerFactory(EnterPasswordSubtaskSerializerRef.INSTANCE);
            }
            case 9: {
                SerializerHolderI companion = CTASubtask.Companion;
                return CtaTextAlignment.Companion.serializer();
            }
            case 10: {
                SerializerHolderI companion = CTASubtask.Companion;
                return CtaStyle.Companion.serializer();
            }
            case 11: {
                // Callback.Companion is a SerializerHolderK, whose serializer() returns
                // ItemCopyEvent.INSTANCE. Id 12 builds a CallbackTriggerType serializer through
                // create instead.
                SerializerHolderK companion = Callback.Companion;
                return CallbackTriggerType.Companion.serializer();
            }
            case 12:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CallbackTriggerType", CallbackTriggerType.values());
            case 13:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ChoiceSelectionStyle", ChoiceSelectionStyle.values());
            case 14: {
                // ChoiceSelectionSubtask.Companion is a SerializerHolderQ, whose serializer()
                // returns RateLimitEvent.INSTANCE.
                SerializerHolderQ companion = ChoiceSelectionSubtask.Companion;
                return SelectionType.Companion.serializer();
            }
            case 15: {
                SerializerHolderQ companion = ChoiceSelectionSubtask.Companion;
                // As with every wrapped case, the inner INSTANCE is static and only the
                // WrappedSerializerFactory around it is new on each call.
                return new WrappedSerializerFactory(ClearChatEvent.INSTANCE);
            }
            case 16: {
                SerializerHolderQ companion = ChoiceSelectionSubtask.Companion;
                return ChoiceSelectionStyle.Companion.serializer();
            }
            case 17: {
                SerializerHolderQ companion = ChoiceSelectionSubtask.Companion;
                return new WrappedSerializerFactory(SerializerHolderU2.INSTANCE);
            }
            case 18: {
                SerializerHolderQ companion = ChoiceSelectionSubtask.Companion;
                return new WrappedSerializerFactory(StringSerializerRef.INSTANCE);
            }
            case 19: {
                ComponentCollectionCompanion companion = ComponentCollection.Companion;
                // From id 19 on, each case except 21 returns a new wrapper around
                // ToggleContentSerializerRef.INSTANCE, the object that
                // SerializerHolderN2.serializer() returns as a KSerializer.
                return new WrappedSerializerFactory(ToggleContentSerializerRef.INSTANCE);
            }
            case 20: {
                ComponentCollectionCompanion companion = ComponentCollection.Companion;
                return new WrappedSerializerFactory(ToggleContentSerializerRef.INSTANCE);
            }
            case 21: {
                ComponentCollectionCompanion companion = ComponentCollection.Companion;
                // This is the only id from 19 upward whose result is not a
                // ToggleContentSerializerRef wrapper.
                return VerticalAlignment.Companion.serializer();
            }
            case 22: {
                ComponentCollectionCompanion companion = ComponentCollection.Companion;
                return new WrappedSerializerFactory(ToggleContentSerializerRef.INSTANCE);
            }
            case 23: {
                ComponentCollectionCompanion companion = ComponentCollection.Companion;
                return new WrappedSerializerFactory(ToggleContentSerializerRef.INSTANCE);
            }
            case 24: {
                ComponentCollectionCompanion companion = ComponentCollection.Companion;
                return new WrappedSerializerFactory(ToggleContentSerializerRef.INSTANCE);
            }
            case 25: {
                ComponentCollectionCompanion companion = ComponentCollection.Companion;
                return new WrappedSerializerFactory(ToggleContentSerializerRef.INSTANCE);
            }
            case 26: {
                ComponentCollectionCompanion companion = ComponentCollection.Companion;
                return new WrappedSerializerFactory(ToggleContentSerializerRef.INSTANCE);
            }
            case 27: {
                ComponentCollectionCompanion companion = ComponentCollection.Companion;
                return new WrappedSerializerFactory(ToggleContentSerializerRef.INSTANCE);
            }
            case 28: {
                ComponentCollectionCompanion companion = ComponentCollection.Companion;
                return new WrappedSerializerFactory(ToggleContentSerializerRef.INSTANCE);
            }
            // Handles id 29 and every id outside 0 to 28. For example, new
            // SubtaskSerializerFactory(29), new SubtaskSerializerFactory(-5) and new
            // SubtaskSerializerFactory(100) all return a fresh ToggleContentSerializerRef wrapper,
            // the same kind of result as ids 19, 20 and 22 to 28.
            default: {
                ComponentCollectionCompanion companion = ComponentCollection.Companion;
                return new WrappedSerializerFactory(ToggleContentSerializerRef.INSTANCE);
            }
        }
    }
}
