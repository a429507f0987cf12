/*
 * Immutable key made of a survey id and a version; two instances are equal only when both fields
 * match, and the hash mixes both. One constructor checks a two-bit presence mask before assigning
 * either field.
 */
package com.x.thrift.onboarding.injections.thriftjava;


import onboarding.serializers.SurveyKeyCompanion;
import onboarding.serializers.SurveyKeySerializer;

@kotlinx.serialization.Serializable
public final class SurveyKey {
    public static final SurveyKeyCompanion Companion = new SurveyKeyCompanion();
    public final long surveyId;
    public final int surveyVersion;

    // Used by the serializer; both bits of seen must be set.
    public SurveyKey(long surveyId, int seen, int surveyVersion) {
        // Both fields must be marked: seen=3 or 7 passes, while seen=1 or 2 leaves a bit clear, so
        // the missing-field helper throws with the serializer descriptor. Here seen sits between
        // the two field arguments, unlike in the plain constructor.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, SurveyKeySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.surveyId = surveyId;
        this.surveyVersion = surveyVersion;
    }

    public SurveyKey(long surveyId, int surveyVersion) {
        this.surveyId = surveyId;
        this.surveyVersion = surveyVersion;
    }

    public final SurveyKey copy(long surveyId, int surveyVersion) {
        return new SurveyKey(surveyId, surveyVersion);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SurveyKey)) {
            return false;
        }
        SurveyKey surveyKey = (SurveyKey) other;
        if (this.surveyId != surveyKey.surveyId) {
            return false;
        }
        return this.surveyVersion == surveyKey.surveyVersion;
    }

    @Override
    public final int hashCode() {
        // Worked case: surveyId=2, surveyVersion=5 gives Long.hashCode(2)=2, times 31 is 62, plus
        // 5 is 67; the multiply makes (2,5) and (5,2) hash differently, 67 versus 157.
        return Integer.hashCode(this.surveyVersion) + (Long.hashCode(this.surveyId) * 31);
    }

    @Override
    public final String toString() {
        return "SurveyKey(surveyId=" + this.surveyId + ", surveyVersion=" + this.surveyVersion + ')';
    }
}
