/*
 * Immutable value holding a participant's publish, subscribe, data, metadata and metrics
 * permissions, the hidden and recorder flags, and the list of sources it may publish. equals,
 * hashCode and toString all cover the same eight fields, so two instances built from equal inputs
 * compare equal and hash alike.
 */
package app.flow;

import java.util.ArrayList;

import app.text.StringBuilders;

import camera.viewfinder.StringFormatter;

public final class ParticipantPermission {
    public static final ParticipantPermissionCompanion Companion = new ParticipantPermissionCompanion();
    public final boolean canPublish;
    public final boolean canPublishData;
    /**
     * Compared with ArrayList.equals, so element order and element equality both count. It must be
     * non-null, because equals and hashCode call methods on it.
     */
    public final ArrayList canPublishSources;
    public final boolean canSubscribe;
    public final boolean canSubscribeMetrics;
    public final boolean canUpdateMetadata;
    public final boolean hidden;
    public final boolean recorder;

    /**
     * Parameter order differs from field declaration order: canSubscribe comes second,
     * canPublishData third and canPublishSources sixth, so callers must pass arguments in this
     * signature's order.
     */
    public ParticipantPermission(boolean canPublish, boolean canSubscribe, boolean canPublishData, boolean hidden, boolean recorder, ArrayList canPublishSources, boolean canUpdateMetadata, boolean canSubscribeMetrics) {
        this.canPublish = canPublish;
        this.canSubscribe = canSubscribe;
        this.canPublishData = canPublishData;
        this.hidden = hidden;
        this.recorder = recorder;
        this.canPublishSources = canPublishSources;
        this.canUpdateMetadata = canUpdateMetadata;
        this.canSubscribeMetrics = canSubscribeMetrics;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParticipantPermission)) {
            return false;
        }
        ParticipantPermission participantPermission = (ParticipantPermission) obj;
        // The instanceof check also rejects null. Because the class is final, only another
        // ParticipantPermission can match.
        return this.canPublish == participantPermission.canPublish && this.canSubscribe == participantPermission.canSubscribe && this.canPublishData == participantPermission.canPublishData && this.hidden == participantPermission.hidden && this.recorder == participantPermission.recorder && this.canPublishSources.equals(participantPermission.canPublishSources) && this.canUpdateMetadata == participantPermission.canUpdateMetadata && this.canSubscribeMetrics == participantPermission.canSubscribeMetrics;
    }

    @Override
    public final int hashCode() {
        // Each boolean is folded into the running value with multiplier 31 through
        // StringFormatter.combine, in the order canPublish, canSubscribe, canPublishData, hidden,
        // recorder. The list hash is then added and the sum multiplied by 31 before
        // canUpdateMetadata is folded in, and canSubscribeMetrics is added last.
        int i3 = Boolean.hashCode(this.canPublish) * 31;
        int combine = StringFormatter.combine(i3, 31, this.canSubscribe);
        int combine2 = StringFormatter.combine(combine, 31, this.canPublishData);
        int combine3 = StringFormatter.combine(combine2, 31, this.hidden);
        int combine4 = StringFormatter.combine(combine3, 31, this.recorder);
        int hashCode = this.canPublishSources.hashCode();
        int combine5 = StringFormatter.combine((hashCode + combine4) * 31, 31, this.canUpdateMetadata);
        return combine5 + Boolean.hashCode(this.canSubscribeMetrics);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ParticipantPermission(canPublish=");
        sb.append(this.canPublish);
        sb.append(", canSubscribe=");
        sb.append(this.canSubscribe);
        sb.append(", canPublishData=");
        sb.append(this.canPublishData);
        sb.append(", hidden=");
        sb.append(this.hidden);
        sb.append(", recorder=");
        sb.append(this.recorder);
        sb.append(", canPublishSources=");
        sb.append(this.canPublishSources);
        sb.append(", canUpdateMetadata=");
        sb.append(this.canUpdateMetadata);
        sb.append(", canSubscribeMetrics=");
        // The last flag and the closing parenthesis are handed to StringBuilders.appendAndClose,
        // and its String result is returned.
        return StringBuilders.appendAndClose(sb, this.canSubscribeMetrics, ')');
    }
}
