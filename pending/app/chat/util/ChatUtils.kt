/*
 * Renders chat messages in Compose, cancels a WorkManager job together with the work that depends
 * on it, moves focus between nodes, packs drag offsets and turns deep-link Uris into DeepLink
 * values. In MessageContent, the message status picks the body that is drawn, the pills row
 * follows, and TextResponse finishes the item; messageItems adds each chat item to a lazy list
 * under its id. The composable functions share the composer's slot table, so every W(...) group
 * must be closed by a matching p(false) in the same order, or the remembered values shift between
 * recompositions. focusSearch uses activeFocusTarget to find the focused node, and
 * focusRequesterFor reads per-direction fields from a focus target. cancelWork updates the
 * database first and only then tells the processor and the schedulers.
 */
package app.chat.util

import O3.Q0_2
import Q3.R0_2
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.DragEvent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.work.impl.WorkDatabase
import app.chat3.AgentMessage
import app.chat3.ChatUiItem
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.M1_2
import deeplink.DeepLink
import deeplink.Imagine
import deeplink.ImagineImage
import deeplink.Login
import deeplink.OpenChat
import deeplink.Prompt
import deeplink.SharedChat
import deeplink.Subscriptions
import deeplink.VoiceMode
import app.dispatch4.u1_2
import app.dispatch4.v1_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

object ChatUtils {

