/*
 * Calls one of seven single-content composables again with a Composer, and serves as the restart
 * block that each PreferenceColorsKt tint helper stores. invoke casts its first argument to
 * Composer and passes the stored content, with changedFlags given bit 0 and run through
 * updateChangedFlags.
 */
package app.ui.compose2;

import base.Unit;

import blocks.BlockContent;

import lambdas.ComposableLambda;

import material.LocalProviders;

import app.overlay.TaskScheduleKt;

import app.dispatch4.ComposeUtil;

import table.EnterPasswordSubtaskSerializerRef;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ThemedBlock implements Function2 {
    /**
     * The $changed value that the first call received, kept unmodified so every repeat call starts
     * from it.
     */
    public final int changedFlags;
    public final ComposableLambda content;
    /**
     * 0, 1 and 2 call ProvideDisabledTint, ProvideIconTint and ProvideEnabledTint. 3, 4 and 5 call
     * CenteredContent, LocalProviders.provide and provideContent. Any other value calls
     * BlockContent.show.
     */
    public final int kind;

    public ThemedBlock(ComposableLambda content, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object changedFlags, Object modifier) {
        switch (this.kind) {
            case 0:
                PreferenceColorsKt.ProvideDisabledTint(this.content, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                PreferenceColorsKt.ProvideIconTint(this.content, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                PreferenceColorsKt.ProvideEnabledTint(this.content, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                TaskScheduleKt.CenteredContent(this.content, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                LocalProviders.provide(this.content, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                EnterPasswordSubtaskSerializerRef.provideContent(this.content, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                BlockContent.show(this.content, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
