/*
 * Maps a fixed integer id to one serializer-related object, mostly for the onboarding flow and
 * subtask types, with no caching in this class. The constructor stores the id once, and only the
 * switch in invoke() reads it, so a given instance always takes the same branch. Ids 0 to 28 each
 * name a case, and every other id lands in the default. Id 16 yields a Wire ProtoAdapter; every
 * other branch returns a Companion.serializer() result, a bg.a0.b result over a name and values(),
 * or a new bg.e_2.
 */
package app.onboarding.serializers;

import com.squareup.wire.ProtoAdapter;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnScope;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignupIdentifierConfig;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignupSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SingleSignOnSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StylingRange;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StylingType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TextField;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ToggleContent;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TopicsSelectorSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UploadMediaSubtask;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UserIdentifierDisplayType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.VerticalAlignment;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.WebModalStyle;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.WebModalSubtask;
import com.x.thrift.onboarding.task.service.flows.thriftjava.FlowAggregateEntry;
import com.x.thrift.onboarding.task.service.flows.thriftjava.FlowFlatEntry;
import com.x.thrift.onboarding.task.service.flows.thriftjava.FlowLocation;
import com.x.thrift.onboarding.task.service.flows.thriftjava.FlowLocationType;
import com.x.thrift.onboarding.task.service.flows.thriftjava.FlowStatus;
import com.x.thrift.onboarding.task.service.flows.thriftjava.GatedAction;
import com.x.thrift.onboarding.task.service.flows.thriftjava.GatedActionType;
import com.x.thrift.onboarding.task.service.flows.thriftjava.OcfErrorBody;
import com.x.thrift.onboarding.task.service.flows.thriftjava.ServerJournal;
import com.x.thrift.onboarding.task.service.flows.thriftjava.Subtask;
import com.x.thrift.onboarding.task.service.flows.thriftjava.SubtaskBackNavigationType;

import app.chat.search.BingSearchSuggestionGroupSerializer;
import app.chat.search.BingSearchSuggestionSerializer;
import onboarding.task.serializers.FlowAggregateEntryCompanion;
import onboarding.task.serializers.FlowFlatEntryCompanion;
import onboarding.task.serializers.FlowLocationCompanion;
import onboarding.task.serializers.GatedActionCompanion;
import onboarding.task.serializers.OcfErrorBodyCompanion;
import onboarding.task.serializers.OcfErrorBodySerializerRef;
import onboarding.task.serializers.ServerJournalCompanion;
import onboarding.task.serializers.ServerJournalSerializerRef;
import onboarding.task.serializers.SubtaskCompanion;
import onboarding.task.serializers.TaskConfigSerializer;

// Builds the serializer or adapter selected by id.
public final class FlowSerializerProvider implements kf.a_2 {
    /**
     * Branch selector, final and set only by the constructor. Nothing checks its range, so an id
     * such as 29 or -5 is accepted and later resolves to the default branch.
     */
    public final int id;

    /**
     * Accepts any int; because id cannot change afterwards, a caller that needs two different
     * branches needs two instances.
     */
    public FlowSerializerProvider(int id) {
        this.id = id;
    }

