/*
 * Top-level composables and helpers for rendering chat content and a few platform utilities.
 * renderContentNode picks a renderer by block type: code blocks go through
 * renderCodeBlockWithCopy, which stacks CodeBlockHeader above renderTextPanel; chart blocks go to
 * ChartView, math to displayText and tool usage to ServerToolUsageViews. Each composable opens a
 * restart group, packs per-parameter change bits into a dirty mask, skips its body when every slot
 * is unchanged, then registers a restart lambda holding its own arguments. hostComposeView keeps a
 * ComposeHostView with its own child composition alive across recompositions. The remaining
 * functions format durations, read packet headers, cache inflated ColorStateLists and map error
 * kinds.
 */
package composables

import alignment.AlignmentDefaults
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.O0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import ast.FencedCodeBlock
import ast.IndentedCodeBlock
import ast.MathBlock
import ast.RegenerateActionEvent
import ast.RenderBlock
import ast.ToolUsageBlock
import brush.ShaderBrush
import callbacks.Callback2
import charts.ChartView
import chatviews.ActivityLocals
import chatviews.ServerToolUsageViews
import clipboard.CopyLambda
import codeblockrestart.CodeBlockRestartLambda
import codeheader.CodeBlockHeader
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.M1_2
import compat.ColorStateListCache
import compat.ColorStateListEntry
import compat.ResourcesCompatImpl
import compat.ResourcesKey
import dialogcontent.DialogButtonLambda
import dialogcontent.DialogDismissLambda
import dialogrestart.DialogRestartLambda
import dialogs.Dialogs
import error.ErrorKind
import errors.UnmatchedBranchException
import host.ComposeHostView
import host.HostConfig
import host.HostDefaults
import host.HostDisposeLambda
import host.HostLaunchLambda
import host.HostLayout
import host.HostRestartLambda
import hostcontent.StateContentLambda
import hostrestart.HostViewRestartLambda
import hostupdate.HostUpdateLambda
import imageedit.Room
import lambda.ComposableLambda
import lambda.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import locals.PlatformLocals
import locals.PreviewLocals
import logging.LogContext
import logging.LogEvent
import logging.Logger
import mathtext.MathText
import measure.LayoutPolicy
import metrics.Direction
import metrics.ScreenDensity
import modifiers.ModifierMaterializer
import node.NodeSetters
import nodehash.KeyHashUpdater
import packet.PacketHeader
import panelcontent.TextPanelContentLambda
import renderers.RenderRegistry
import app.dispatch4.ComposeUtil
import app.dispatch4.ComposerImpl
import runtime.ComposerValues
import saveable.Saveables
import scrolling.Scrolling
import spacing.Spacing
import strings.StringJoin
import app.ui.table.EmptyInstance
import table.TableComposables
import text.TextComposables
import textpanel.TextPanelRestartLambda
import textrestart.TextRestartLambda
import textstyle.TextStyleSpec
import textutil.TextTrim
import theme.AppTheme
import unitvalue.UnitToken
import java.io.DataInputStream
import java.io.IOException
import java.util.UUID

/**
 * Shows text and language in a TableComposables panel. Each parameter owns three bits of the dirty
 * mask: the receiver uses bits 1-3, text bits 4-6 and language bits 7-9. A slot is compared here
 * only when the caller left it zero, and it then becomes 4, 32 or 256 when the value changed and
 * 2, 16 or 128 when it did not.
 */
fun EmptyInstance.renderTextPanel(
    text: String,
    language: String?,
    composableLambdaHelpers: Composer,
    changed: Int,
) {
    val impl = composableLambdaHelpers as ComposerImpl
    impl.startRestartGroup(1140878582)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(this)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(text)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(language)) 256 else 128)
    }
    // The 0x93 mask picks bit 0 and the low bit of each slot, so the body is skipped only when bit
    // 0 is clear and all three slots are unchanged, for example 2 | 16 | 128 = 146.
    if ((dirty and 0x93) == 146 && impl.skipping()) {
        impl.skipToGroupEnd()
    } else {
        // The receiver's own bits are forwarded, and 0x1b0 fills both state bits of the panel's
        // second and third slots, so the panel does not compare those arguments itself.
        TableComposables.panel(
            this,
            false,
            ComposableLambdas.remember(185265727, TextPanelContentLambda(1, text, language), impl),
            impl,
            (dirty and 0xe) or 0x1b0
        )
    }
    // endRestartGroup can return null, and the lambda is attached only when it does not. It
    // re-invokes this function with the same text, language and original changed mask.
    impl.endRestartGroup()?.updateBlock = TextPanelRestartLambda(this, text, language, changed, 4)
}

