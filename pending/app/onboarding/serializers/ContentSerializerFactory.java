/*
 * Turns an int id, fixed at construction, into a serializer object for onboarding subtask types
 * and their enum fields, each time invoke() is called. Each branch does one of three things: it
 * calls EnumSerializerFactory.create with an enum's fully qualified name and its values(), it asks
 * an enum's Companion for its serializer, or it wraps a static INSTANCE in a new
 * WrappedSerializerFactory. The object holds no state beyond id, so every call on one instance
 * takes the same branch.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLinkOptions;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLinkType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NotificationsPermissionPromptSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfIcon;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OneTapSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenAccountAttributionEvent;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenAccountSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OsContentType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PasswordOsContentType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PermissionPromptStyle;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PermissionRepromptBehavior;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PersistedDataType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichTextAlignment;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichTextSize;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichTextStyle;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Section;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectionType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingValueType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingsGroupData;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingsListSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingsValue;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnScope;

import functions.Producer;
import serialization.EnumSerializerFactory;
import serialization.StringSerializerRef;
import serialization.WrappedSerializerFactory;

/**
 * invoke() returns Object, and the kind of object differs by id (a create result, a companion
 * serializer or a WrappedSerializerFactory), so callers must know which id they built before
 * casting.
 */
public final class ContentSerializerFactory implements Producer {

    /**
     * This is the only input to the switch in invoke(). Because it is final, an instance always
     * answers with the same branch.
     */
    public final int id;

    /**
     * Any int is accepted here without a check. Ids outside 0 to 28 are kept and later fall to the
     * default branch.
     */
    public ContentSerializerFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // NavigationLinkOptions.Companion is a SerializerHolderE1, whose serializer()
                // returns SerializerHolderD1.INSTANCE.
                SerializerHolderE1 companion = NavigationLinkOptions.Companion;
                // Every call allocates a new wrapper around the single
                // SerializerHolderM2.INSTANCE, so separate calls return distinct wrapper objects.
                return new WrappedSerializerFactory(SerializerHolderM2.INSTANCE);
            }
            case 1:
                // The string is always the qualified name of the enum whose values() array is
                // passed. Every create call below follows the same pairing.
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLinkType", NavigationLinkType.values());
            case 2: {
                // NotificationsPermissionPromptSubtask.Companion is a SerializerHolderH1. Ids 2
                // and 3 get these two enums' serializers from their companions, while ids 10 and
                // 11 build serializers for the same enums through create.
                SerializerHolderH1 companion = NotificationsPermissionPromptSubtask.Companion;
                return PermissionRepromptBehavior.Companion.serializer();
            }
            case 3: {
                SerializerHolderH1 companion = NotificationsPermissionPromptSubtask.Companion;
                return PermissionPromptStyle.Companion.serializer();
            }
            case 4:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfIcon", OcfIcon.values());
            case 5: {
                // OneTapSubtask.Companion is a SerializerHolderM1. This id takes SignOnProvider's
                // companion serializer, while id 28 builds one for the same enum from its
                // values().
                SerializerHolderM1 companion = OneTapSubtask.Companion;
                return SignOnProvider.Companion.serializer();
            }
            case 6:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenAccountAttributionEvent", OpenAccountAttributionEvent.values());
            case 7: {
                // OpenAccountSubtask.Companion is a SerializerHolderP1. Ids 6 and 7 both yield an
                // OpenAccountAttributionEvent serializer, one through create and one from the
                // enum's companion.
                SerializerHolderP1 companion = OpenAccountSubtask.Companion;
                return OpenAccountAttributionEvent.Companion.serializer();
            }
            case 8:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OsContentType", OsContentType.values());
            case 9:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PasswordOsContentType", PasswordOsContentType.values());
            case 10:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PermissionPromptStyle", PermissionPromptStyle.values());
            case 11:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PermissionRepromptBehavior", PermissionRepromptBehavior.values());
            case 12:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PersistedDataType", PersistedDataType.values());
            case 13: {
                RichTextCompanion companion = RichText.Companion;
                // ImageStatusError.INSTANCE is the same object that
                // SerializerHolderI0.serializer() returns as a KSerializer.
                return new WrappedSerializerFactory(ImageStatusError.INSTANCE);
            }
            case 14: {
                RichTextCompanion companion = RichText.Companion;
                return RichTextStyle.Companion.serializer();
            }
            case 15: {
                RichTextCompanion companion = RichText.Companion;
                return RichTextSize.Companion.serializer();
            }
            case 16: {
                // Style, size and alignment come from enum companions in ids 14 to 16, and from
                // create in ids 18 to 20.
                RichTextCompanion companion = RichText.Companion;
                return RichTextAlignment.Companion.serializer();
            }
            case 17: {
                RichTextCompanion companion = RichText.Companion;
                return new WrappedSerializerFactory(RichTextItemSerializerRef.INSTANCE);
            }
            case 18:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichTextAlignment", RichTextAlignment.values());
            case 19:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichTextSize", RichTextSize.values());
            case 20:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichTextStyle", RichTextStyle.values());
            case 21: {
                SectionCompanion companion = Section.Companion;
                // The wrapped object is the single StringSerializerRef.INSTANCE from the
                // serialization package.
                return new WrappedSerializerFactory(StringSerializerRef.INSTANCE);
            }
            case 22:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectionType", SelectionType.values());
            case 23:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SettingValueType", SettingValueType.values());
            case 24: {
                // SettingsGroupData.Companion is a SerializerHolderJ2, whose serializer() returns
                // SerializerHolderI2.INSTANCE.
                SerializerHolderJ2 companion = SettingsGroupData.Companion;
                return new WrappedSerializerFactory(SettingsGroupItemSerializerRef.INSTANCE);
            }
            case 25: {
                SerializerHolderJ2 companion = SettingsGroupData.Companion;
                // Ids 25 and 26 each return a new wrapper around
                // ToggleContentSerializerRef.INSTANCE, so changing one branch leaves the other as
                // it is.
                return new WrappedSerializerFactory(ToggleContentSerializerRef.INSTANCE);
            }
            case 26: {
                SerializerHolderL2 companion = SettingsListSubtask.Companion;
                return new WrappedSerializerFactory(ToggleContentSerializerRef.INSTANCE);
            }
            case 27: {
                // SettingsValue.Companion is a SerializerHolderN2, whose serializer() returns
                // ToggleContentSerializerRef.INSTANCE, the object that ids 25 and 26 wrap.
                SerializerHolderN2 companion = SettingsValue.Companion;
                return SettingValueType.Companion.serializer();
            }
            case 28:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider", SignOnProvider.values());
            // Handles id 29 and every id outside 0 to 28. For example, new
            // ContentSerializerFactory(29).invoke() and new ContentSerializerFactory(-1).invoke()
            // both return a SignOnScope serializer, so a bad id yields a working serializer for
            // SignOnScope instead of an error.
            default:
                return EnumSerializerFactory.create("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnScope", SignOnScope.values());
        }
    }
}