    /**
     * Takes no arguments and returns Object, so callers cast to whatever their id yields, such as
     * a ProtoAdapter for id 16. Nothing is kept between calls: each call re-runs its branch, and
     * branches using new return a fresh object every time.
     */
    @Override
        public final Object invoke() {
            // Worked case: new FlowSerializerProvider(3).invoke() takes case 3 and returns a new
            // bg.e_2 around SignOnScope's Companion serializer; id 30 matches no label and takes
            // the default.
            switch (this.id) {
                case 0:
                    // The name literal is kept by hand to match SignupIdentifierConfig's fully
                    // qualified class name; it is not derived from the class, so moving or
                    // renaming the type means editing it here. values() supplies the array in
                    // declaration order at call time.
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignupIdentifierConfig", SignupIdentifierConfig.values());
                case 1: {
                    SignupSubtaskSerializer companion = SignupSubtask.Companion;
                    return SignupIdentifierConfig.Companion.serializer();
                }
                case 2: {
                    SingleSignOnSubtaskSerializer companion = SingleSignOnSubtask.Companion;
                    return SignOnProvider.Companion.serializer();
                }
                case 3: {
                    SingleSignOnSubtaskSerializer companion = SingleSignOnSubtask.Companion;
                    // Unlike case 2, which returns a Companion serializer directly, this branch
                    // hands the result to a new bg.e_2 on each call.
                    return new bg.e_2(SignOnScope.Companion.serializer());
                }
                case 4: {
                    StylingRangeSerializer companion = StylingRange.Companion;
                    return StylingType.Companion.serializer();
                }
                case 5:
                    // Same pattern as case 0, while case 4 reaches StylingType through its
                    // Companion instead.
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StylingType", StylingType.values());
                case 6: {
                    TextFieldSerializer companion = TextField.Companion;
                    // Cases 6 and 8 build the same expression; each call still makes a separate
                    // bg.e_2 around bg.m0_2.a.
                    return new bg.e_2(bg.m0_2.a);
                }
                case 7: {
                    ToggleContentSerializer companion = ToggleContent.Companion;
                    return new bg.e_2(ToggleContentSerializerRef.INSTANCE);
                }
                case 8: {
                    TopicsSelectorSubtaskSerializer companion = TopicsSelectorSubtask.Companion;
                    return new bg.e_2(bg.m0_2.a);
                }
                case 9: {
                    UploadMediaSubtaskSerializer companion = UploadMediaSubtask.Companion;
                    return new bg.e_2(UploadMediaSubtaskSerializerRef.INSTANCE);
                }
                case 10:
                    // Cases 10 to 12 follow case 0: each literal must track its type's package and
                    // name.
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UserIdentifierDisplayType", UserIdentifierDisplayType.values());
                case 11:
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.VerticalAlignment", VerticalAlignment.values());
                case 12:
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.WebModalStyle", WebModalStyle.values());
                case 13: {
                    WebModalSubtaskSerializer companion = WebModalSubtask.Companion;
                    return WebModalStyle.Companion.serializer();
                }
                case 14:
                    // Ids 14 and 15 draw on serializers from app.chat.search rather than the
                    // onboarding types, each wrapped in a new bg.e_2.
                    return new bg.e_2(BingSearchSuggestionSerializer.INSTANCE);
                case 15:
                    return new bg.e_2(BingSearchSuggestionGroupSerializer.INSTANCE);
                case 16: {
                    ProtoAdapter.Companion companion = ProtoAdapter.Companion;
                    // Wire's built-in STRING adapter serves as both the key and the value adapter,
                    // so the result handles Map<String, String> values.
                    ProtoAdapter<String> adapter = ProtoAdapter.STRING;
                    return companion.newMapAdapter(adapter, adapter);
                }
                case 17: {
                    FlowAggregateEntryCompanion companion = FlowAggregateEntry.Companion;
                    // Ids 17 and 19 both return FlowStatus's Companion serializer, while id 22
                    // passes FlowStatus through bg.a0.b.
                    return FlowStatus.Companion.serializer();
                }
                case 18: {
                    FlowFlatEntryCompanion companion = FlowFlatEntry.Companion;
                    return new bg.e_2(TaskConfigSerializer.INSTANCE);
                }
                case 19: {
                    FlowFlatEntryCompanion companion = FlowFlatEntry.Companion;
                    return FlowStatus.Companion.serializer();
                }
                case 20: {
                    FlowLocationCompanion companion = FlowLocation.Companion;
                    return FlowLocationType.Companion.serializer();
                }
                case 21:
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.thriftjava.FlowLocationType", FlowLocationType.values());
                case 22:
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.thriftjava.FlowStatus", FlowStatus.values());
                case 23: {
                    GatedActionCompanion companion = GatedAction.Companion;
                    return GatedActionType.Companion.serializer();
                }
                case 24:
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.thriftjava.GatedActionType", GatedActionType.values());
                case 25: {
                    OcfErrorBodyCompanion companion = OcfErrorBody.Companion;
                    return new bg.e_2(OcfErrorBodySerializerRef.INSTANCE);
                }
                case 26: {
                    ServerJournalCompanion companion = ServerJournal.Companion;
                    return new bg.e_2(ServerJournalSerializerRef.INSTANCE);
                }
                case 27: {
                    SubtaskCompanion companion = Subtask.Companion;
                    // Same construction as the default branch of SubtaskSerializerProvider: a new
                    // bg.e_2 around ItemCopyEvent.INSTANCE.
                    return new bg.e_2(ItemCopyEvent.INSTANCE);
                }
                case 28: {
                    SubtaskCompanion companion = Subtask.Companion;
                    return SubtaskBackNavigationType.Companion.serializer();
                }
                // Reached by every id outside 0 to 28, including negatives; for example, ids 29
                // and -1 both return this result, while case 28 reaches SubtaskBackNavigationType
                // through its Companion.
                default:
                    return bg.a0.b("com.x.thrift.onboarding.task.service.flows.thriftjava.SubtaskBackNavigationType", SubtaskBackNavigationType.values());
            }
        }
}