/**
 * Draws a column holding a header with a copy action above the code text. The slots are: receiver
 * bits 1-3, literal 4-6, onCopyClicked 7-9, modifier 10-12 and language 13-15. Bit 8 of changed1
 * marks language as defaulted, in which case it is treated as null.
 */
fun EmptyInstance.renderCodeBlockWithCopy(
    codeBlockLiteral: String,
    onCopyClicked: (String) -> Unit,
    modifier: Modifier?,
    language: String?,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(1385967857)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(this)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(codeBlockLiteral)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(onCopyClicked)) 256 else 128)
    }
    // The modifier slot is filled with 0xc00 and is never compared, so it always counts as
    // unchanged in the skip test.
    var dirtyAll = dirty or 0xc00
    val languageDefault = changed1 and 8
    var label = language
    if (languageDefault != 0) {
        // A defaulted language is recorded as 0x6000, so it also counts as unchanged.
        dirtyAll = dirty or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        dirtyAll = dirtyAll or (if (impl.changed(language)) 16384 else 8192)
    }
    val usedModifier: Modifier?
    if ((dirtyAll and 0x2493) == 9362 && impl.skipping()) {
        impl.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val companion = Modifier
        if (languageDefault != 0) {
            label = null
        }
        // The column's modifier chain starts from a fresh Modifier and combines the theme's
        // outline colour, code-block shape and code-block background.
        val blockModifier = androidx.compose.foundation.a_2.b(
            G1_2.g(d_2.d(companion, 1.0f), 1, AppTheme.colors(impl).outline, AppTheme.shapes(impl).codeBlockShape),
            AppTheme.backgrounds(impl).codeBlockBackground(),
            AppTheme.shapes(impl).codeBlockShape
        )
        // This step and the ones after it emit the column's layout node: the node is created on
        // first insertion and reused afterwards. The policy, locals and materialized modifier are
        // written on every pass, and the composite key hash is written only when it differs from
        // the remembered one.
        val policy = ColumnPolicies.measurePolicy(Arrangements.top, AlignmentDefaults.columnStart, impl, 0)
        val keyHash = impl.compositeKeyHash.hashCode()
        val locals = impl.currentLocals()
        val materialized = ModifierMaterializer.materialize(impl, blockModifier)
        val factory = NodeSetters.factory
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ComposeUtil.set(impl, policy, NodeSetters.setPolicy)
        ComposeUtil.set(impl, locals, NodeSetters.setLocals)
        val setKeyHash = NodeSetters.setKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeUtil.set(impl, materialized, NodeSetters.setModifier)
        impl.startReplaceGroup(-1633490746)
        // The remembered copy callback is rebuilt only when the literal slot reads 32 or the
        // onCopyClicked slot reads 256 (different), or on first composition. A fully set slot such
        // as 0x30 does not match 32, so it keeps the old callback.
        val invalid = (if ((dirtyAll and 0x70) == 32) 1 else 0) or (if ((dirtyAll and 0x380) == 256) 1 else 0)
        var copyAction = impl.rememberedValue()
        if (invalid != 0 || copyAction === ComposerValues.empty) {
            // The new callback is built from the current literal and onCopyClicked and stored so
            // later passes can reuse it.
            copyAction = io.intercom.android.sdk.survey.ui.questiontype.choice.a_2(3, codeBlockLiteral, onCopyClicked)
            impl.updateRememberedValue(copyAction)
        }
        val onCopy = copyAction as Callback2
        impl.end(false)
        // Shifting right by 9 moves the language bits from 13-15 down to 4-6. For example, a
        // changed language (16384) arrives at the header as 32.
        CodeBlockHeader.header((dirtyAll shr 9) and 0x70, impl, null, label, onCopy)
        // The language bits move from 13-15 down to 7-9, the panel's third slot, while 0x7e keeps
        // the receiver and literal slots in place. For example, an unchanged language (8192)
        // becomes 128.
        renderTextPanel(codeBlockLiteral, label, impl, ((dirtyAll shr 6) and 0x380) or (dirtyAll and 0x7e))
        // end(true) closes the column node opened by startReusableNode.
        impl.end(true)
        usedModifier = companion
    }
    impl.endRestartGroup()?.updateBlock =
        CodeBlockRestartLambda(this, codeBlockLiteral, onCopyClicked, usedModifier, label, changed, changed1)
}

