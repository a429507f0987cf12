/*
 * Wraps a source flow so that collection passes through an adapter picked by kind. Kinds 0 to 6
 * and the default build an EmitDispatcher around the downstream collector and the argument, while
 * kinds 7 to 9 build an ImageEditResultMapper with a String argument. The source is collected with
 * that adapter. Both argument and source are cast to the types each kind expects, so a mismatched
 * type fails with ClassCastException when collect is called.
 */
package app.flow;

import app.voice.VoiceController;

import app.imageedit.ImageEditResultMapper;

import app.ui.library.LibraryState;

import app.chatlist.ChatListState;

import If.K0_2;
import If.M0_2;
import If.p0_2;
import If.s0;
import If.v0_2;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import Ue.J_2;

/** Collects the source flow through a collector chosen by {@code kind}. */
public final class DelegatingFlow implements If.i_2 {
    /**
     * Selects the branch in collect; values outside 0 to 9 take the default Context branch.
     */
    public final int kind;
    public final If.i_2 source;
    /**
     * Per-kind extra for the adapter: a Ke type, a Function2, a VoiceController, a LibraryState, a
     * ChatListState, a String or a Context, depending on kind.
     */
    public final Object argument;

    public DelegatingFlow(If.i_2 flow, Object obj, int kind) {
        this.kind = kind;
        this.source = flow;
        this.argument = obj;
    }

    @Override
    public final Object collect(If.j_2 collector, Ze.c_2 continuation) {
        // The EmitDispatcher mode differs from kind: kind 2 maps to mode 5, kind 3 to 9, kind 4 to
        // 10, kind 5 to 13, kind 6 to 14 and the default to 20, while kinds 0 and 1 keep modes 0
        // and 1.
        switch (this.kind) {
            case 0: {
                EmitDispatcher emitDispatcher = new EmitDispatcher(0, collector, (Ke.I_2) this.argument);
                Object collect = ((K0_2) this.source).collect(emitDispatcher, continuation);
                if (collect == af.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return J_2.a;
            }
            case 1: {
                EmitDispatcher emitDispatcher2 = new EmitDispatcher(1, collector, (Ke.M_2) this.argument);
                Object collect2 = ((K0_2) this.source).collect(emitDispatcher2, continuation);
                if (collect2 == af.a_2.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return J_2.a;
            }
            case 2: {
                EmitDispatcher emitDispatcher3 = new EmitDispatcher(5, collector, (Ke.g_2) this.argument);
                Object collect3 = ((p0_2) this.source).collect(emitDispatcher3, continuation);
                if (collect3 == af.a_2.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return J_2.a;
            }
            case 3: {
                EmitDispatcher emitDispatcher4 = new EmitDispatcher(9, collector, (Function2) this.argument);
                // This branch collects the source through the plain If.i_2 type, with no cast on
                // the source.
                Object collect4 = this.source.collect(emitDispatcher4, continuation);
                if (collect4 == af.a_2.COROUTINE_SUSPENDED) {
                    return collect4;
                }
                return J_2.a;
            }
            case 4: {
                EmitDispatcher emitDispatcher5 = new EmitDispatcher(10, collector, (VoiceController) this.argument);
                Object collect5 = ((K0_2) this.source).collect(emitDispatcher5, continuation);
                if (collect5 == af.a_2.COROUTINE_SUSPENDED) {
                    return collect5;
                }
                return J_2.a;
            }
            // Kinds 5, 6 and 9 ignore what collect returns and always report the suspension
            // marker, so their callers never receive J_2.a from this method.
            case 5: {
                EmitDispatcher emitDispatcher6 = new EmitDispatcher(13, collector, (LibraryState) this.argument);
                ((M0_2) this.source).collect(emitDispatcher6, continuation);
                return af.a_2.COROUTINE_SUSPENDED;
            }
            case 6: {
                EmitDispatcher emitDispatcher7 = new EmitDispatcher(14, collector, (ChatListState) this.argument);
                ((M0_2) this.source).collect(emitDispatcher7, continuation);
                return af.a_2.COROUTINE_SUSPENDED;
            }
            // Kinds 7, 8 and 9 pass modes 0, 1 and 2 to ImageEditResultMapper, together with the
            // String argument.
            case 7: {
                ImageEditResultMapper imageEditResultMapper = new ImageEditResultMapper(collector, (String) this.argument, 0);
                Object collect6 = ((v0_2) this.source).collect(imageEditResultMapper, continuation);
                if (collect6 == af.a_2.COROUTINE_SUSPENDED) {
                    return collect6;
                }
                return J_2.a;
            }
            case 8: {
                ImageEditResultMapper imageEditResultMapper2 = new ImageEditResultMapper(collector, (String) this.argument, 1);
                Object collect7 = ((s0) this.source).collect(imageEditResultMapper2, continuation);
                if (collect7 == af.a_2.COROUTINE_SUSPENDED) {
                    return collect7;
                }
                return J_2.a;
            }
            case 9: {
                ImageEditResultMapper imageEditResultMapper3 = new ImageEditResultMapper(collector, (String) this.argument, 2);
                ((M0_2) this.source).collect(imageEditResultMapper3, continuation);
                return af.a_2.COROUTINE_SUSPENDED;
            }
            // Default branch: the source is cast to If.g_2 and the argument to Context.
            default: {
                EmitDispatcher emitDispatcher8 = new EmitDispatcher(20, collector, (Context) this.argument);
                Object collect8 = ((If.g_2) this.source).collect(emitDispatcher8, continuation);
                if (collect8 == af.a_2.COROUTINE_SUSPENDED) {
                    return collect8;
                }
                return J_2.a;
            }
        }
    }
}