    @JvmStatic
    fun MessageContent(
        sharedAnimationScope: Gc.t_2,
        chatItem: ChatUiItem,
        onInteraction: kf.a_2,
        isLatest: Boolean,
        showHeader: Boolean,
        contentWidth: Float,
        showActions: Boolean,
        isInteractive: Boolean,
        sendEvent: Function1<Any?, Unit>,
        onPillClicked: Function2<Any?, Any?, Unit>,
        onDecisionClicked: Function2<Any?, Any?, Unit>,
        showFooter: Boolean,
        showDivider: Boolean,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        // layoutScope is tracked in the first change slot (mask 6) even though callers never pass
        // it, so its stability affects whether this call is skipped.
        val layoutScope = z2.B_2.a
        val composerImpl = composer as e3.s_2
        composerImpl.Y(-1719852872)
        // Collect which arguments changed since the last composition.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.f(layoutScope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.f(sharedAnimationScope)) 32 else 16)
        if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.h(chatItem)) 256 else 128)
        if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(onInteraction)) 2048 else 1024)
        if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.g(isLatest)) 16384 else 8192)
        if ((changed and 0x30000) == 0) dirty = dirty or (if (composerImpl.g(showHeader)) 131072 else 65536)
        if ((changed and 0x180000) == 0) dirty = dirty or (if (composerImpl.c(contentWidth)) 1048576 else 524288)
        if ((changed and 0xc00000) == 0) dirty = dirty or (if (composerImpl.g(showActions)) 8388608 else 4194304)
        if ((changed and 0x6000000) == 0) dirty = dirty or (if (composerImpl.g(isInteractive)) 67108864 else 33554432)
        if ((changed and 0x30000000) == 0) dirty = dirty or (if (composerImpl.h(sendEvent)) 536870912 else 268435456)
        // The last four arguments overflow into dirty1, with slots starting again at the low bits:
        // onPillClicked at 2/4, onDecisionClicked at 16/32, showFooter at 128/256 and showDivider
        // at 1024/2048.
        var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composerImpl.h(onPillClicked)) 4 else 2) else changed1
        if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composerImpl.h(onDecisionClicked)) 32 else 16)
        if ((changed1 and 0x180) == 0) dirty1 = dirty1 or (if (composerImpl.g(showFooter)) 256 else 128)
        if ((changed1 and 0xc00) == 0) dirty1 = dirty1 or (if (composerImpl.g(showDivider)) 2048 else 1024)
        // The mask keeps the "same" bit of every slot plus bit 0. The body is skipped only when
        // all ten slots in dirty and all four in dirty1 read 2, bit 0 is clear, and
        // composerImpl.z() agrees. Any argument reported as changed forces a full recomposition.
        if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            val message = chatItem.message
            // With no message, nothing is drawn. The restart lambda, flagged with a final 0, is
            // still registered before returning, so a later recomposition can draw the message
            // once it exists.
            if (message == null) {
                val scope = composerImpl.r()
                if (scope != null) {
                    scope.d = s.j_2(
                        sharedAnimationScope, chatItem, onInteraction, isLatest, showHeader, contentWidth, showActions,
                        isInteractive, sendEvent, onPillClicked, onDecisionClicked, showFooter, showDivider, changed,
                        changed1, 0,
                    )
                }
                return
            }
            val loading = message.isLoading()
            val loadingContent = m3.e_2.e(
                1524148112,
                s.l_2(message, sharedAnimationScope, showHeader, sendEvent, isLatest),
                composerImpl,
            )
            // This reuses layoutScope's slot bits from dirty for the AnimatedVisibility-style
            // call, and the same value is passed again for the pills row further down.
            val visibilityChanged = (dirty and 0xe) or 0x180000
            ya.b_2.d(loading, null, null, null, null, loadingContent, composerImpl, visibilityChanged, 30)
            val ordinal = message.status.ordinal
            val empty = e3.n_2.b
            // The status ordinal picks the body. Ordinal 2 draws two parts, 1 and 3 share one
            // narrower body, 4 draws another narrower body, and every other status draws nothing
            // but still opens and closes a group so that the slot layout stays stable.
            when (ordinal) {
                2 -> {
                    composerImpl.W(-1470209401)
                    composerImpl.W(-1633490746)
                    // The callbacks are remembered and rebuilt only when sendEvent's slot holds 4
                    // (536870912) or onInteraction's slot holds 4 (2048), or when the slot is
                    // still empty. Otherwise the same lambda instance is reused across
                    // recompositions.
                    val sendEventBits = 0x70000000 and dirty
                    val interactionBits = dirty and 0x1c00
                    val invalid = (sendEventBits == 536870912) or (interactionBits == 2048)
                    var remembered = composerImpl.K()
                    if (invalid || remembered === empty) {
                        remembered = A.j_2(sendEvent, onInteraction, 4)
                        composerImpl.h0(remembered)
                    }
                    val firstCallback = remembered as kf.a_2
                    composerImpl.p(false)
                    // The shifts move each argument's three-bit slot from this function's layout
                    // into the callee's parameter position. For example, showActions sits at
                    // 4194304 or 8388608, and shr 18 turns those into 16 or 32, which is the
                    // callee's second slot and matches its second argument.
                    q.j_2.d(
                        message, showActions, showHeader, isInteractive, null, firstCallback, composerImpl,
                        ((dirty shr 18) and 0x70) or ((dirty shr 9) and 0x380) or ((dirty shr 15) and 0x1c00), 16,
                    )
                    composerImpl.W(-1633490746)
                    // The second callback has its own remembered slot with the same invalidation
                    // test, and it is built with a different selector (5 instead of 4), so the two
                    // parts never share a lambda.
                    val invalidSecond = (interactionBits == 2048) or (sendEventBits == 536870912)
                    var rememberedSecond = composerImpl.K()
                    if (invalidSecond || rememberedSecond === empty) {
                        rememberedSecond = A.j_2(sendEvent, onInteraction, 5)
                        composerImpl.h0(rememberedSecond)
                    }
                    val secondCallback = rememberedSecond as kf.a_2
                    composerImpl.p(false)
                    // Here dirty1's onDecisionClicked and showFooter slots are combined with
                    // shifted dirty slots. (dirty1 shl 15) and 0x380000 moves showFooter from
                    // 128/256 up to 4194304/8388608.
                    B9.b_2.f(
                        message, isInteractive, showFooter, null, contentWidth, secondCallback, onDecisionClicked,
                        composerImpl,
                        ((dirty shr 21) and 0x70) or (dirty1 and 0x380) or ((dirty shr 6) and 0xe000) or
                            ((dirty1 shl 15) and 0x380000),
                        8,
                    )
                    composerImpl.p(false)
                }
                1, 3 -> {
                    composerImpl.W(-1470880892)
                    // Bodies for ordinals 1, 3 and 4 are limited to 60% of the available width; a
                    // contentWidth of 300 gives 180.
                    val reducedWidth = contentWidth * 0.6f
                    composerImpl.W(-1633490746)
                    val invalid = ((0x70000000 and dirty) == 536870912) or ((dirty and 0x1c00) == 2048)
                    var remembered = composerImpl.K()
                    if (invalid || remembered === empty) {
                        // Same invalidation rule as the ordinal-2 callbacks, with selector 3.
                        remembered = A.j_2(sendEvent, onInteraction, 3)
                        composerImpl.h0(remembered)
                    }
                    val callback = remembered as kf.a_2
                    composerImpl.p(false)
                    q.j_2.j(
                        message, isInteractive, null, reducedWidth, callback, onDecisionClicked, composerImpl,
                        ((dirty shr 21) and 0x70) or ((dirty1 shl 12) and 0x70000), 4,
                    )
                    composerImpl.p(false)
                }
                4 -> {
                    composerImpl.W(-1470428478)
                    p8.j_2.e(message, null, contentWidth * 0.6f, composerImpl, 0)
                    composerImpl.p(false)
                }
                else -> {
                    composerImpl.W(783882332)
                    composerImpl.p(false)
                }
            }
            // The pills row becomes visible when either extraPills or pills has at least one
            // entry, and it stays hidden when both are empty.
            ya.b_2.d(
                !message.extraPills.isEmpty() || !message.pills.isEmpty(), null, null, null, null,
                m3.e_2.e(-124837753, D.m(28, message, onPillClicked), composerImpl), composerImpl,
                visibilityChanged, 30,
            )
            // Shifting dirty1 left by 3 moves showFooter from 128/256 to 1024/2048 and showDivider
            // from 1024/2048 to 8192/16384. Those are TextResponse's fourth and fifth slots.
            val shifted = dirty1 shl 3
            TextResponse(
                chatItem, showActions, showHeader, showFooter, showDivider, sendEvent, composerImpl,
                ((dirty shr 6) and 0xe) or ((dirty shr 18) and 0x70) or ((dirty shr 9) and 0x380) or
                    (shifted and 0x1c00) or (shifted and 0xe000) or ((dirty shr 12) and 0x70000),
            )
        }
        // The restart lambda is registered with a final 1 on the normal path, as opposed to the 0
        // used on the early return above.
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = s.j_2(
                sharedAnimationScope, chatItem, onInteraction, isLatest, showHeader, contentWidth, showActions,
                isInteractive, sendEvent, onPillClicked, onDecisionClicked, showFooter, showDivider, changed, changed1, 1,
            )
        }
    }

    @JvmStatic
    fun borderStroke(width: Float, color: Long): app.chat.util.C_2 = app.chat.util.C_2(width, x3.w0_2(color))

    @JvmStatic
    fun TextResponse(
        chatItem: ChatUiItem,
        showActions: Boolean,
        showHeader: Boolean,
        showFooter: Boolean,
        showDivider: Boolean,
        onSend: Function1<Any?, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as e3.s_2
        composerImpl.Y(-1342090357)
        // Uses the same change-slot scheme as MessageContent across six arguments. The test
        // against 74899 skips the body only when all six slots read 2 and bit 0 is clear.
        var i = if ((changed and 6) == 0) (if (composerImpl.h(chatItem)) 4 else 2) or changed else changed
        if ((changed and 48) == 0) i = i or (if (composerImpl.g(showActions)) 32 else 16)
        if ((changed and 384) == 0) i = i or (if (composerImpl.g(showHeader)) 256 else 128)
        if ((changed and 3072) == 0) i = i or (if (composerImpl.g(showFooter)) 2048 else 1024)
        if ((changed and 24576) == 0) i = i or (if (composerImpl.g(showDivider)) 16384 else 8192)
        if ((changed and 196608) == 0) i = i or (if (composerImpl.h(onSend)) 131072 else 65536)
        if ((i and 74899) == 74898 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            val empty = e3.n_2.b
            val agent = chatItem.message
            if (agent == null) {
                val scope = composerImpl.r()
                if (scope != null) scope.d = s.k_2(chatItem, showActions, showHeader, showFooter, showDivider, onSend, changed, 0)
                return
            }
            if (!agent.isLoading() && agent.type == AgentMessage.TEXT_RESPONSE) {
                val textColor = L8.e_2.B(composerImpl).d()
                val codeTextColor = L8.e_2.B(composerImpl).k()
                val codeBlockColor = L8.e_2.B(composerImpl).b()
                val codeHeaderColor = L8.e_2.A(composerImpl).c
                val shape = L8.e_2.C(composerImpl).c
                // Tables are limited to 70% of the screen width in dp; a 400 dp screen gives 280.
                val maxWidth =
                    (composerImpl.j(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp * 0.7f
                composerImpl.W(1665218190)
                composerImpl.W(1849434622)
                var styleState = composerImpl.K()
                // The markdown style is built once and kept in a remembered state.
                if (styleState === empty) {
                    // Because the style is built only while the slot is empty, later changes to
                    // the theme colours, the shape or maxWidth do not rebuild it while this
                    // composition keeps its value.
                    val blockSpacing = M1_2.w(16)
                    val quoteSpacing = M1_2.w(16)
                    val spacingStyle = app.ui.table.L_2.a(o4.w_2(quoteSpacing))
                    val codeBlockModifier = ha.b_2.n(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f),
                            textColor,
                            shape,
                        ),
                        shape,
                    )
                    val codePadding = M1_2.w(12)
                    val codeFontSize = M1_2.w(12)
                    val codeFontWeight = f4.H.E0
                    val codeFontFamily = f4.r_2.z0
                    val codeStyle = b4.o0_2(
                        codeTextColor, codeFontSize, codeFontWeight, null, codeFontFamily, 0L, null, 0, 0, 0L, 16777176,
                    )
                    // The code block style combines the code text colour, 12-unit font, weight and
                    // family with a full-width modifier, clipped to the theme shape, and 12-unit
                    // padding.
                    val codeBlock = gc.k_2(codeStyle, codeBlockModifier, o4.w_2(codePadding), false)
                    val defaultColor = x3.A_2.j
                    val codeSpacing = M1_2.v(0.5)
                    val codeSpanStyle = b4.Z_2(
                        codeBlockColor, 0L, null, null, null, codeFontFamily, null, codeSpacing, null, null, null,
                        defaultColor, null, null, 63326,
                    )
                    val linkDecoration = m4.A_2.c
                    val linkWeight = f4.H.D0
                    // Link spans use the code-header colour with a heavier weight and a text
                    // decoration. They are wrapped into link styles and merged with the
                    // inline-code span style into one string style.
                    val linkSpanStyle = b4.Z_2(
                        codeHeaderColor, 0L, linkWeight, null, null, null, null, 0L, null, null, null, 0L,
                        linkDecoration, null, 61434,
                    )
                    val linkStyles = b4.i0_2(linkSpanStyle, null, null, 14)
                    val stringStyle = ic.t_2(codeSpanStyle, linkStyles, 63)
                    val tableCellWidth = gc.l_2(maxWidth)
                    val tableBorder = gc.r_2.a
                    val tableStyle = gc.q0_2(tableCellWidth, 0.0f, tableBorder, 43)
                    styleState = e3.z.s(
                        app.ui.table.X_2(o4.w_2(blockSpacing), cd.q_2(7), spacingStyle, codeBlock, tableStyle, stringStyle, 200),
                    )
                    composerImpl.h0(styleState)
                }
                val animatedBounds: u1_2 = styleState as e3.h0_2
                composerImpl.p(false)
                val bounds = animatedBounds.value as app.ui.table.X_2
                composerImpl.p(false)
                val markdownProps: v1_2 = R3.K0_2.n
                val markdownText: String = agent.text
                composerImpl.W(1754967092)
                composerImpl.W(-1398767189)
                // The value read from the composition local is the input for the markdown value
                // built below.
                val markdownDensity = composerImpl.j(markdownProps) as o4.t_2
                composerImpl.p(false)
                composerImpl.W(5004770)
                // The markdown value is rebuilt whenever the composer reports a new text and is
                // otherwise reused, so streaming updates to agent.text redraw the markdown.
                val markdownCached = composerImpl.f(markdownText)
                var markdownState = composerImpl.K()
                if (markdownCached || markdownState === empty) {
                    markdownState = G1_2.u(markdownText, markdownDensity)
                    composerImpl.h0(markdownState)
                }
                val markdown = markdownState as o4.t_2
                composerImpl.p(false)
                composerImpl.p(false)
                // The markdown value is provided as a composition local around the content lambda,
                // so everything inside reads it instead of the outer value.
                val compositionLocals = markdownProps.a(markdown)
                val lambda = s.p_2(bounds, agent, showActions, showHeader, chatItem, onSend, showFooter, showDivider, 1)
                val content = m3.e_2.e(-149960048, lambda, composerImpl)
                e3.z.a(compositionLocals, content, composerImpl, 56)
            }
        }
        val scope = composerImpl.r()
        if (scope != null) scope.d = s.k_2(chatItem, showActions, showHeader, showFooter, showDivider, onSend, changed, 1)
    }

    @JvmStatic
    fun cancelWork(
        workManagerImpl: o7.t_2,
        workSpecId: String,
    ) {
        val workDatabase: WorkDatabase = workManagerImpl.c
        val workSpecDao = workDatabase.t()
        val dependencyDao = workDatabase.o()
        // pending starts with the single root id and grows as dependents are found. The loop ends
        // once every reachable id has been taken out.
        val pending = Oa.w0_2.N(workSpecId)
        // Walk the work and everything that depends on it.
        while (!pending.isEmpty()) {
            val current = Ve.z.D0(pending) as String
            val state = workSpecDao.f(current)
            // Rows whose state is 3 or 4 are left untouched, but their dependents are still
            // queued.
            if (state != 3 && state != 4) {
                val database = workSpecDao.a
                database.b()
                val statement = workSpecDao.d
                val sqlStatement = statement.a()
                // The id is bound to parameter 1 of the prepared statement. Both finally blocks
                // run even if execution throws, so database.j() is always called and the statement
                // is always handed back with statement.d.
                sqlStatement.i(1, current)
                try {
                    database.c()
                    try {
                        sqlStatement.b()
                        database.m()
                    } finally {
                        database.j()
                    }
                } finally {
                    statement.d(sqlStatement)
                }
            }
            // Dependents are queued whether or not the current row was updated. An id reachable
            // through two parents is processed twice, with a second state check each time.
            pending.addAll(dependencyDao.h(current))
        }
        val processor = workManagerImpl.f
        // The log line, the add to processor.i and the lookup of the worker all happen under
        // processor.k, so another thread holding that lock sees all three steps or none.
        val worker = synchronized(processor.k) {
            n7.y_2.d().a(o7.e_2.l, "Processor cancelling $workSpecId")
            processor.i.add(workSpecId)
            processor.b(workSpecId)
        }
        o7.e_2.d(workSpecId, worker, 1)
        // Only the root id is passed to the schedulers; dependents were only updated in the
        // database.
        for (scheduler in workManagerImpl.e) {
            scheduler.c(workSpecId)
        }
    }

    @JvmStatic
    fun focusRequesterFor(
        focusTarget: v3.A_2,
        direction: Int,
        layoutDirection: o4.t_2,
    ): v3.u_2 {
        val nodes = focusTarget.f1()
        return if (v3.e_2.a(direction, 1)) {
            nodes.b
        } else if (v3.e_2.a(direction, 2)) {
            nodes.c
        } else if (v3.e_2.a(direction, 5)) {
            nodes.d
        } else if (v3.e_2.a(direction, 6)) {
            nodes.e
        } else if (v3.e_2.a(direction, 3)) {
            // With layout ordinal 0, code 3 reads h and code 4 reads i; ordinal 1 swaps them. If
            // the chosen value is the sentinel v3.u_2.b, the result falls back to f for code 3 and
            // to g for code 4.
            val start = when (layoutDirection.ordinal) {
                0 -> nodes.h
                1 -> nodes.i
                else -> throw Ob.w_2()
            }
            val result = if (start === v3.u_2.b) null else start
            result ?: nodes.f
        } else if (v3.e_2.a(direction, 4)) {
            val end = when (layoutDirection.ordinal) {
                0 -> nodes.i
                1 -> nodes.h
                else -> throw Ob.w_2()
            }
            val result = if (end === v3.u_2.b) null else end
            result ?: nodes.g
        } else if (v3.e_2.a(direction, 7) || v3.e_2.a(direction, 8)) {
            // The callback receives a fresh v3.a_2. If the callback set its b flag, the result is
            // v3.u_2.c. If the focused node changed during the call, the result is v3.u_2.d.
            // Otherwise it is v3.u_2.b.
            val enterExit = v3.a_2(direction)
            val focusManager = (Q3.f_2.z(focusTarget) as R3.I_2).focusOwner as v3.n_2
            val prev = focusManager.h
            if (v3.e_2.a(direction, 7)) {
                (nodes.j as Function1<v3.a_2, *>).invoke(enterExit)
            } else {
                (nodes.k as Function1<v3.a_2, *>).invoke(enterExit)
            }
            if (enterExit.b) v3.u_2.c
            else if (prev !== focusManager.h) v3.u_2.d
            else v3.u_2.b
        } else {
            throw IllegalStateException("invalid FocusDirection")
        }
    }

    @JvmStatic
    fun activeFocusTarget(focusTarget: v3.A_2): v3.A_2? {
        val focusOwner = (Q3.f_2.z(focusTarget) as R3.I_2).focusOwner as v3.n_2
        val result = focusOwner.h
        return if (result == null || !result.J0) null else result
    }

    @JvmStatic
    fun focusRect(focusTarget: v3.A_2): w3.g_2 {
        // Without a coordinator, the constant w3.g_2.e is returned instead of a measured
        // rectangle.
        val coordinator = focusTarget.D0
        return if (coordinator != null) {
            Q0_2.h(coordinator).I(coordinator, false)
        } else {
            w3.g_2.e
        }
    }

    @JvmStatic
    fun focusSearch(
        focusTarget: v3.A_2,
        direction: Int,
        layoutDirection: o4.t_2,
        rect: w3.g_2,
        onFound: Ie.z,
    ): Boolean? {
        val result: Boolean?
        if (!v3.e_2.a(direction, 1) && !v3.e_2.a(direction, 2)) {
            // searchDirection defaults to 3. For code 7 it becomes 4 with layout ordinal 0 and
            // stays 3 with ordinal 1, so the same code searches the opposite way in the other
            // layout direction.
            var searchDirection = 3
            if (!v3.e_2.a(direction, 3) && !v3.e_2.a(direction, 4) && !v3.e_2.a(direction, 5) &&
                !v3.e_2.a(direction, 6)
            ) {
                if (v3.e_2.a(direction, 7)) {
                    when (layoutDirection.ordinal) {
                        0 -> searchDirection = 4
                        1 -> {}
                        else -> throw Ob.w_2()
                    }
                    val focused = activeFocusTarget(focusTarget)
                    result = if (focused != null) p3.a_2.z(searchDirection, onFound, focused, rect) else null
                } else {
                    if (!v3.e_2.a(direction, 8)) {
                        throw IllegalStateException(
                            "Focus search invoked with invalid FocusDirection " + v3.e_2.b(direction),
                        )
                    }
                    val focused: q3.s_2? = activeFocusTarget(focusTarget)
                    var found: v3.A_2? = null
                    if (focused != null) {
                        if (!focused.x.J0) {
                            N3.a_2.c("visitAncestors called on an unattached node")
                        }
                        // Look for the nearest ancestor focus target whose properties allow focus.
                        var node: q3.s_2? = focused.x.A0
                        var layoutNode: Q3.O_2? = Q3.f_2.y(focused)
                        search@ while (layoutNode != null) {
                            if (((layoutNode.b1.g as q3.s_2).z0 and 0x400) != 0) {
                                while (node != null) {
                                    if ((node.Z and 0x400) != 0) {
                                        var current: q3.s_2? = node
                                        var stack: g3.e_2? = null
                                        while (current != null) {
                                            // The first v3.A_2 whose properties have a set to true
                                            // ends the whole search. Non-matching focus targets
                                            // are passed over and the climb continues upward.
                                            if (current is v3.A_2) {
                                                if (current.f1().a) {
                                                    found = current
                                                    break@search
                                                }
                                            } else if ((current.Z and 0x400) != 0 && current is Q3.n_2) {
                                                // A delegating node is expanded in place: a single
                                                // flagged delegate becomes current directly, and
                                                // with two or more, current and every later delegate
                                                // go onto a stack of initial capacity 16, which
                                                // Q3.f_2.f then pops.
                                                var delegate: q3.s_2? = current.L0
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.Z and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = g3.e_2(0, arrayOfNulls<q3.s_2>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.b(current)
                                                                current = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.B0
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            current = Q3.f_2.f(stack)
                                        }
                                    }
                                    node = node.A0
                                }
                            }
                            layoutNode = layoutNode.u()
                            if (layoutNode != null) {
                                val nodes = layoutNode.b1
                                if (nodes != null) {
                                    node = nodes.f as R0_2
                                    continue
                                }
                            }
                            node = null
                        }
                    }
                    // The ancestor is reported only if it is not focusTarget itself. Finding
                    // nothing, or finding focusTarget, returns false without calling onFound.
                    result = if (found != null && found != focusTarget) onFound.invoke(found) as Boolean else false
                }
            } else {
                result = p3.a_2.z(direction, onFound, focusTarget, rect)
            }
        } else {
            result = if (v3.e_2.a(direction, 1)) {
                app.chat.util.Q_2.o(focusTarget, onFound)
            } else {
                if (!v3.e_2.a(direction, 2)) {
                    throw IllegalStateException("This function should only be used for 1-D focus search")
                }
                app.chat.util.Q_2.h(focusTarget, onFound)
            }
        }
        return result
    }

    @JvmStatic
    fun w7.q_2.workSpecKey(): w7.k_2 = w7.k_2(this.a, this.t)

    @JvmStatic
    fun firstFocusableChild(focusTarget: v3.A_2): v3.A_2? {
        val attached = focusTarget.x.J0
        if (!attached) return null
        if (!attached) {
            N3.a_2.c("visitChildren called on an unattached node")
        }
        val stack = g3.e_2(0, arrayOfNulls<q3.s_2>(16))
        val root = focusTarget.x
        val child = root.B0
        // When the root has no direct child link, Q3.f_2.b seeds the stack from the root instead.
        if (child == null) {
            Q3.f_2.b(stack, root)
        } else {
            stack.b(child)
        }
        while (true) {
            val size = stack.Z
            if (size == 0) {
                return null
            }
            val popped = stack.m(size - 1) as q3.s_2
            // Subtrees whose aggregate flags lack 0x400 are not inspected themselves; their
            // children are pushed and popped later.
            if ((popped.z0 and 0x400) == 0) {
                Q3.f_2.b(stack, popped)
                continue
            }
            // Walks the popped node and its B0 successors until the first node with its own 0x400
            // flag. After that node and its delegates have been checked, break stops the walk, and
            // later siblings are reached only through the stack.
            var node: q3.s_2? = popped
            while (node != null) {
                if ((node.Z and 0x400) != 0) {
                    var current: q3.s_2? = node
                    var delegates: g3.e_2? = null
                    while (current != null) {
                        if (current is v3.A_2) {
                            if (current.x.J0) {
                                when (current.g1().ordinal) {
                                    0, 1, 2 -> return current
                                    3 -> {}
                                    else -> throw Ob.w_2()
                                }
                            }
                        } else if ((current.Z and 0x400) != 0 && current is Q3.n_2) {
                            // Delegates are expanded as in focusSearch: one flagged delegate
                            // replaces current, and several go onto a separate stack that Q3.f_2.f
                            // drains.
                            var delegate: q3.s_2? = current.L0
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.Z and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (delegates == null) {
                                            delegates = g3.e_2(0, arrayOfNulls<q3.s_2>(16))
                                        }
                                        if (current != null) {
                                            delegates.b(current)
                                            current = null
                                        }
                                        delegates.b(delegate)
                                    }
                                }
                                delegate = delegate.B0
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = Q3.f_2.f(delegates)
                    }
                    break
                }
                node = node.B0
            }
        }
    }

    @JvmStatic
    fun packDragOffset(event: t3.c_2): Long {
        val dragEvent = event.a
        val x = dragEvent.x
        val y = dragEvent.y
        // Both coordinates packed into one long: x in the high bits, y in the low bits.
        return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun isPlacedInLayout(focusTarget: v3.A_2): Boolean {
        val coordinator = focusTarget.D0
        if (coordinator != null) {
            val layoutNode = coordinator.K0
            if (layoutNode != null && layoutNode.K()) {
                val coordinatorAgain = focusTarget.D0
                if (coordinatorAgain != null) {
                    val layoutNodeAgain = coordinatorAgain.K0
                    if (layoutNodeAgain != null && layoutNodeAgain.J()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun B2.A_2.messageItems(
        chatItem: ChatUiItem,
        label: String,
        isLastMessage: Boolean,
        sharedAnimationScope: Gc.t_2,
        showHeader: Boolean = false,
        showActions: Boolean = false,
        isInteractive: Boolean = false,
        showFooter: Boolean = false,
        showDivider: Boolean = false,
        isVisible: Boolean = true,
        contentWidth: Float = 0f,
        sendEvent: Function1<Any?, Unit> = p0.j_2(6),
        onPillClicked: Function2<Any?, Any?, Unit> = cd.q_2(8),
        onDecisionClicked: Function2<Any?, Any?, Unit> = cd.q_2(9),
        followUpSuggestions: Set<*> = emptySet<Any?>(),
        isSharedView: Boolean = false,
    ) {
        val content = s.u_2(
            isLastMessage, contentWidth, chatItem, isInteractive, sendEvent, sharedAnimationScope, showHeader,
            onPillClicked, onDecisionClicked, showFooter, label, showDivider, isSharedView, followUpSuggestions,
            showActions, isVisible,
        )
        val itemContent = m3.d_2(-135780805, content, true)
        B2.A_2.b(this, chatItem.id, itemContent, 2)
    }

    @JvmStatic
    fun withElevation(modifier: Modifier, elevation: Float): Modifier = if (elevation != 0f) {
        androidx.compose.ui.graphics.a_2.c(modifier, 0.0f, 0.0f, 0.0f, elevation, null, false, 524031)
    } else {
        modifier
    }

    @JvmStatic
    fun getDragEvent(event: t3.c_2): DragEvent = event.a

    @JvmStatic
    fun parseDeepLink(uri: Uri, intent: Intent?): DeepLink? {
        if (uri.host == "login" || uri.host == "oauth") {
            val state = uri.getQueryParameter("state")
            val code = uri.getQueryParameter("code")
            val error = uri.getQueryParameter("error")
            val sessionCookie = uri.getQueryParameter("sessionCookie")
            val login = Login(code, state, error, sessionCookie)
            // Only loggers whose level compares at or below Debug receive the message; if there
            // are none, nothing is logged.
            val loggers = ArrayList<logging.Logger>()
            for (logger in logging.LoggerRegistry.loggers.values) {
                if (logger.level.compareTo(logging.LogLevel.Debug) <= 0) {
                    loggers.add(logger)
                }
            }
            // The link carries the auth code and session cookie, so they stay out of the log.
            val logMessage = "Parsed deep link login"
            for (logger in loggers) {
                logger.c(null, logMessage)
            }
            return login
        }

        if (uri.host == "voice") return VoiceMode

        // Every other host apart from login, oauth and voice returns null before the path is read.
        if (uri.host != "chat.example") return null

        return when (uri.pathSegments.firstOrNull()) {
            "chat", "share" -> {
                // The id is the last path segment, so a bare "/chat" path yields OpenChat("chat").
                // Share links pass the segment through L8.e_2.T and keep the full Uri string.
                val part = uri.lastPathSegment ?: return null
                if (uri.pathSegments.firstOrNull() == "share") {
                    SharedChat(L8.e_2.T(part), uri.toString())
                } else {
                    OpenChat(part)
                }
            }
            "plans", "subscribe" -> Subscriptions
            "manage-subscriptions" -> Subscriptions
            "imagine" -> {
                if (intent == null) return Imagine(null)
                val action = intent.getStringExtra("ai.x.grok.action")
                val clip = intent.clipData
                    ?.takeIf { it.description.hasMimeType("image/*") && it.itemCount > 0 }
                val imageUri = clip?.getItemAt(0)?.uri
                Imagine(
                    if (action == "video_from_image" && imageUri != null) ImagineImage(imageUri.toString()) else null,
                )
            }
            null -> {
                // A link with no path segments becomes a Prompt when q is present and not blank,
                // or when m is present. For example, "?m=voice" alone gives Prompt(null, "voice"),
                // while "?q=%20" with no m gives null.
                val query = L8.e_2.T(uri.getQueryParameter("q"))?.takeIf { it.isNotBlank() }
                val modality = uri.getQueryParameter("m")
                if (query != null || modality != null) Prompt(query, modality) else null
            }
            else -> null
        }
    }
}