/**
 * Hosts a ComposeHostView whose own composition renders content. The slots are: parentContext bits
 * 1-3, params bits 4-6 and content bits 7-9. Bit 2 of defaultsChanged marks params as defaulted.
 */
fun hostComposeView(
    parentContext: Callback2,
    params: HostConfig?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaultsChanged: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(826668973)
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(parentContext)) 4 else 2) or changed else changed
    val paramsDefault = defaultsChanged and 2
    var config = params
    if (paramsDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(params)) 32 else 16)
    }
    val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (impl.changedInstance(content)) 256 else 128) else dirty
    // The second argument is false only when bit 0 is clear and all three slots report unchanged,
    // and that is the case in which the body is skipped.
    if (impl.shouldExecute(dirtyAll and 1, (dirtyAll and 0x93) != 146)) {
        if (paramsDefault != 0) {
            // Omitted params are replaced with a freshly built HostConfig before anything captures
            // config.
            config = HostConfig(7)
        }
        val view = impl.consume(LocalView) as View
        val density = impl.consume(PlatformLocals.density) as ScreenDensity
        val direction = impl.consume(PlatformLocals.layoutDirection) as Direction
        val parent = ComposeUtil.rememberContext(impl)
        // The host is not rebuilt when content changes; new content reaches the existing host only
        // through this remembered holder passed to StateContentLambda.
        val latestContent = ComposeUtil.rememberUpdated(content, impl)
        val noInputs = arrayOf<Any>()
        // The UUID factory is remembered once, and rememberSaved with an empty input array means
        // no input change can make it produce a new UUID.
        var uuidFactory = impl.rememberedValue()
        val empty = ComposerValues.empty
        if (uuidFactory === empty) {
            uuidFactory = HostDefaults.uuidFactory
            impl.updateRememberedValue(uuidFactory)
        }
        val uuid = Saveables.rememberSaved(noInputs, uuidFactory as Callback2, impl, 48) as UUID
        // Using or instead of || evaluates both changed() calls on every pass, so the density
        // comparison runs even when the view changed.
        val viewChanged = impl.changed(view) or impl.changed(density)
        var hostValue = impl.rememberedValue()
        // A new host is built only on first composition or when the view or density changes. Its
        // child composition gets its parent context and content and is marked as having content
        // before createComposition is called.
        if (viewChanged || hostValue === empty) {
            val newHost = ComposeHostView(parentContext, config, view, direction, density, uuid)
            val stateContent = StateContentLambda(8, latestContent)
            val hostContent = ComposableLambda(346960332, stateContent, true)
            val composition = newHost.composition
            composition.setParentCompositionContext(parent)
            composition.content.value = hostContent
            composition.contentSet = true
            composition.createComposition()
            impl.updateRememberedValue(newHost)
            hostValue = newHost
        }
        val host = hostValue as ComposeHostView
        // The effect key is a single shared instance, so the key never differs between
        // compositions.
        val unitKey = UnitToken.instance
        val hostChanged = impl.changedInstance(host)
        var launch = impl.rememberedValue()
        if (hostChanged || launch === empty) {
            launch = HostLaunchLambda(host, null)
            impl.updateRememberedValue(launch)
        }
        ComposeUtil.launchedEffect(impl, unitKey, launch as Function2<*, *, *>)
        // This is a fresh changedInstance call instead of reusing hostChanged, so each remembered
        // lambda gets its own comparison.
        val hostChangedAgain = impl.changedInstance(host)
        var dispose = impl.rememberedValue()
        if (hostChangedAgain || dispose === empty) {
            dispose = HostDisposeLambda(host, 0)
            impl.updateRememberedValue(dispose)
        }
        ComposeUtil.disposableEffect(host, dispose as Function1<*, *>, impl)
        // The update lambda is rebuilt when the host instance changes, when parentContext reads 4
        // or config reads 32 (different), or when the layout direction's ordinal changes. The
        // non-short-circuit or lets every comparison run.
        val updateNeeded = impl.changedInstance(host) or
            ((dirtyAll and 0xe) == 4) or
            ((dirtyAll and 0x70) == 32) or
            impl.changedInt(direction.ordinal)
        var update = impl.rememberedValue()
        if (updateNeeded || update === empty) {
            update = HostUpdateLambda(host, parentContext, config, direction, 1)
            impl.updateRememberedValue(update)
        }
        // The update lambda runs as a side effect and pushes parentContext, config and direction
        // into the host.
        ComposeUtil.sideEffect(update as Callback2, impl)
    } else {
        impl.skipToGroupEnd()
    }
    // The restart lambda receives config, which already holds the substituted HostConfig when
    // params was defaulted, along with the original masks.
    impl.endRestartGroup()?.updateBlock = HostViewRestartLambda(parentContext, config, content, changed, defaultsChanged)
}

