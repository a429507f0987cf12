/*
 * Adapts one-argument calls to one of many behaviours picked by the integer x. Each constructor
 * fixes x and gives the base class a receiver, owner class, name and signature. invoke then casts
 * the argument and the receiver to whatever the chosen branch needs. Branches cover panel scaling,
 * page selection, search suggestions, edit commands and key events, task list and task editor
 * updates, voice session settings, history search and context menus. Any unlisted x goes to
 * ConversationRefresher.refresh. Editor and history state changes use a loop that re-reads
 * state.value until c returns true for the new copy.
 */
package app.actions

import app.chat.DefaultSearchSuggestionsComponent
import app.chat.PagesCallback
import app.chat.SearchSuggestion
import app.contextmenu.ContextMenuNode
import app.contextmenu.ContextMenuRequest
import app.contextmenu.ShowContextMenuTask
import app.contextmenu.host.ContextMenuHost
import app.contextmenu.host.ContextMenuLocals
import app.editing.EditCommand
import app.editing.EditProcessor
import app.grok.history.DefaultHistoryComponent
import app.grok.history.DelayedSearchAction
import app.lambdas.KeyCommandBlock
import app.listeners.ListenerHolder
import app.navigation.PagesNavigationExtensions
import app.pager.PageTracker
import app.pages.PagesComponent
import app.tasks.editor.DefaultTaskEditorComponent
import app.tasks.editor.RepeatMode
import app.tasks.list.TaskListComponent
import app.tasks.model.DailySchedule
import app.tasks.model.MonthlySchedule
import app.tasks.model.OneTimeSchedule
import app.tasks.model.Task
import app.tasks.model.TaskSchedule
import app.tasks.model.WeeklySchedule
import app.tasks.model.YearlySchedule
import app.time.ClockExtensions
import app.ui.library.ConversationRefresher
import app.voice.Personality
import app.voice.Voice
import app.voice.VoiceSessionComponent
import com.google.android.gms.internal.play_billing.r0_2
import kotlin.jvm.functions.Function1

class UnaryReceiverAdapter : kotlin.jvm.internal.j_2, Function1<Any?, Any?> {
    /**
     * Every constructor sets x and it never changes afterwards, so one instance always takes the
     * same branch of invoke.
     */
    val x: Int

