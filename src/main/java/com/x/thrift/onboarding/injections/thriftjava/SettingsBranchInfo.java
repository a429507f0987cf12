/*
 * Immutable value holding one flag, enableBranch, with two constructors, a plain one and one that
 * first checks a presence bitmask; equality, hashing and text all derive from the flag alone.
 */
package com.x.thrift.onboarding.injections.thriftjava;



import onboarding.serializers.PromptSerializer;
import onboarding.serializers.SettingsBranchInfoSerializer;

@kotlinx.serialization.Serializable
public final class SettingsBranchInfo {
    public static final PromptSerializer Companion = new PromptSerializer();
    public final boolean enableBranch;

    // Used by the serializer; bit 0 of seen marks enableBranch as present.
    public SettingsBranchInfo(int seen, boolean enableBranch) {
        // seen=1 or 3 passes; seen=0 or 2 fails the bit-0 test, and the missing-field helper
        // throws with the serializer descriptor, so enableBranch is never assigned.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, SettingsBranchInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.enableBranch = enableBranch;
    }

    public SettingsBranchInfo(boolean enableBranch) {
        this.enableBranch = enableBranch;
    }

    /**
     * Builds a new instance instead of changing this one, since enableBranch is final.
     */
    public final SettingsBranchInfo copy(boolean enableBranch) {
        return new SettingsBranchInfo(enableBranch);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsBranchInfo)) {
            return false;
        }
        SettingsBranchInfo settingsBranchInfo = (SettingsBranchInfo) other;
        return this.enableBranch == settingsBranchInfo.enableBranch;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal instances always hash
        // alike.
        return Boolean.hashCode(this.enableBranch);
    }

    @Override
    public final String toString() {
        return "SettingsBranchInfo(enableBranch=" + this.enableBranch + ")";
    }
}