/**
 * Shows an alert dialog bound to the current Activity. onDismiss occupies bits 1-3, and the
 * modifier slot is forced to 0x30, so only onDismiss can prevent skipping.
 */
fun showDismissableDialog(
    changed: Int,
    composer: Composer,
    modifier: Modifier?,
    onDismiss: Callback2,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-114421977)
    val dirty = (if ((changed and 6) == 0) (if (impl.changedInstance(onDismiss)) 4 else 2) or changed else changed) or 0x30
    var usedModifier = modifier
    if ((dirty and 0x13) == 18 && impl.skipping()) {
        impl.skipToGroupEnd()
    } else {
        usedModifier = Modifier
        // With no Activity in the locals, the restart group still has to be closed and given a
        // restart lambda before the early return, because the final endRestartGroup is never
        // reached.
        val activity = impl.consume(ActivityLocals.activity) as Activity?
        if (activity == null) {
            impl.endRestartGroup()?.updateBlock = DialogRestartLambda(onDismiss, usedModifier, changed, 14)
            return
        }
        // The confirm button lambda captures the activity and onDismiss, and the dismiss button
        // lambda captures onDismiss. Icon, title and text come from the static DialogLambdas.
        Dialogs.alertDialog(
            ComposableLambdas.remember(479944753, DialogButtonLambda(29, activity, onDismiss), impl),
            usedModifier,
            ComposableLambdas.remember(-131324305, DialogDismissLambda(13, onDismiss), impl),
            DialogLambdas.icon,
            DialogLambdas.title,
            DialogLambdas.text,
            onDismiss,
            impl,
            (dirty and 0x70) or 0x36d86 or ((dirty shl 18) and 0x380000),
            0
        )
    }
    impl.endRestartGroup()?.updateBlock = DialogRestartLambda(onDismiss, usedModifier, changed, 15)
}

/**
 * Lays out a top-start box holding a plain text element and then a MathText rendering of the same
 * string. The text slot uses bits 1-3 and the modifier slot bits 4-6.
 */
fun displayText(
    text: String,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(555718116)
    val dirtyText = if ((changed and 6) == 0) (if (impl.changed(text)) 4 else 2) or changed else changed
    val dirty = if ((changed and 0x30) == 0) dirtyText or (if (impl.changed(modifier)) 32 else 16) else dirtyText
    if ((dirty and 0x13) == 18 && impl.skipping()) {
        impl.skipToGroupEnd()
    } else {
        val boxModifier = d_2.d(modifier, 1.0f)
        val policy = BoxPolicies.measurePolicy(AlignmentDefaults.boxTopStart, false)
        val keyHash = impl.compositeKeyHash.hashCode()
        val locals = impl.currentLocals()
        val materialized = ModifierMaterializer.materialize(impl, boxModifier)
        val factory = NodeSetters.factory
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ComposeUtil.set(impl, policy, NodeSetters.setPolicy)
        ComposeUtil.set(impl, locals, NodeSetters.setLocals)
        val setKeyHash = NodeSetters.setKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeUtil.set(impl, materialized, NodeSetters.setModifier)
        val style = TextStyleSpec(0L, M1_2.w(0), null, null, null, 0L, null, 0, 0, 0L, 16777213)
        val companion = Modifier
        val textModifier = Spacing.pad(companion, 0.0f)
        // Only the text's bits are forwarded, and the text call's modifier slot is marked 0x30
        // because textModifier is rebuilt locally.
        val textChanged = dirty and 0xe
        TextComposables.text(
            text, textModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl,
            textChanged or 0x30, 12582912, 131068
        )
        // MathText gets a scroll modifier whose remembered scroll state starts at 0.
        MathText.render(text, Scrolling.scroll(companion, Scrolling.rememberScroll(0, impl, 0, 1)), impl, textChanged)
        impl.end(true)
    }
    impl.endRestartGroup()?.updateBlock = TextRestartLambda(text, modifier, changed, 6)
}