    /**
     * The full form forwards arity, flags, owner, receiver, name and signature in the base class's
     * order, which differs from this parameter list.
     */
    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        x: Int,
    ) : super(arity, flags, owner, boundReceiver, name, signature) {
        this.x = x
    }

    /**
     * Arity 1 and flags 0 are fixed here. Owner, name and signature are looked up from x: only 8
     * and 26 have their own entries, and every other x is described as onSearchSuggestionClicked.
     */
    constructor(x: Int, boundReceiver: Any?) : super(1, 0, ownerOf(x), boundReceiver, nameOf(x), signatureOf(x)) {
        this.x = x
    }

    /**
     * Wraps an Ff.m0_2 handler and fixes x at 5, the branch that passes a Throwable? to the
     * handler's k.
     */
    constructor(handler: Ff.m0_2) : super(1, 0, Ff.m0_2::class.java, handler, "invoke", "invoke(Ljava/lang/Throwable;)V") {
        this.x = 5
    }

    /**
     * The owner is always VoiceSessionComponent. Name and signature come from x: 24 and 25 have
     * their own entries, and any other x gets the microphone mute ones.
     */
    constructor(voice: VoiceSessionComponent, x: Int) : super(
        1,
        0,
        VoiceSessionComponent::class.java,
        voice,
        voiceNameOf(x),
        voiceSignatureOf(x),
    ) {
        this.x = x
    }

    override fun invoke(p1: Any?): Any? {
        when (x) {
            0 -> {
                this.receiver.let { obj ->
                    val f = (p1 as Number).toFloat()
                    (obj as PanelController).setScale(f)
                    return kotlin.Unit
                }
            }
            1 -> {
                val i = (p1 as Number).toInt()
                // Each call creates a new PagesCallback(6) to go with the selected index.
                PagesNavigationExtensions.selectPage((this.receiver as PagesComponent).pagesNavigation, i, PagesCallback(6))
                return kotlin.Unit
            }
            2 -> {
                val suggestion = p1 as SearchSuggestion
                (this.receiver as DefaultSearchSuggestionsComponent).callbacks.onSuggestionSelected.invoke(suggestion.query)
                return kotlin.Unit
            }
            3, 4 -> {
                (this.receiver as EditProcessor).apply(p1 as EditCommand)
                return kotlin.Unit
            }
            5 -> {
                (this.receiver as Ff.m0_2).k(p1 as Throwable?)
                return kotlin.Unit
            }
            6 -> {
                // The returned Boolean tells whether the key event was consumed. A typed code
                // point becomes a commit command; otherwise a key command is looked up.
                val event = (p1 as I3.c_2).a
                val input = this.receiver as J2.Y0_2
                val typed = r0_2.W(event)
                var handled = true
                // A typed character becomes a text commit command
                val codePoint = if (typed) input.i.a(event) else null
                val command =
                    if (codePoint != null) {
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        g4.a_2(text, 1)
                    } else {
                        null
                    }
                val state = input.f
                val editable = input.d
                var result = false
                if (command != null) {
                    // When input.d is false, the text is not committed and false is returned. When
                    // it is committed, state.a is cleared and the result is true.
                    if (editable) {
                        input.a(Oa.w0_2.J(command))
                        state.a = null
                    } else {
                        handled = false
                    }
                    result = handled
                } else {
                    val type = I3.f_2.L(event)
                    // Key commands are looked up only when I3.e_2.a matches the event type against
                    // 2; any other type returns false.
                    if (I3.e_2.a(type, 2)) {
                        val keyCommand = input.j.l(event)
                        // A command whose x is set runs only while input.d is true. Other commands
                        // run regardless.
                        if (keyCommand != null && (!keyCommand.x || editable)) {
                            val consumed = kotlin.jvm.internal.t_2()
                            // consumed starts as true and is shared with KeyCommandBlock, which
                            // can change it. Its final value becomes the result.
                            consumed.x = true
                            val block = KeyCommandBlock(keyCommand, input, consumed, 5)
                            val layout = input.a.d()
                            val value = input.c
                            val manager = input.g
                            val selection: X2.i_2 = X2.G0_2(value, manager, layout, state)
                            block.invoke(selection)
                            // input.k gets a new value only when the selection's f differs from
                            // value.b or its g differs from value.a. A command that leaves both
                            // unchanged triggers no update.
                            if (!b4.m0_2.c(selection.f, value.b) || selection.g != value.a) {
                                val range = selection.f
                                val newValue = g4.F_2.a(value, selection.g, range, 4)
                                input.k.invoke(newValue)
                            }
                            val undo = input.h
                            // The undo holder's f is set after every command that runs, whether or
                            // not the value changed.
                            if (undo != null) {
                                undo.f = true
                            }
                            result = consumed.x
                        }
                    }
                }
                return result
            }
            7 -> {
                val task = p1 as Task
                (this.receiver as TaskListComponent).onTaskClicked(task)
                return kotlin.Unit
            }
            8 -> {
                val position = (p1 as w3.e_2).a
                val node = this.receiver as ContextMenuNode
                // If no ContextMenuHost is found under LocalContextMenuHost for this node, nothing
                // happens. Otherwise a ShowContextMenuTask for node, host and position goes to
                // Ff.D_2.B together with the node's S0().
                val host = Q3.f_2.i(node, ContextMenuLocals.LocalContextMenuHost) as ContextMenuHost?
                if (host != null) {
                    val request = ContextMenuRequest(node, position)
                    Ff.D_2.B(node.S0(), null, null, ShowContextMenuTask(node, host, request, null), 3)
                }
                return kotlin.Unit
            }
            9 -> {
                val function1 = p1 as Function1<*, *>
                (this.receiver as ListenerHolder).registry.register(function1)
                return kotlin.Unit
            }
            10 -> {
                val i = (p1 as Number).toInt()
                (this.receiver as PageTracker).onPageSelected(i)
                return kotlin.Unit
            }
            11 -> {
                val s = p1 as String
                val state = (this.receiver as DefaultTaskEditorComponent).state
                // Each pass re-reads state.value and builds the copy from it, repeating until
                // c(current, copy) returns true. Branches 12 to 16 and 28 use the same loop shape.
                do {
                    val current = state.value
                } while (!state.c(current, current.copy(title = s)))
                return kotlin.Unit
            }
            12 -> {
                val mode = p1 as RepeatMode
                val editor = this.receiver as DefaultTaskEditorComponent
                val state = editor.state
                do {
                    val current = state.value
                    val clock = editor.clock
                    // The schedule is built inside the loop, so the clock is read again on every
                    // retry.
                    val schedule: TaskSchedule =
                        when (mode.ordinal) {
                            0 -> {
                                val time = ClockExtensions.currentTime(clock)
                                val date = ClockExtensions.currentDate(clock)
                                OneTimeSchedule(time, date)
                            }
                            1 -> {
                                val time = ClockExtensions.currentTime(clock)
                                DailySchedule(time)
                            }
                            // The weekly schedule stores the current time together with the
                            // current date's a().
                            2 -> WeeklySchedule(ClockExtensions.currentTime(clock), ClockExtensions.currentDate(clock).a())
                            3 -> {
                                val time = ClockExtensions.currentTime(clock)
                                val dayOfMonth = ClockExtensions.currentDate(clock).x.dayOfMonth
                                MonthlySchedule(dayOfMonth, time)
                            }
                            4 -> {
                                val time = ClockExtensions.currentTime(clock)
                                val date = ClockExtensions.currentDate(clock)
                                YearlySchedule(time, date)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                } while (!state.c(current, current.copy(schedule = schedule)))
                return kotlin.Unit
            }
            13 -> {
                // Unlike 12, the given schedule is stored as is, without reading the clock.
                val schedule = p1 as TaskSchedule
                val state = (this.receiver as DefaultTaskEditorComponent).state
                do {
                    val current = state.value
                } while (!state.c(current, current.copy(schedule = schedule)))
                return kotlin.Unit
            }
            14 -> {
                val s = p1 as String
                val state = (this.receiver as DefaultTaskEditorComponent).state
                do {
                    val current = state.value
                } while (!state.c(current, current.copy(prompt = s)))
                return kotlin.Unit
            }
            15 -> {
                // Only pushEnabled changes; the other notification settings are copied from the
                // current value.
                val b = (p1 as Boolean).booleanValue()
                val state = (this.receiver as DefaultTaskEditorComponent).state
                do {
                    val current = state.value
                } while (!state.c(current, current.copy(notifications = current.notifications.copy(pushEnabled = b))))
                return kotlin.Unit
            }
            16 -> {
                // Only emailEnabled changes, in the same way as pushEnabled above.
                val b2 = (p1 as Boolean).booleanValue()
                val state = (this.receiver as DefaultTaskEditorComponent).state
                do {
                    val current = state.value
                } while (!state.c(current, current.copy(notifications = current.notifications.copy(emailEnabled = b2))))
                return kotlin.Unit
            }
            17 -> {
                // Values 17, 21 and 22 call the same a(p1) on the receiver and differ only in the
                // cast applied to its result.
                return (this.receiver as Tf.r_2<Any?, Any?>).a(p1) as Sf.a_2?
            }
            18 -> {
                // This branch looks p1 up through get on the receiver's a field instead of calling
                // a.
                return (this.receiver as Tf.r_2<Any?, Any?>).a.get(p1)
            }
            19 -> {
                return (this.receiver as Tf.q_2<Any?>).test(p1)
            }
            20 -> {
                // This branch ignores both the receiver and the argument.
                return true
            }
            21, 22 -> {
                return (this.receiver as Tf.r_2<Any?, Any?>).a(p1) as Int?
            }
            23 -> {
                (this.receiver as VoiceSessionComponent).onMicrophoneMuteUpdate((p1 as Boolean).booleanValue())
                return kotlin.Unit
            }
            24 -> {
                (this.receiver as VoiceSessionComponent).onSpeakerMuteUpdate((p1 as Boolean).booleanValue())
                return kotlin.Unit
            }
            25 -> {
                val voice = p1 as Voice
                (this.receiver as VoiceSessionComponent).onVoiceSelected(voice)
                return kotlin.Unit
            }
            26 -> {
                val personality = p1 as Personality
                (this.receiver as VoiceSessionComponent).selectPersonality(personality)
                return kotlin.Unit
            }
            27 -> {
                val s = p1 as String
                val history = this.receiver as DefaultHistoryComponent
                // The keyword is stored first. A DelayedSearchAction is then handed to Ff.D_2.B
                // with the history scope, and the value returned replaces searchJob.
                history.updateKeyword(s)
                val action = DelayedSearchAction(history, null)
                history.searchJob = Ff.D_2.B(history.scope, null, null, action, 3)
                return kotlin.Unit
            }
            28 -> {
                val b3 = (p1 as Boolean).booleanValue()
                // Value 28 only sets isSearching in the history state, using the same retry loop.
                val state = (this.receiver as DefaultHistoryComponent).state
                do {
                    val current = state.value
                } while (!state.c(current, current.copy(isSearching = b3)))
                return kotlin.Unit
            }
            else -> {
                // Any x not matched above, negatives included, treats p1 as Ze.c_2 and returns
                // whatever refresh returns.
                val continuation = p1 as Ze.c_2
                return (this.receiver as ConversationRefresher).refresh(continuation)
            }
        }
    }

    private companion object {
        /**
         * ownerOf, nameOf and signatureOf must agree for each x. 8 describes tryShowContextMenu on
         * ContextMenuNode, 26 describes selectPersonality on VoiceSessionComponent, and all other
         * values describe onSearchSuggestionClicked.
         */
        fun ownerOf(x: Int): Class<*> =
            when (x) {
                8 -> ContextMenuNode::class.java
                26 -> VoiceSessionComponent::class.java
                else -> DefaultSearchSuggestionsComponent::class.java
            }

        fun nameOf(x: Int): String =
            when (x) {
                8 -> "tryShowContextMenu"
                26 -> "selectPersonality"
                else -> "onSearchSuggestionClicked"
            }

        fun signatureOf(x: Int): String =
            when (x) {
                8 -> "tryShowContextMenu-k-4lQ0M(J)V"
                26 -> "selectPersonality(Lai/x/grok/voice/GrokVoiceController\$Personality;)V"
                else -> "onSearchSuggestionClicked(Lai/x/grok/chat/searchsuggestions/GrokSearchSuggestionsComponent\$SearchSuggestion;)V"
            }

        /**
         * Only the voice constructor uses these, and its names match invoke branches 23 to 25.
         */
        fun voiceNameOf(x: Int): String =
            when (x) {
                24 -> "onSpeakerMuteUpdate"
                25 -> "onVoiceSelected"
                else -> "onMicrophoneMuteUpdate"
            }

        fun voiceSignatureOf(x: Int): String =
            when (x) {
                24 -> "onSpeakerMuteUpdate(Z)V"
                25 -> "onVoiceSelected(Lai/x/grok/voice/GrokVoiceController\$Voice;)V"
                else -> "onMicrophoneMuteUpdate(Z)V"
            }
    }
}
