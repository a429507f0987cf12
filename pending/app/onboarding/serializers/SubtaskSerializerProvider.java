/*
 * Resolves a fixed integer id to one serializer-related object for onboarding subtask types such
 * as CTAs, text, password and phone entry, entities, footers, images, location permission prompts,
 * menus and navigation links. The constructor sets the id once, and only the switch in invoke()
 * reads it; invoke() keeps no cache, so each call re-runs the chosen branch. Ids 0 to 28 each have
 * a case, and any other id takes the default. Each result comes from a Companion.serializer(),
 * from bg.a0.b over a name and values(), or from a new bg.e_2 or bg.J_2.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.AutoCapitalizationType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CtaStyle;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CtaTextAlignment;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterEmailSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterPasswordSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterPhoneSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterTextSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterUsernameSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Entity;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EntityStyle;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.FetchPersistedDataSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Footer;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.FooterStyle;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.IconWrapper;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ImageConfig;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ImageType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.InputSuggestionType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.InterestPickerSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.KeyboardType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.LocationPermissionPrompt;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.LocationPermissionRepromptBehavior;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.LocationPermissionStyle;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.MenuDialogSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLinkType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfIcon;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OsContentType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PasswordOsContentType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PersistedDataType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UserIdentifierDisplayType;

// Builds the serializer selected by id.
public final class SubtaskSerializerProvider implements kf.a_2 {
    /**
     * Branch selector, final and set once; there is no range check, so out-of-range ids reach the
     * default rather than failing.
     */
    public final int id;

    /**
     * Any int is accepted; one instance serves exactly one branch for its whole life.
     */
    public SubtaskSerializerProvider(int id) {
        this.id = id;
    }

    /**
     * Takes no arguments and returns Object; callers cast to what their id's branch produces. Each
     * call rebuilds its result, so objects made with new are distinct on every call.
     */
    @Override
        public final Object invoke() {
            // Worked case: new SubtaskSerializerProvider(13).invoke() returns bg.a0.b over
            // EntityStyle's name and values(), whereas id 12 returns EntityStyle's Companion
            // serializer.
            switch (this.id) {
                case 0:
                    // The name literal must be kept equal to CtaStyle's fully qualified class name
                    // by hand; a move or rename of the type is not picked up here. values() gives
                    // the array in declaration order.
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CtaStyle", CtaStyle.values());
                case 1:
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.CtaTextAlignment", CtaTextAlignment.values());
                case 2: {
                    EnterEmailSubtaskSerializer companion = EnterEmailSubtask.Companion;
                    // Ids 2 and 6 build the same two-argument bg.J_2 from bg.m0_2.a and
                    // ToggleContentSerializerRef.INSTANCE, a fresh one per call.
                    return new bg.J_2(bg.m0_2.a, ToggleContentSerializerRef.INSTANCE);
                }
                case 3: {
                    EnterPasswordSubtaskSerializer companion = EnterPasswordSubtask.Companion;
                    // Ids 3, 4 and 5 all sit under EnterPasswordSubtask; only id 5 wraps its
                    // result in bg.e_2.
                    return UserIdentifierDisplayType.Companion.serializer();
                }
                case 4: {
                    EnterPasswordSubtaskSerializer companion = EnterPasswordSubtask.Companion;
                    return PasswordOsContentType.Companion.serializer();
                }
                case 5: {
                    EnterPasswordSubtaskSerializer companion = EnterPasswordSubtask.Companion;
                    return new bg.e_2(EnterPasswordSubtaskSerializerRef.INSTANCE);
                }
                case 6: {
                    EnterPhoneSubtaskSerializer companion = EnterPhoneSubtask.Companion;
                    return new bg.J_2(bg.m0_2.a, ToggleContentSerializerRef.INSTANCE);
                }
                case 7: {
                    EnterTextSubtaskSerializer companion = EnterTextSubtask.Companion;
                    // Ids 7 to 10 each return one Companion serializer for a text-entry setting;
                    // ids 20 and 22 give InputSuggestionType and KeyboardType the bg.a0.b form.
                    return AutoCapitalizationType.Companion.serializer();
                }
                case 8: {
                    EnterTextSubtaskSerializer companion = EnterTextSubtask.Companion;
                    return OsContentType.Companion.serializer();
                }
                case 9: {
                    EnterTextSubtaskSerializer companion = EnterTextSubtask.Companion;
                    return KeyboardType.Companion.serializer();
                }
                case 10: {
                    EnterTextSubtaskSerializer companion = EnterTextSubtask.Companion;
                    return InputSuggestionType.Companion.serializer();
                }
                case 11: {
                    EnterUsernameSubtaskSerializer companion = EnterUsernameSubtask.Companion;
                    return new bg.e_2(EnterUsernameSerializerRef.INSTANCE);
                }
                case 12: {
                    EntitySerializer companion = Entity.Companion;
                    return EntityStyle.Companion.serializer();
                }
                case 13:
                    // Same literal-plus-values() pattern as case 0; the same holds for ids 16, 19,
                    // 20, 22, 25 and 26.
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EntityStyle", EntityStyle.values());
                case 14: {
                    FetchPersistedDataSubtaskSerializer companion = FetchPersistedDataSubtask.Companion;
                    return PersistedDataType.Companion.serializer();
                }
                case 15: {
                    FooterSerializer companion = Footer.Companion;
                    return FooterStyle.Companion.serializer();
                }
                case 16:
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.FooterStyle", FooterStyle.values());
                case 17: {
                    IconWrapperSerializer companion = IconWrapper.Companion;
                    return OcfIcon.Companion.serializer();
                }
                case 18: {
                    ImageConfigSerializer companion = ImageConfig.Companion;
                    return ImageType.Companion.serializer();
                }
                case 19:
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ImageType", ImageType.values());
                case 20:
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.InputSuggestionType", InputSuggestionType.values());
                case 21: {
                    InterestPickerSubtaskSerializer companion = InterestPickerSubtask.Companion;
                    // Wraps bg.m0_2.a in a new bg.e_2, the same expression that
                    // FlowSerializerProvider uses for its ids 6 and 8.
                    return new bg.e_2(bg.m0_2.a);
                }
                case 22:
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.KeyboardType", KeyboardType.values());
                case 23: {
                    LocationPermissionPromptSerializer companion = LocationPermissionPrompt.Companion;
                    // Ids 23 and 24 serve LocationPermissionPrompt through Companion serializers,
                    // and ids 25 and 26 give the same two types the bg.a0.b form.
                    return LocationPermissionRepromptBehavior.Companion.serializer();
                }
                case 24: {
                    LocationPermissionPromptSerializer companion = LocationPermissionPrompt.Companion;
                    return LocationPermissionStyle.Companion.serializer();
                }
                case 25:
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.LocationPermissionRepromptBehavior", LocationPermissionRepromptBehavior.values());
                case 26:
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.LocationPermissionStyle", LocationPermissionStyle.values());
                case 27: {
                    MenuDialogSubtaskSerializer companion = MenuDialogSubtask.Companion;
                    // Ids 5, 11, 21 and 27 each wrap one serializer in a new bg.e_2, and the
                    // default does too.
                    return new bg.e_2(MenuDialogSerializerRef.INSTANCE);
                }
                case 28: {
                    NavigationLinkSerializer companion = NavigationLink.Companion;
                    // Id 28 returns NavigationLinkType's Companion serializer; no branch here
                    // passes NavigationLinkType to bg.a0.b.
                    return NavigationLinkType.Companion.serializer();
                }
                // Reached by every id outside 0 to 28, for example 29 or -1; it returns a new
                // bg.e_2 around ItemCopyEvent.INSTANCE, as FlowSerializerProvider's id 27 does.
                default: {
                    NavigationLinkSerializer companion = NavigationLink.Companion;
                    return new bg.e_2(ItemCopyEvent.INSTANCE);
                }
            }
        }
}