fun wrapShader(shader: Shader): ShaderBrush = ShaderBrush(shader)

/**
 * Emits a layout node using HostLayout.policy and the given modifier, then composes content inside
 * it. The modifier uses bits 1-3 and content bits 4-6.
 */
fun renderBoxWithContent(
    modifier: Modifier,
    content: Function2<Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(1090521195)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(content)) 32 else 16)
    }
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // The policy is remembered once and never invalidated, so a later change to
        // HostLayout.policy does not reach an existing node.
        var policyValue = impl.rememberedValue()
        if (policyValue === ComposerValues.empty) {
            policyValue = HostLayout.policy
            impl.updateRememberedValue(policyValue)
        }
        val policy = policyValue as LayoutPolicy
        val keyHash = impl.compositeKeyHash.hashCode()
        val locals = impl.currentLocals()
        val materialized = ModifierMaterializer.materialize(impl, modifier)
        val factory = NodeSetters.factory
        val contentChanged = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ComposeUtil.set(impl, policy, NodeSetters.setPolicy)
        ComposeUtil.set(impl, locals, NodeSetters.setLocals)
        val setKeyHash = NodeSetters.setKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeUtil.set(impl, materialized, NodeSetters.setModifier)
        // content is invoked while the node is open, so anything it emits becomes the node's
        // children.
        content.invoke(impl, (contentChanged shr 6) and 0xe)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateBlock = HostRestartLambda(modifier, content, changed)
}

/**
 * Writes one line at fine level: the context tag, the message left-justified to 22 characters,
 * then the event description.
 */
fun logDebugMessage(a: LogEvent, b: LogContext, message: String) =
    Logger.log.fine("${b.tag} ${"%-22s".format(message)}: ${a.description}")

// Rounds nanoseconds to the nearest s, ms or us and pads the result to six characters.
fun formatDuration(duration: Long): String {
    // The thresholds sit at 999_500 of each unit so that values rounding to 1000 move up a unit.
    // For example, 999_499 ns gives 999 µs and 999_500 ns gives 1 ms. Negative values subtract
    // half a unit before integer division truncates toward zero, so -1_500 ns gives -2 µs. The
    // seconds unit carries a trailing space to match the three-character units.
    val text = when {
        duration <= -999_500_000L -> StringJoin.concat((duration - 500_000_000) / 1_000_000_000, " s ", StringBuilder())
        duration <= -999_500L -> StringJoin.concat((duration - 500_000) / 1_000_000, " ms", StringBuilder())
        duration <= 0L -> StringJoin.concat((duration - 500) / 1000, " \u00b5s", StringBuilder())
        duration < 999_500L -> StringJoin.concat((duration + 500) / 1000, " \u00b5s", StringBuilder())
        duration < 999_500_000L -> StringJoin.concat((duration + 500_000) / 1_000_000, " ms", StringBuilder())
        else -> StringJoin.concat((duration + 500_000_000) / 1_000_000_000, " s ", StringBuilder())
    }
    // %6s left-pads shorter results, for example "1 ms" becomes "  1 ms", and does not cut longer
    // ones.
    return "%6s".format(text)
}

/**
 * Subtracts the 8 bytes of the two base header words plus any extended-header bytes. For example,
 * size 100 with extendedSize 8 gives 84, and with extendedSize 0 gives 92.
 */
fun getPayloadSize(header: PacketHeader) = header.size - 8 - header.extendedSize

/**
 * Caches inflated ColorStateLists per resources and theme pair, keyed by resource id within that
 * pair. A cached entry is returned only if its configuration equals the current one and its stored
 * theme hash matches (0 for a null theme); otherwise the entry is removed. On a miss the list is
 * inflated outside the lock and then stored.
 */
fun getCachedColorStateList(context: Context, resId: Int): ColorStateList? {
    val resources = context.resources
    val theme = context.theme
    val key = ResourcesKey(resources, theme)

    var list: ColorStateList?
    synchronized(ColorStateListCache.lock) {
        val themeCache = ColorStateListCache.cache[key]
        list = if (themeCache == null || themeCache.size() <= 0) {
            null
        } else {
            val entry = themeCache.get(resId)
            if (entry == null) {
                null
            } else {
                if (entry.configuration == resources.configuration &&
                    (theme == null && entry.themeHash == 0 ||
                        theme != null && entry.themeHash == theme.hashCode())
                ) {
                    entry.value
                } else {
                    themeCache.remove(resId)
                    null
                }
            }
        }
        // Returning inside synchronized releases the lock. Only a non-null cached list ends the
        // lookup early.
        if (list != null) return list
    }

    // The TypedValue in ColorStateListCache.typedValues is reused; when get() returns null, a new
    // one is created and stored.
    val typedValue = ColorStateListCache.typedValues.get() ?: TypedValue().also(ColorStateListCache.typedValues::set)
    // Passing true resolves references, so the type checked next is that of the final value.
    resources.getValue(resId, typedValue, true)
    // Plain colour values are not inflated or cached; they fall through to the framework call at
    // the end.
    val isPlainColor = typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
    val csl = if (isPlainColor) null else {
        val parser = resources.getXml(resId)
        try {
            ResourcesCompatImpl.inflate(resources, parser, theme)
        } catch (e: Exception) {
            Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
            null
        }
    }

    return if (csl != null) {
        synchronized(ColorStateListCache.lock) {
            // The lock is not held while inflating, so two threads can both inflate the same id;
            // the second append then writes over the same key.
            val themeCache = ColorStateListCache.cache.getOrPut(key) { SparseArray() }
            themeCache.append(resId, ColorStateListEntry(csl, key.resources.configuration, theme))
        }
        csl
    } else {
        // Handles plain colours and failed inflation, and the result is not cached.
        resources.getColorStateList(resId, theme)
    }
}

fun loadDrawable(context: Context, resId: Int): Drawable = O0_2.b().c(context, resId)

/**
 * Renders one content block by its type and returns false only when no branch matched. Each branch
 * sits in its own replace group with a distinct key, so a block that changes type between passes
 * does not reuse another branch's slots. Receiver bits are 1-3, isDarkMode bits 10-12 and
 * allBlocksComplete bits 13-15.
 */
fun EmptyInstance.renderContentNode(
    node: RegenerateActionEvent,
    enableSyntaxHighlight: Boolean,
    isDarkMode: Boolean,
    allBlocksComplete: Boolean,
    composer: ComposerImpl,
    changed3: Int
): Boolean {
    composer.startReplaceGroup(1787128273)
    val context = composer.consume(LocalContext) as Context
    val block = node.block
    val empty = ComposerValues.empty
    var blockRendered = true
    if (block is IndentedCodeBlock) {
        composer.startReplaceGroup(-75923508)
        val blockText = TextTrim.trim(block.text).toString()
        composer.startReplaceGroup(5004770)
        val contextChanged = composer.changedInstance(context)
        var copyAction = composer.rememberedValue()
        // The copy callback is remembered and rebuilt only when the Context instance changes.
        if (contextChanged || copyAction === empty) {
            copyAction = CopyLambda(context, 1)
            composer.updateRememberedValue(copyAction)
        }
        val onCopyClick = copyAction as (String) -> Unit
        composer.end(false)
        // A changed1 value of 12 marks both modifier (bit 4) and language (bit 8) as defaulted, so
        // the block gets no language label.
        renderCodeBlockWithCopy(blockText, onCopyClick, null, null, composer, changed3 and 0xe, 12)
        composer.end(false)
    } else if (block is FencedCodeBlock) {
        composer.startReplaceGroup(-75581051)
        val blockText = TextTrim.trim(block.literal).toString()
        val rawLang = block.language
        // Chart rendering needs both the enableSyntaxHighlight flag and one of the two exact
        // language strings; any other fenced block becomes a code block.
        if (enableSyntaxHighlight && (rawLang == "chartjs" || rawLang == "chartjs-complete")) {
            composer.startReplaceGroup(-75408536)
            ChartView.chart(
                blockText,
                rawLang,
                isDarkMode,
                d_2.e(d_2.d(Modifier, 1.0f), 300),
                composer,
                ((changed3 shr 3) and 0x380) or 0xc00
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(-75107154)
            composer.startReplaceGroup(5004770)
            val contextChanged = composer.changedInstance(context)
            var copyAction = composer.rememberedValue()
            if (contextChanged || copyAction === empty) {
                copyAction = CopyLambda(context, 2)
                composer.updateRememberedValue(copyAction)
            }
            val onCopyClick = copyAction as (String) -> Unit
            composer.end(false)
            // A changed1 value of 4 marks only the modifier as defaulted, so the fenced language
            // is passed as the header label.
            renderCodeBlockWithCopy(blockText, onCopyClick, null, rawLang, composer, changed3 and 0xe, 4)
            composer.end(false)
        }
        composer.end(false)
    } else if (block is MathBlock) {
        composer.startReplaceGroup(-74736673)
        // 48 marks displayText's modifier slot, leaving the text slot for displayText to compare.
        displayText(block.latex, d_2.d(Modifier, 1.0f), composer, 48)
        composer.end(false)
    } else if (block is ToolUsageBlock) {
        composer.startReplaceGroup(-74583936)
        ServerToolUsageViews.serverToolUsage(
            this,
            block.usage,
            d_2.d(Modifier, 1.0f),
            allBlocksComplete,
            composer,
            (changed3 and 0xe) or 0x180 or ((changed3 shr 3) and 0x1c00)
        )
        composer.end(false)
    } else {
        // This branch opens three nested groups. The previewMode read sits in the innermost one,
        // and RenderRegistry.current is called only outside preview mode.
        if (block is RenderBlock) {
            composer.startReplaceGroup(-74342725)
            composer.startReplaceGroup(1991652098)
            composer.startReplaceGroup(426063508)
            val previewMode = composer.consume(PreviewLocals.previewMode) as Boolean
            composer.end(false)
            if (previewMode) {
                composer.end(false)
            } else {
                RenderRegistry.current(composer)
                composer.end(false)
            }
            composer.end(false)
            composer.end(false)
            return true
        }
        // An empty group keeps the unmatched case's slot structure stable before reporting false.
        composer.startReplaceGroup(-74149569)
        composer.end(false)
        blockRendered = false
    }
    composer.end(false)
    return blockRendered
}

// A size field of 1 means an extended header: the next two words are read and the second becomes the size.
@Throws(IOException::class)
fun readPacketHeader(stream: DataInputStream): PacketHeader =
    stream.readInt().let { firstWord ->
        val secondWord = stream.readInt()
        // The extended form reads two extra 4-byte words, and extendedSize 8 records them so
        // getPayloadSize can subtract them. For example, the words 1, T, X, 200 give size 200 and
        // a payload of 184. readInt reads big-endian and throws EOFException if the stream ends
        // early.
        if (firstWord == 1) {
            stream.readInt()
            PacketHeader(stream.readInt(), secondWord, 8)
        } else {
            // In the plain form the first word is the size and no extra bytes were read.
            PacketHeader(firstWord, secondWord, 0)
        }
    }

/**
 * The mapping follows declaration order, so reordering ErrorKind constants changes the result. Any
 * ordinal above 3 throws UnmatchedBranchException.
 */
fun toErrorCode(kind: ErrorKind): Room = when (kind.ordinal) {
    0 -> Room.INVALID_ARGUMENT
    1 -> Room.NETWORK_ERROR
    2 -> Room.IMAGE_QUERY_REJECTED
    3 -> Room.RATE_LIMIT_EXCEEDED
    else -> throw UnmatchedBranchException()
}
