/*
 * Bundles thirty composable bodies behind one Function3, so a single class can serve as the
 * content lambda for many screens, slots and modifiers. Callers build an instance with either
 * constructor and then call invoke with the lambda's input, a Composer and a changed-flags number.
 * invoke casts these and dispatches: kinds 0 to 9 run inline, kinds 10 to 28 go through private
 * methods, and any other value goes to the picker preview branch. Each body casts primary and
 * secondary to the types it needs. The fields are vals, so the object holds no state that changes
 * after construction. Most bodies return Unit, while kinds 2 and 10 return the value they build.
 */
@file:Suppress("UNCHECKED_CAST")

package app.chat.ui

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.attachment.PendingAttachment
import app.card.CardComponent
import app.card.CardState
import app.compose.actions.CapturedAction
import app.compose.callbacks.BoundCallback
import app.compose.callbacks.InteractionEffect
import app.compose.events.EventCallback
import app.compose.forwarding.ForwardingCallback
import app.compose.gestures.PressHandler
import app.compose.handlers.ControllerCallback
import app.compose.handlers.StateResetAction
import app.compose.StateSetter
import app.compose.lambdas.TextContent
import app.design.DesignTheme
import app.editor.EditorComponent
import app.editor.EditorData
import app.editor.EditorSheet
import app.effects.EffectCollector
import app.feed.FeedState
import app.feed.ItemCountEffect
import app.feed.ui.FeedComposables
import app.icons.AppIcon
import app.icons.AppIcons
import app.icons.IconComposables
import app.library.LibraryCountEffect
import app.library.LibraryInitial
import app.library.LibraryItemMenu
import app.library.LibraryLoaded
import app.library.LibraryLoading
import app.library.LibraryScreenState
import app.library.MenuAction
import app.menu.MenuItems
import app.navigation.ChildContent
import app.notifications.NotificationRows
import app.notifications.NotificationSettingsComponent
import app.notifications.NotificationSettingsState
import app.notifications.RowClick
import app.notifications.ToggleChange
import app.picker.PickerController
import app.picker.PickerOption
import app.picker.PickerState
import app.picker.ui.PickerComposables
import app.preview.PreviewComposables
import app.preview.PreviewState
import app.profile.DefaultUserProfileComponent
import app.profile.UserProfileState
import app.profile.model.ProfileData
import app.profile.model.ProfileDetails
import app.root.RootComponent
import app.screens.ScreenComposables
import app.settings.SettingsAction
import app.settings.SettingsComponent
import app.settings.SettingsContainerScope
import app.sharelinks.LinkCountEffect
import app.sharelinks.ShareLinkAction
import app.sharelinks.ShareLinkItem
import app.sharelinks.ShareLinksComponent
import app.sharelinks.ShareLinksComposables
import app.sharelinks.ShareLinksEmpty
import app.sharelinks.ShareLinksInitial
import app.sharelinks.ShareLinksLoaded
import app.sharelinks.ShareLinksState
import app.state.FailedState
import app.state.LoadState
import app.state.LoadedState
import app.ui.state.LoadingState
import app.tasks.TaskRecurrence
import app.tasks.upsert.DefaultTaskUpsertComponent
import app.tasks.upsert.TaskUpsertState
import app.tasks.upsert.TaskUpsertTexts
import app.theme.ThemeHost
import app.theme.ThemeLocals
import app.theme.ThemeVariant
import app.theme.colors.AppColors
import app.theme.colors.ColorLocals
import app.theme.colors.ColorsFactory
import app.ui.SharedComposables
import app.ui.buttons.ButtonStyle
import app.ui.common.CommonComposables
import app.ui.common.LoadingIndicators
import app.ui.rows.LinkRows
import app.ui.rows.SwitchRows
import app.ui.shapes.PreviewShapes
import app.ui.spacing.Spacers
import app.ui.tabs.TabDimens
import app.upsell.UpsellSource
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.G2_2
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.play_billing.r0_2

/**
 * Every cast inside a body assumes the caller paired kind with a primary and secondary of matching
 * types; a mismatch shows up as a ClassCastException at the first cast, not at construction.
 * Throughout the bodies, each W call is closed by a p(false) and each a0 by a p(true) on the same
 * path, so any new branch must keep these pairs balanced. Callbacks use one holder pattern: the
 * object returned by K is reused unless it is the e3.n_2.b sentinel or a change check (f or h)
 * returned true, and in that case a new object is built and passed to h0.
 */
class ScreenContentLambda2 : Function3<Any?, Any?, Any?, Any?> {

    // Selects which composable body invoke runs.
    @JvmField
    val kind: Int

    /**
     * The first captured value, whose type depends on kind: for example a PickerState for kind 28,
     * a RootComponent for kind 9, or a set of PickerOption for kind 0. The second captured value
     * in secondary is usually a callback, a state object read through value, or extra data such as
     * a string array.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The alternate argument order puts the Function1 into secondary and kind last, so invoke
     * reads the same fields whichever constructor was used. Bodies that call secondary as a
     * Function1, such as kind 10, can be built this way.
     */
    constructor(function: Function1<*, *>, primary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = function
        this.primary = primary
    }

    /**
     * Kind 10 returns the Modifier that secondary builds from a position lambda, where that
     * position comes from an animatable that follows a target derived from primary. The steps run
     * in a fixed order: derive the target, create the animatable from the target's current value,
     * set up the effect that ties the two together, and then hand secondary a lambda that reads
     * animatable.c. The changed argument is not read, so this body has no skip path.
     */
    private fun animatedModifier(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val composerImpl = composer as e3.s_2
        composerImpl.W(759876635)
        // The derived target is built from primary only when K returns the sentinel, and it is
        // then passed to h0 so that later passes reuse the same object.
        var derived = composerImpl.K()
        val empty = e3.n_2.b
        if (derived === empty) {
            derived = e3.z.o(primary as Function0<Any?>)
            composerImpl.h0(derived)
        }
        val target = derived as e3.u1_2
        var animatableHolder = composerImpl.K()
        if (animatableHolder === empty) {
            // The animatable starts from a copy of the packed value the target currently holds,
            // together with X2.l0_2.b and a wrapped X2.l0_2.c. This happens only on the sentinel
            // pass, so later changes to the target do not recreate it.
            val packed = (target.value as w3.e_2).a
            val initial = w3.e_2(packed)
            val spring = X2.l0_2.b
            val threshold = X2.l0_2.c
            val thresholdOffset = w3.e_2(threshold)
            animatableHolder = p2.d_2(initial, spring, thresholdOffset, 8)
            composerImpl.h0(animatableHolder)
        }
        val animatable = animatableHolder as p2.d_2
        // A new X2.k0_2 effect is built whenever h reports that the animatable changed, so the
        // effect refers to the animatable in use on this pass.
        val animatableChanged = composerImpl.h(animatable)
        var effect = composerImpl.K()
        if (animatableChanged || effect === empty) {
            effect = X2.k0_2(null, target, animatable)
            composerImpl.h0(effect)
        }
        // Unit is passed as the key, so e3.z.f gets the same key on every pass. Only the effect
        // object itself is replaced, in the step above.
        e3.z.f(composerImpl, Unit, effect as Function2<Any?, Any?, Any?>)
        val animationState = animatable.c
        // The position lambda is CapturedAction tag 22 over animatable.c, and it is rebuilt when f
        // reports that this object changed. secondary receives the lambda and not a value, so any
        // read of the position happens inside whatever secondary builds.
        val stateChanged = composerImpl.f(animationState)
        var positionHolder = composerImpl.K()
        if (stateChanged || positionHolder === empty) {
            positionHolder = CapturedAction(22, animationState)
            composerImpl.h0(positionHolder)
        }
        val position = positionHolder as Function0<Any?>
        // secondary must return a Modifier. Any other result fails this cast, and in that case the
        // p(false) below is never reached.
        val result = (secondary as Function1<Any?, Any?>).invoke(position) as Modifier
        composerImpl.p(false)
        return result
    }

    /**
     * Kind 11 draws the feed filter bar and then a divider, both at full width, inside a column.
     * The filter bar gets the selection from the FeedState in primary and a wrapped form of the
     * secondary callback.
     */
    private fun headerItem(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        // For example, a changed value of 16 or 48 masks with 0x11 to 16, so the body is skipped
        // through Q only when z() also returns true. A value such as 17 masks to 17 and always
        // runs the body.
        if ((changed and 0x11) == 16 && (composer as e3.s_2).z()) {
            composer.Q()
        } else {
            val base: q3.q_2 = Modifier
            val arrangement = z2.n_2.c
            val measurePolicy = z2.y_2.a(arrangement, q3.c_2.n, composer, 0)
            val composerImpl = composer as e3.s_2
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val materialized = A5.a_2.p(composer, base)
            val constructor = Q3.j_2.b
            // This layout-node sequence repeats in most bodies. First a0 runs, then k with the
            // Q3.j_2.b constructor when S is true or k0 otherwise. The measure policy, the locals,
            // the key hash and the materialized modifier then go through e3.z.z or C.t_2.x with
            // their matching Q3.j_2 setter. The children follow, and p(true) ends the sequence.
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.k0()
            }
            e3.z.z(composer, measurePolicy, Q3.j_2.f)
            e3.z.z(composer, locals, Q3.j_2.e)
            val setKeyHash = Q3.j_2.g
            // C.t_2.x runs when S is true or when the value from K differs from the hash of
            // composerImpl.T. On later passes with the same hash it is therefore not called.
            if (composerImpl.S || composerImpl.K() != keyHash) {
                C.t_2.x(keyHash, composerImpl, keyHash, setKeyHash)
            }
            e3.z.z(composer, materialized, Q3.j_2.d)
            composerImpl.W(5004770)
            val onChange = secondary as Function1<Any?, Unit>
            val callbackChanged = composerImpl.f(onChange)
            // ForwardingCallback tag 9 wraps onChange and is rebuilt only when f reports that
            // onChange changed or when the slot held the sentinel. filterBar gets the wrapper, not
            // onChange itself.
            var selectHolder = composerImpl.K()
            if (callbackChanged || selectHolder === e3.n_2.b) {
                selectHolder = ForwardingCallback(onChange, 9)
                composerImpl.h0(selectHolder)
            }
            val onSelect = selectHolder as Function1<Any?, Unit>
            composerImpl.p(false)
            FeedComposables.filterBar(
                48, composer, androidx.compose.foundation.layout.d_2.d(base, 1.0f), onSelect,
                (primary as FeedState).selection
            )
            // The divider reuses the same full-width d_2.d modifier built from base, with fraction
            // 1.0.
            FeedComposables.divider(androidx.compose.foundation.layout.d_2.d(base, 1.0f), composer, 6, 0)
            composerImpl.p(true)
        }
        return Unit
    }

    /**
     * Kind 12 draws the feed header and then passes the size of primary as the key to e3.z.f,
     * together with an ItemCountEffect that captures onEvent from secondary.
     */
    private fun countEffectItem(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as e3.s_2).z()) {
            composer.Q()
        } else {
            FeedComposables.header(androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), composer, 6)
            // Only the count goes into the key. A list whose contents change but whose size stays
            // the same therefore gives e3.z.f the same key as before; for example, 10 items
            // replaced by 10 other items still yields key 10.
            val count = (primary as yf.b_2).size
            val composerImpl = composer as e3.s_2
            composerImpl.W(5004770)
            val onEvent = secondary as Function1<Any?, Unit>
            val callbackChanged = composerImpl.f(onEvent)
            var effectHolder = composerImpl.K()
            if (callbackChanged || effectHolder === e3.n_2.b) {
                // The effect object is rebuilt, with null as its second argument, whenever f
                // reports that onEvent changed, so it holds the callback from the latest pass.
                effectHolder = ItemCountEffect(onEvent, null)
                composerImpl.h0(effectHolder)
            }
            val effect = effectHolder as Function2<Any?, Any?, Any?>
            composerImpl.p(false)
            e3.z.f(composerImpl, count, effect)
        }
        return Unit
    }

    /**
     * Kind 13 builds a column with the editor sheet header, whose save action is the onSaveClicked
     * of the EditorComponent in primary. Below the header comes a body chosen by the LoadState
     * held in the state object in secondary.
     */
    private fun editorSheetContent(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as e3.s_2).z()) {
            composer.Q()
        } else {
            val base: q3.q_2 = Modifier
            val arrangement = z2.n_2.c
            val measurePolicy = z2.y_2.a(arrangement, q3.c_2.n, composer, 0)
            val composerImpl = composer as e3.s_2
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val materialized = A5.a_2.p(composer, base)
            val constructor = Q3.j_2.b
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.k0()
            }
            e3.z.z(composer, measurePolicy, Q3.j_2.f)
            e3.z.z(composer, locals, Q3.j_2.e)
            val setKeyHash = Q3.j_2.g
            if (composerImpl.S || composerImpl.K() != keyHash) {
                C.t_2.x(keyHash, composerImpl, keyHash, setKeyHash)
            }
            e3.z.z(composer, materialized, Q3.j_2.d)
            composerImpl.W(5004770)
            val component = primary as EditorComponent
            val componentChanged = composerImpl.h(component)
            var saveHolder = composerImpl.K()
            if (componentChanged || saveHolder === e3.n_2.b) {
                // The bound reference is rebuilt only when h reports that the component changed,
                // so the header keeps the same callback object across passes that use the same
                // component.
                saveHolder = component::onSaveClicked
                composerImpl.h0(saveHolder)
            }
            val onSave = saveHolder as Function0<Unit>
            composerImpl.p(false)
            EditorSheet.header(0, composer, null, onSave)
            // Each LoadState case opens its own W group. LoadedState renders EditorSheet.body with
            // its EditorData and the component, and LoadingState draws LoadingIndicators.spinner
            // at full width. FailedState draws a text from ha.b_2.C, and any other subtype reaches
            // the throw below.
            val value = (secondary as e3.h0_2).value as LoadState
            if (value is LoadedState) {
                composerImpl.W(-190434904)
                EditorSheet.body(
                    value.data as EditorData, component,
                    androidx.compose.foundation.layout.d_2.d(base, 1.0f), composer, 384
                )
                composerImpl.p(false)
            } else if (value is LoadingState) {
                composerImpl.W(-1608293014)
                LoadingIndicators.spinner(
                    0.0f, 6, 6, 0L, composer,
                    androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                )
                composerImpl.p(false)
            } else {
                if (value !is FailedState) {
                    // A LoadState that is none of the three handled subtypes ends the pass with
                    // the exception built by p1.a_2.a, before any W for this branch is opened.
                    throw p1.a_2.a(-190437310, composerImpl, false)
                }
                composerImpl.W(-1608139998)
                // The failure text is laid out with values 16 and 24 passed to c_2.l over a
                // full-width modifier, and a G2_2.w value built with 3 is passed as a further
                // argument.
                a3.k5_2.d(
                    ha.b_2.C(composer, 2131821665),
                    androidx.compose.foundation.layout.c_2.l(
                        16f, 24f,
                        androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                    ), 0L, null, 0L, null, null, null, 0L, null,
                    G2_2.w(m4.y_2.Companion, 3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 261116
                )
                composerImpl.p(false)
            }
            composerImpl.p(true)
        }
        return Unit
    }

    /**
     * Kind 14 builds a column over the padding from input with up to three switch rows and two
     * link rows. All of them read NotificationSettingsState from the state object in secondary and
     * bind their callbacks to the NotificationSettingsComponent in primary.
     */
    private fun notificationSettingsContent(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val padding = input as z2.v0_2
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        // The padding comparison is folded in first: when bits 1 and 2 of changed are both clear,
        // 4 or 2 is ORed in depending on f(padding). For example, 16 with f false becomes 18,
        // which masks with 0x13 to 18, so the body is skipped if z() is true. With f true it
        // becomes 20, which masks to 16, and the body runs.
        if (((if ((changed and 6) == 0) changed or (if ((composer as e3.s_2).f(padding)) 4 else 2) else changed) and 0x13) == 18
            && (composer as e3.s_2).z()
        ) {
            composer.Q()
        } else {
            val base: q3.q_2 = Modifier
            // The padding from input is applied first and mf.a_2.H wraps the padded modifier, with
            // the value from mf.a_2.y as its second argument.
            val scrollModifier = mf.a_2.H(
                androidx.compose.foundation.layout.c_2.j(base, padding),
                mf.a_2.y(0, composer, 0, 1), false, 14
            )
            val arrangement = z2.n_2.c
            val measurePolicy = z2.y_2.a(arrangement, q3.c_2.n, composer, 0)
            val composerImpl = composer as e3.s_2
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val materialized = A5.a_2.p(composer, scrollModifier)
            val constructor = Q3.j_2.b
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.k0()
            }
            e3.z.z(composer, measurePolicy, Q3.j_2.f)
            e3.z.z(composer, locals, Q3.j_2.e)
            val setKeyHash = Q3.j_2.g
            if (composerImpl.S || composerImpl.K() != keyHash) {
                C.t_2.x(keyHash, composerImpl, keyHash, setKeyHash)
            }
            e3.z.z(composer, materialized, Q3.j_2.d)
            composerImpl.W(519793964)
            val state: e3.u1_2 = secondary as e3.h0_2
            // The first switch is drawn only when isPrimaryAvailable is true. The second and third
            // switches and both links are drawn in every case.
            val showPrimary = (state.value as NotificationSettingsState).isPrimaryAvailable
            val empty = e3.n_2.b
            val component = primary as NotificationSettingsComponent
            if (showPrimary) {
                val primaryModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                val primaryTitle = ha.b_2.C(composer, 2131820787)
                val primarySubtitle = ha.b_2.C(composer, 2131820786)
                val primaryChecked = (state.value as NotificationSettingsState).toggles.primaryEnabled
                composerImpl.W(5004770)
                val primaryChanged = composerImpl.h(component)
                var primaryHolder = composerImpl.K()
                if (primaryChanged || primaryHolder === empty) {
                    // The switches get ToggleChange tags 0, 1 and 2, and the links get RowClick
                    // tags 4 and 5, all bound to the same component. Each holder is rebuilt only
                    // when h reports that the component changed.
                    primaryHolder = ToggleChange(component, 0)
                    composerImpl.h0(primaryHolder)
                }
                val onPrimaryChange = primaryHolder as Function1<Any?, Unit>
                composerImpl.p(false)
                SwitchRows.switchRow(
                    primaryTitle, primaryModifier, primarySubtitle, null, primaryChecked, false,
                    onPrimaryChange, composer, 48, 40
                )
            }
            // This p(false) closes the W(519793964) group opened before the optional switch,
            // whether or not that switch was drawn.
            composerImpl.p(false)
            val secondModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
            val secondTitle = ha.b_2.C(composer, 2131820785)
            val secondSubtitle = ha.b_2.C(composer, 2131820784)
            // Each switch reads state.value again rather than reusing the value read for the first
            // switch, so each one sees whatever value the state holds at that point in the pass.
            val secondChecked = (state.value as NotificationSettingsState).toggles.secondaryEnabled
            composerImpl.W(5004770)
            val secondChanged = composerImpl.h(component)
            var secondHolder = composerImpl.K()
            if (secondChanged || secondHolder === empty) {
                secondHolder = ToggleChange(component, 1)
                composerImpl.h0(secondHolder)
            }
            val onSecondChange = secondHolder as Function1<Any?, Unit>
            composerImpl.p(false)
            SwitchRows.switchRow(
                secondTitle, secondModifier, secondSubtitle, null, secondChecked, false,
                onSecondChange, composer, 48, 40
            )
            val thirdModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
            val thirdTitle = ha.b_2.C(composer, 2131820789)
            val thirdSubtitle = ha.b_2.C(composer, 2131820788)
            val thirdChecked = (state.value as NotificationSettingsState).toggles.tertiaryEnabled
            composerImpl.W(5004770)
            val thirdChanged = composerImpl.h(component)
            var thirdHolder = composerImpl.K()
            if (thirdChanged || thirdHolder === empty) {
                thirdHolder = ToggleChange(component, 2)
                composerImpl.h0(thirdHolder)
            }
            val onThirdChange = thirdHolder as Function1<Any?, Unit>
            composerImpl.p(false)
            SwitchRows.switchRow(
                thirdTitle, thirdModifier, thirdSubtitle, null, thirdChecked, false,
                onThirdChange, composer, 48, 40
            )
            val firstLink = NotificationRows.firstLink
            composerImpl.W(5004770)
            val firstLinkChanged = composerImpl.h(component)
            var firstLinkHolder = composerImpl.K()
            if (firstLinkChanged || firstLinkHolder === empty) {
                firstLinkHolder = RowClick(component, 4)
                composerImpl.h0(firstLinkHolder)
            }
            val onFirstLinkClick = firstLinkHolder as Function0<Unit>
            composerImpl.p(false)
            // The 16 rowPadding is applied through c_2.k on top of the modifier that carries
            // onFirstLinkClick. The second link builds the same chain inline below.
            val firstLinkClickable = androidx.compose.foundation.a_2.f(base, false, null, null, onFirstLinkClick, 15)
            val rowPadding = 16f
            LinkRows.linkRow(
                firstLink, androidx.compose.foundation.layout.c_2.k(firstLinkClickable, rowPadding),
                null, false, null, null, composer, 6, 60
            )
            val secondLink = NotificationRows.secondLink
            composerImpl.W(5004770)
            val secondLinkChanged = composerImpl.h(component)
            var secondLinkHolder = composerImpl.K()
            if (secondLinkChanged || secondLinkHolder === empty) {
                secondLinkHolder = RowClick(component, 5)
                composerImpl.h0(secondLinkHolder)
            }
            val onSecondLinkClick = secondLinkHolder as Function0<Unit>
            composerImpl.p(false)
            LinkRows.linkRow(
                secondLink,
                androidx.compose.foundation.layout.c_2.k(
                    androidx.compose.foundation.a_2.f(base, false, null, null, onSecondLinkClick, 15),
                    rowPadding
                ), null, false, null, null, composer, 6, 60
            )
            composerImpl.p(true)
        }
        return Unit
    }

    /**
     * Kind 15, when it is not skipped, calls the m3.d_2 in primary with the fc.F_2 in secondary
     * and flags 0. The input argument is not read.
     */
    private fun blockQuoteContent(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as e3.s_2).z()) {
            composer.Q()
        } else {
            (primary as m3.d_2).invoke(secondary as fc.F_2, composer, 0)
        }
        return Unit
    }

    /**
     * Kind 16 builds a padded box whose content depends on LibraryScreenState.content from
     * primary. After the box it draws the item menu sheet and the library dialog, and both of them
     * get onEvent from secondary.
     */
    private fun libraryScreenContent(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val padding = input as z2.v0_2
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if ((composer as e3.s_2).f(padding)) 4 else 2) else changed) and 0x13) == 18
            && (composer as e3.s_2).z()
        ) {
            composer.Q()
        } else {
            val center = q3.c_2.f
            val base: q3.q_2 = Modifier
            val paddedModifier = androidx.compose.foundation.layout.c_2.j(
                androidx.compose.foundation.layout.d_2.d(base, 1.0f), padding
            )
            val spacing = 12f
            // The box modifier is a full-width fill, then the padding from input, then 12 passed
            // to c_2.m. The same 12 is also used for the G3_2.a shown while loading.
            val modifier = androidx.compose.foundation.layout.c_2.m(paddedModifier, 0.0f, spacing, 1)
            val measurePolicy = z2.r_2.d(center, false)
            val composerImpl = composer as e3.s_2
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val materialized = A5.a_2.p(composer, modifier)
            val constructor = Q3.j_2.b
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.k0()
            }
            e3.z.z(composer, measurePolicy, Q3.j_2.f)
            e3.z.z(composer, locals, Q3.j_2.e)
            val setKeyHash = Q3.j_2.g
            if (composerImpl.S || composerImpl.K() != keyHash) {
                C.t_2.x(keyHash, composerImpl, keyHash, setKeyHash)
            }
            e3.z.z(composer, materialized, Q3.j_2.d)
            val screenState = primary as LibraryScreenState
            val content = screenState.content
            // content is compared with == against the LibraryInitial and LibraryLoading objects
            // first. Only after both fail is it checked by type for LibraryLoaded, and any other
            // value reaches the throw.
            if (content == LibraryInitial) {
                composerImpl.W(-1554217340)
                CommonComposables.placeholderScreen(null, composer, 0)
                composerImpl.p(false)
            } else if (content == LibraryLoading) {
                composerImpl.W(-1554107321)
                app.compose.screens.G3_2.a(
                    androidx.compose.foundation.layout.c_2.k(base, spacing), 0L, 0.0f, 0L, 0, 0.0f,
                    composer, 6, 62
                )
                composerImpl.p(false)
            } else {
                if (content !is LibraryLoaded) {
                    throw p1.a_2.a(1335334445, composerImpl, false)
                }
                composerImpl.W(-1553961559)
                val loadingMore = content.isLoadingMore
                composerImpl.W(5004770)
                val onEvent = secondary as Function1<Any?, Unit>
                val callbackChanged = composerImpl.f(onEvent)
                var loadMoreHolder = composerImpl.K()
                if (callbackChanged || loadMoreHolder === e3.n_2.b) {
                    // The load-more action is EventCallback tag 15 over onEvent, rebuilt when f
                    // reports that onEvent changed. libraryList receives both this action and
                    // onEvent itself, along with isLoadingMore.
                    loadMoreHolder = EventCallback(onEvent, 15)
                    composerImpl.h0(loadMoreHolder)
                }
                val onLoadMore = loadMoreHolder as Function0<Unit>
                composerImpl.p(false)
                ScreenComposables.libraryList(content, onEvent, loadingMore, onLoadMore, null, composer, 0)
                composerImpl.p(false)
            }
            composerImpl.p(true)
            // The menu sheet and the dialog are called after the box's p(true) and outside the
            // content branches, so they run for every content case, including the placeholder and
            // loading states.
            val itemMenu = screenState.itemMenu
            val onEvent = secondary as Function1<Any?, Unit>
            ScreenComposables.itemMenuSheet(itemMenu, onEvent, composer, 0)
            ScreenComposables.libraryDialog(screenState.dialog, onEvent, composer, 0)
        }
        return Unit
    }

    /**
     * Kind 17 draws two action rows for the LibraryItemMenu in primary, each sending onEvent from
     * secondary through a MenuAction tagged 0 or 1, and then a bottom spacer.
     */
    private fun libraryActionsSheet(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as e3.s_2).z()) {
            composer.Q()
        } else {
            val composerImpl = composer as e3.s_2
            composerImpl.W(-1633490746)
            val onEvent = secondary as Function1<Any?, Unit>
            val callbackChanged = composerImpl.f(onEvent)
            val itemMenu = primary as LibraryItemMenu
            // Each holder depends on both values: it is rebuilt when f reports that onEvent
            // changed or when h reports that the menu changed. The second row repeats this check
            // on its own.
            val firstChanged = callbackChanged or composerImpl.h(itemMenu)
            var firstHolder = composerImpl.K()
            val empty = e3.n_2.b
            if (firstChanged || firstHolder === empty) {
                firstHolder = MenuAction(onEvent, itemMenu, 0)
                composerImpl.h0(firstHolder)
            }
            val onFirstAction = firstHolder as Function0<Unit>
            composerImpl.p(false)
            val base: q3.q_2 = Modifier
            ScreenComposables.menuPrimaryAction(
                48, composerImpl, androidx.compose.foundation.layout.d_2.d(base, 1.0f), onFirstAction
            )
            composerImpl.W(-1633490746)
            val secondChanged = composerImpl.f(onEvent) or composerImpl.h(itemMenu)
            var secondHolder = composerImpl.K()
            if (secondChanged || secondHolder === empty) {
                secondHolder = MenuAction(onEvent, itemMenu, 1)
                composerImpl.h0(secondHolder)
            }
            val onSecondAction = secondHolder as Function0<Unit>
            composerImpl.p(false)
            ScreenComposables.menuSecondaryAction(
                48, composerImpl, androidx.compose.foundation.layout.d_2.d(base, 1.0f), onSecondAction
            )
            Spacers.bottom(composerImpl, 0)
        }
        return Unit
    }

    /**
     * Kind 18 draws the library list header and then runs LibraryCountEffect, keyed on how many
     * items the LibraryLoaded in secondary holds.
     */
    private fun libraryListHeader(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as e3.s_2).z()) {
            composer.Q()
        } else {
            ScreenComposables.libraryListHeader(
                androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), composer, 6
            )
            // e3.z.y receives the load-more lambda from primary on each pass, and its result, not
            // the raw lambda, goes into the effect. The effect holder is rebuilt only when f
            // reports that this result changed.
            val loadMore = e3.z.y(primary as Function0<Unit>, composer)
            // For example, going from 20 to 40 loaded items changes the key from 20 to 40. A
            // reload that again yields 40 items keeps key 40.
            val count = (secondary as LibraryLoaded).items.size
            val composerImpl = composer as e3.s_2
            composerImpl.W(5004770)
            val stateChanged = composerImpl.f(loadMore)
            var effectHolder = composerImpl.K()
            if (stateChanged || effectHolder === e3.n_2.b) {
                effectHolder = LibraryCountEffect(loadMore, null)
                composerImpl.h0(effectHolder)
            }
            val effect = effectHolder as Function2<Any?, Any?, Any?>
            composerImpl.p(false)
            e3.z.f(composerImpl, count, effect)
        }
        return Unit
    }

    /**
     * Kind 19 draws a theme row for the z2.F0_2 row scope in input, using the ThemeVariant in
     * secondary and a selection callback built as SettingsAction tag 3 from the SettingsComponent
     * in primary.
     */
    private fun settingsRowContent(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val row = input as z2.F0_2
        val composer = rawComposer as Composer
        var changed = (rawChanged as Number).toInt()
        // Here changed is updated in place, so the adjusted bits also reach themeRow below, not
        // only the skip check.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as e3.s_2).f(row)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && (composer as e3.s_2).z()) {
            composer.Q()
        } else {
            val composerImpl = composer as e3.s_2
            composerImpl.W(5004770)
            val component = primary as SettingsComponent
            val componentChanged = composerImpl.h(component)
            var selectHolder = composerImpl.K()
            if (componentChanged || selectHolder === e3.n_2.b) {
                selectHolder = SettingsAction(component, 3)
                composerImpl.h0(selectHolder)
            }
            val onSelect = selectHolder as Function1<Any?, Unit>
            composerImpl.p(false)
            // changed and 0xe forwards only bits 1 to 3. For example, 20 becomes 4 and 18 becomes
            // 2.
            SharedComposables.themeRow(row, onSelect, secondary as ThemeVariant, composerImpl, changed and 0xe)
        }
        return Unit
    }

    /**
     * Kind 20 builds a column whose spacing comes from the style derived from the gc.V_2 scope in
     * input, applies the Modifier in primary, and runs the Function3 content in secondary inside
     * the column with the same scope.
     */
    private fun styledColumn(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val scope = input as gc.V_2
        val composer = rawComposer as Composer
        var changed = (rawChanged as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as e3.s_2).f(scope)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && (composer as e3.s_2).z()) {
            composer.Q()
        } else {
            val childFlags = changed and 0xe
            val style = app.ui.table.Y_2.c(app.ui.table.Y_2.b(scope, composer))
            val densityLocal = R3.K0_2.h
            val composerImpl = composer as e3.s_2
            val density = composerImpl.j(densityLocal) as o4.d_2
            // style.a must not be null here. A null value throws a NullPointerException before any
            // layout node is started, so a0 is never reached on that path.
            val paragraphSpacing = style.a!!
            // Field a of that value passes through J on the density read with j from R3.K0_2.h,
            // and then z2.n_2.g builds the arrangement from the result.
            val arrangement = z2.n_2.g(density.J(paragraphSpacing.a))
            val measurePolicy = z2.y_2.a(arrangement, q3.c_2.n, composerImpl, 0)
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val materialized = A5.a_2.p(composerImpl, primary as Modifier)
            val constructor = Q3.j_2.b
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.k0()
            }
            e3.z.z(composerImpl, measurePolicy, Q3.j_2.f)
            e3.z.z(composerImpl, locals, Q3.j_2.e)
            val setKeyHash = Q3.j_2.g
            if (composerImpl.S || composerImpl.K() != keyHash) {
                C.t_2.x(keyHash, composerImpl, keyHash, setKeyHash)
            }
            e3.z.z(composerImpl, materialized, Q3.j_2.d)
            (secondary as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composerImpl, childFlags)
            composerImpl.p(true)
        }
        return Unit
    }

    /**
     * Kind 21 picks one string from the array in secondary using the Int input and draws it with
     * app.ui.table.U_2.b in the gc.V_2 scope from primary.
     */
    private fun rotatingText(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val index = (input as Number).toInt()
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        // This check compares the Int input through d instead of f, but otherwise it follows the
        // same masking arithmetic as the padding bodies.
        if (((if ((changed and 6) == 0) changed or (if ((composer as e3.s_2).d(index)) 4 else 2) else changed) and 0x13) == 18
            && (composer as e3.s_2).z()
        ) {
            composer.Q()
        } else {
            val texts = secondary as Array<String>
            // The index wraps around the array: with three strings, input 7 gives 7 % 3 = 1 and
            // shows the second string. An empty array makes the remainder throw an
            // ArithmeticException, and a negative input gives a negative remainder that fails the
            // array access.
            val text = texts[index % texts.size]
            app.ui.table.U_2.b(primary as gc.V_2, text, null, null, 0, false, 0, composer, 0)
        }
        return Unit
    }

    /**
     * Kind 22 builds a box over the padding from input whose content comes from ShareLinksState in
     * the state object in secondary. That content is a placeholder, an empty state, or the links
     * list wired to the ShareLinksComponent in primary.
     */
    private fun shareLinksScreenContent(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val padding = input as z2.v0_2
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if ((composer as e3.s_2).f(padding)) 4 else 2) else changed) and 0x13) == 18
            && (composer as e3.s_2).z()
        ) {
            composer.Q()
        } else {
            val modifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.c_2.j(Modifier, padding), 1.0f
            )
            val measurePolicy = z2.r_2.d(q3.c_2.b, false)
            val composerImpl = composer as e3.s_2
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val materialized = A5.a_2.p(composer, modifier)
            val constructor = Q3.j_2.b
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.k0()
            }
            e3.z.z(composer, measurePolicy, Q3.j_2.f)
            e3.z.z(composer, locals, Q3.j_2.e)
            val setKeyHash = Q3.j_2.g
            if (composerImpl.S || composerImpl.K() != keyHash) {
                C.t_2.x(keyHash, composerImpl, keyHash, setKeyHash)
            }
            e3.z.z(composer, materialized, Q3.j_2.d)
            val content = ((secondary as e3.h0_2).value as ShareLinksState).content
            // ShareLinksInitial and ShareLinksEmpty are compared with == first. Only after both
            // fail is content checked for ShareLinksLoaded by type, and anything else reaches the
            // throw.
            if (content == ShareLinksInitial) {
                composerImpl.W(1326487111)
                CommonComposables.placeholderScreen(null, composer, 0)
                composerImpl.p(false)
            } else if (content == ShareLinksEmpty) {
                composerImpl.W(1326592263)
                ShareLinksComposables.emptyState(composer, 0)
                composerImpl.p(false)
            } else {
                if (content !is ShareLinksLoaded) {
                    throw p1.a_2.a(319882138, composerImpl, false)
                }
                composerImpl.W(1326708203)
                val loadingMore = content.isLoadingMore
                composerImpl.W(5004770)
                val component = primary as ShareLinksComponent
                val loadMoreChanged = composerImpl.h(component)
                var loadMoreHolder = composerImpl.K()
                val empty = e3.n_2.b
                if (loadMoreChanged || loadMoreHolder === empty) {
                    // The three bound references, loadMore, onItemClicked and
                    // deleteShareLinkClicked, each sit in their own W group. Each is rebuilt only
                    // when h reports that the component changed, and all of them compare against
                    // the one sentinel read into empty.
                    loadMoreHolder = component::loadMore
                    composerImpl.h0(loadMoreHolder)
                }
                composerImpl.p(false)
                val onLoadMore = loadMoreHolder as Function0<Unit>
                composerImpl.W(5004770)
                val itemClickChanged = composerImpl.h(component)
                var itemClickHolder = composerImpl.K()
                if (itemClickChanged || itemClickHolder === empty) {
                    itemClickHolder = component::onItemClicked
                    composerImpl.h0(itemClickHolder)
                }
                composerImpl.p(false)
                val onItemClick = itemClickHolder as Function1<Any?, Unit>
                composerImpl.W(5004770)
                val deleteChanged = composerImpl.h(component)
                var deleteHolder = composerImpl.K()
                if (deleteChanged || deleteHolder === empty) {
                    deleteHolder = component::deleteShareLinkClicked
                    composerImpl.h0(deleteHolder)
                }
                composerImpl.p(false)
                ShareLinksComposables.linksList(
                    content, loadingMore, onLoadMore, onItemClick, deleteHolder as Function1<Any?, Unit>,
                    null, composer, 0
                )
                composerImpl.p(false)
            }
            composerImpl.p(true)
        }
        return Unit
    }

    /**
     * Kind 23 fills the trailing slot for the ShareLinkItem in primary. While isDeleting is true
     * it draws G3_2.a in the accent color. Otherwise it draws M1_2.d with a label from ha.b_2.C
     * and ButtonStyle.secondary, whose click is ShareLinkAction tag 1 for the item through onEvent
     * in secondary.
     */
    private fun conversationRowTrailing(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as e3.s_2).z()) {
            composer.Q()
        } else {
            val composerImpl = composer as e3.s_2
            composerImpl.W(1260144859)
            val item = primary as ShareLinkItem
            if (item.isDeleting) {
                // Without provided colors, they are built for the theme variant from the composition.
                var colors = composerImpl.j(ColorLocals.localColors) as AppColors?
                if (colors == null) {
                    val factory = composerImpl.j(ColorLocals.localColorsFactory) as ColorsFactory
                    var variant = composerImpl.j(ThemeLocals.localThemeVariant) as ThemeVariant?
                    if (variant == null) {
                        // The variant is chosen in this order: if the value read from R3.d1_2.a is
                        // true, the variant is STANDARD; otherwise, if G2_2.B returns true, it is
                        // LIGHTS_OUT; in every other case it is STANDARD. Kinds 3 and 8 repeat the
                        // same chain.
                        composerImpl.W(1295570122)
                        val inspectionMode = composerImpl.j(R3.d1_2.a) as Boolean
                        composerImpl.p(false)
                        if (inspectionMode) {
                            variant = ThemeVariant.STANDARD
                        } else if (G2_2.B(composerImpl, 1295571704, composerImpl, false)) {
                            variant = ThemeVariant.LIGHTS_OUT
                        } else {
                            variant = ThemeVariant.STANDARD
                        }
                    }
                    // factory.create runs only when localColors yields null, so AppColors provided
                    // through the local always take priority over a variant.
                    colors = factory.create(variant, composerImpl)
                }
                val indicatorColor = colors.accent
                val base: q3.q_2 = Modifier
                val size = 24f
                app.compose.screens.G3_2.a(
                    androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.layout.c_2.l(size, 16f, base), size
                    ), indicatorColor, 2f, 0L, 0, 0.0f, composerImpl, 390, 56
                )
                // Each branch closes the W(1260144859) group itself: the deleting branch after
                // drawing, and the other branch before it opens its own callback group.
                composerImpl.p(false)
            } else {
                composerImpl.p(false)
                val label = ha.b_2.C(composerImpl, 2131820995)
                val style = ButtonStyle.secondary
                composerImpl.W(-1633490746)
                val onEvent = secondary as Function1<Any?, Unit>
                // The click holder depends on both onEvent and the item, each compared with f, so
                // a different item leads to a new ShareLinkAction bound to it.
                val clickChanged = composerImpl.f(onEvent) or composerImpl.f(item)
                var clickHolder = composerImpl.K()
                if (clickChanged || clickHolder === e3.n_2.b) {
                    clickHolder = ShareLinkAction(onEvent, item, 1)
                    composerImpl.h0(clickHolder)
                }
                val onClick = clickHolder as Function0<Unit>
                composerImpl.p(false)
                M1_2.d(null, label, style, null, null, null, null, null, false, onClick, composerImpl, 384, 505)
            }
        }
        return Unit
    }

    /**
     * Kind 24 mirrors kind 18 for share links. It draws the list header and then runs
     * LinkCountEffect, keyed on the number of links in the ShareLinksLoaded from secondary, which
     * holds the value e3.z.y returns for the load-more lambda in primary.
     */
    private fun shareLinksListHeader(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as e3.s_2).z()) {
            composer.Q()
        } else {
            ShareLinksComposables.listHeader(androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), composer, 6)
            val loadMore = e3.z.y(primary as Function0<Unit>, composer)
            // As in kind 18, only the size is used as the key. For example, 15 links replaced by
            // 15 others give the same key.
            val count = (secondary as ShareLinksLoaded).links.size
            val composerImpl = composer as e3.s_2
            composerImpl.W(5004770)
            val stateChanged = composerImpl.f(loadMore)
            var effectHolder = composerImpl.K()
            if (stateChanged || effectHolder === e3.n_2.b) {
                effectHolder = LinkCountEffect(loadMore, null)
                composerImpl.h0(effectHolder)
            }
            val effect = effectHolder as Function2<Any?, Any?, Any?>
            composerImpl.p(false)
            e3.z.f(composerImpl, count, effect)
        }
        return Unit
    }

    /**
     * Kind 25 collects the component's effects and then draws the profile from the
     * UserProfileState in secondary, passing the padding from input and the component's sendEvent
     * as the event callback.
     */
    private fun userProfileContent(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val padding = input as z2.v0_2
        val composer = rawComposer as Composer
        var changed = (rawChanged as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as e3.s_2).f(padding)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && (composer as e3.s_2).z()) {
            composer.Q()
        } else {
            val component = primary as DefaultUserProfileComponent
            // Effects are collected on every pass that is not skipped, and always before the
            // profile is drawn.
            EffectCollector.collect(component.effects, composer, 0)
            val profile: ProfileData = ((secondary as e3.h0_2).value as UserProfileState).profile
            val composerImpl = composer as e3.s_2
            composerImpl.W(5004770)
            val componentChanged = composerImpl.h(component)
            var eventHolder = composerImpl.K()
            if (componentChanged || eventHolder === e3.n_2.b) {
                eventHolder = component::sendEvent
                composerImpl.h0(eventHolder)
            }
            composerImpl.p(false)
            // (changed shl 3) and 0x70 moves bits 1 to 3 of changed up to bits 4 to 6. For
            // example, 20 gives 160 and 0x70 = 32, and 18 gives 144 and 0x70 = 16.
            r0_2.F(profile, padding, eventHolder as Function1<Any?, Unit>, null, composerImpl, (changed shl 3) and 0x70)
        }
        return Unit
    }

    /**
     * Kind 26 lays out, inside a SettingsContainerScope, the avatar, the name and description
     * block, and the option list from the ProfileDetails in primary. secondary serves as the event
     * callback for both the text block and the list.
     */
    private fun profileSettingsContent(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val scope = input as SettingsContainerScope
        val composer = rawComposer as Composer
        var changed = (rawChanged as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as e3.s_2).f(scope)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && (composer as e3.s_2).z()) {
            composer.Q()
        } else {
            val base: q3.q_2 = Modifier
            val gap = 32f
            // The gaps built with d_2.e use 32, then 48, then 32 again. They come before the
            // avatar, between the avatar and the text block, and between the text block and the
            // options.
            z2.T0_2.a(composer, androidx.compose.foundation.layout.d_2.e(base, gap))
            val details = primary as ProfileDetails
            r0_2.A(details.avatar, null, composer, 0)
            z2.T0_2.a(composer, androidx.compose.foundation.layout.d_2.e(base, 48f))
            val name = details.name
            // A null name or description is replaced with an empty string, so r0_2.u never
            // receives null for either one.
            val nameText = name ?: ""
            val description = details.description
            val childFlags = changed and 0xe
            r0_2.u(scope, nameText, description ?: "", secondary as Function1<Any?, Unit>, composer, childFlags)
            z2.T0_2.a(composer, androidx.compose.foundation.layout.d_2.e(base, gap))
            val onEvent = secondary as Function1<Any?, Unit>
            r0_2.d(scope, details.options, onEvent, composer, childFlags)
        }
        return Unit
    }

    /**
     * Kind 27 draws M1_2.g for UpsellSource.Upsell, with primary as its action, over padding that
     * w7.g_2.A derives from the input padding and the z2.v0_2 in secondary.
     */
    private fun upsellContent(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val padding = input as z2.v0_2
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if ((composer as e3.s_2).f(padding)) 4 else 2) else changed) and 0x13) == 18
            && (composer as e3.s_2).z()
        ) {
            composer.Q()
        } else {
            val source = UpsellSource.Upsell
            val modifier = androidx.compose.foundation.layout.c_2.j(
                Modifier, w7.g_2.A(padding, secondary as z2.v0_2, composer)
            )
            M1_2.g(source, primary as Function0<Unit>, modifier, null, composer, 6, 8)
        }
        return Unit
    }

    /**
     * Kind 28 has no skip check, so the picker is drawn on every call. The available and selected
     * values from the PickerState in primary pass through G9.a_2.J, and secondary is the
     * two-argument change callback.
     */
    private fun animatedPickerContent(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val state = primary as PickerState
        val available = G9.a_2.J(state.available)
        val selected = G9.a_2.J(state.selected)
        val onChange = secondary as Function2<Any?, Any?, Unit>
        PickerComposables.picker(available, selected, primary as PickerState, onChange, null, composer, 0)
        return Unit
    }

    /**
     * Dispatches on kind. topStart and empty are read once here for the inline branches, and empty
     * is the e3.n_2.b sentinel that each holder is compared against.
     */
    override fun invoke(input: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val topStart = q3.c_2.b
        val empty = e3.n_2.b
        return when (kind) {
            // Kind 0 builds a full-width column with 8 spacing and draws an option chip for each
            // PickerOption in the set from primary. Each chip calls secondary with its option
            // through OptionClick tag 1. There is no skip check, so this body runs on every call.
            0 -> {
                val composer = rawComposer as Composer
                val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                val arrangement = z2.n_2.g(8f)
                val measurePolicy = z2.y_2.a(arrangement, q3.c_2.n, composer, 6)
                val composerImpl = composer as e3.s_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = A5.a_2.p(composer, modifier)
                val constructor = Q3.j_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.k0()
                }
                e3.z.z(composer, measurePolicy, Q3.j_2.f)
                e3.z.z(composer, locals, Q3.j_2.e)
                val setKeyHash = Q3.j_2.g
                if (composerImpl.S || composerImpl.K() != keyHash) {
                    C.t_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                }
                e3.z.z(composer, materialized, Q3.j_2.d)
                composerImpl.W(-1747772308)
                // Each chip's holder depends on the callback and on that particular option. With
                // an empty set the loop does not run, and the column gets no chips.
                for (option in primary as Set<PickerOption>) {
                    composerImpl.W(-1633490746)
                    val onSelect = secondary as Function1<Any?, Unit>
                    val optionChanged = composerImpl.f(onSelect) or composerImpl.h(option)
                    var clickHolder = composerImpl.K()
                    if (optionChanged || clickHolder === empty) {
                        clickHolder = OptionClick(onSelect, option, 1)
                        composerImpl.h0(clickHolder)
                    }
                    val onClick = clickHolder as Function0<Unit>
                    composerImpl.p(false)
                    SharedComposables.optionChip(option, onClick, null, composer, 0)
                }
                composerImpl.p(false)
                composerImpl.p(true)
                Unit
            }
            // Kind 1 draws a 120-sized thumbnail for the PendingAttachment in primary inside a
            // lazy item scope. The thumbnail is loaded through an image request, and a close icon
            // aligned to q3.c_2.d sends the attachment to secondary.
            1 -> {
                val itemScope = input as androidx.compose.foundation.lazy.a_2
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as e3.s_2).f(itemScope)) 4 else 2) else changed) and 0x13) == 18) {
                    val skipping = composer as e3.s_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                // The thumbnail shape comes from the Lazy in PreviewShapes.thumbnail, and reading
                // value initializes it on first use.
                val base: q3.q_2 = Modifier
                val modifier = androidx.compose.foundation.lazy.a_2.a(
                    itemScope,
                    androidx.compose.foundation.layout.d_2.l(
                        ha.b_2.n(base, (PreviewShapes.thumbnail as Lazy<*>).value as I2.e_2), 120f
                    )
                )
                val measurePolicy = z2.r_2.d(topStart, false)
                val composerImpl = composer as e3.s_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = A5.a_2.p(composer, modifier)
                val constructor = Q3.j_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.k0()
                }
                e3.z.z(composer, measurePolicy, Q3.j_2.f)
                e3.z.z(composer, locals, Q3.j_2.e)
                val setKeyHash = Q3.j_2.g
                if (composerImpl.S || composerImpl.K() != keyHash) {
                    C.t_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                }
                e3.z.z(composer, materialized, Q3.j_2.d)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                composerImpl.W(1849434622)
                // The memory-key state is created once, starting at null. StateSetter tag 3 over
                // this state is handed to W7.n_2.c as a callback, and on later passes the state's
                // value is read back as memoryKey.
                var keyStateHolder = composerImpl.K()
                if (keyStateHolder === empty) {
                    keyStateHolder = e3.z.s(null)
                    composerImpl.h0(keyStateHolder)
                }
                val memoryKeyState = keyStateHolder as e3.h0_2
                composerImpl.p(false)
                val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                val requestBuilder = l8.d_2(context)
                val attachment = primary as PendingAttachment
                requestBuilder.c = attachment.data
                // When memoryKey is null, requestBuilder.k is set to null. Otherwise the key is
                // wrapped into a g8.b_2 together with an empty map.
                val memoryKey = memoryKeyState.value as String?
                val cacheKey: g8.b_2?
                if (memoryKey != null) {
                    cacheKey = g8.b_2(memoryKey, emptyMap<String, String>())
                } else {
                    cacheKey = null
                }
                requestBuilder.k = cacheKey
                val request = requestBuilder.a()
                // The muted color is passed through x3.A_2.b with 0.05. That single color serves
                // both as the image background and as the C3.c_2 placeholder.
                val backgroundColor = x3.A_2.b(0.05f, DesignTheme.colors(composer).muted)
                val imageModifier = androidx.compose.foundation.a_2.b(boxScope.b(base), backgroundColor, x3.o0_2.a)
                val placeholder = C3.c_2(backgroundColor)
                val contentScale: O3.v_2 = O3.w_2.b
                composerImpl.W(5004770)
                var stateCallbackHolder = composerImpl.K()
                if (stateCallbackHolder === empty) {
                    // This holder is built only on the sentinel pass, with no change check, just
                    // like the state it wraps.
                    stateCallbackHolder = StateSetter(memoryKeyState, 3)
                    composerImpl.h0(stateCallbackHolder)
                }
                val onImageState = stateCallbackHolder as Function1<Any?, Unit>
                composerImpl.p(false)
                W7.n_2.c(
                    request, null, imageModifier, placeholder, null, onImageState, contentScale, null,
                    composer, 12582960, 31600
                )
                val closeIcon = AppIcons.close
                val closeModifier = androidx.compose.foundation.layout.c_2.k(
                    G1_2.g(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.l(
                                androidx.compose.foundation.layout.c_2.k(base, 4f), 32f
                            ),
                            x3.A_2.b(0.8f, DesignTheme.colors(composer).scrim),
                            DesignTheme.shapes(composer).pill
                        ), 1f,
                        DesignTheme.colors(composer).border, DesignTheme.shapes(composer).pill
                    ), 8f
                )
                composerImpl.W(-1633490746)
                val onDismiss = secondary as Function1<Any?, Unit>
                // The dismiss holder depends on both onDismiss and the attachment, so each
                // attachment gets its own BoundCallback tag 6.
                val dismissChanged = composerImpl.f(onDismiss) or composerImpl.h(attachment)
                var dismissHolder = composerImpl.K()
                if (dismissChanged || dismissHolder === empty) {
                    dismissHolder = BoundCallback(6, onDismiss, attachment)
                    composerImpl.h0(dismissHolder)
                }
                val onDismissClick = dismissHolder as Function0<Unit>
                composerImpl.p(false)
                IconComposables.icon(
                    closeIcon, "dismiss",
                    boxScope.a(
                        androidx.compose.foundation.a_2.f(closeModifier, false, null, null, onDismissClick, 15),
                        q3.c_2.d
                    ),
                    0L, false, composer, 48, 24
                )
                composerImpl.p(true)
                Unit
            }
            // Kind 2 returns the value that K3.K_2.b builds from Modifier, the x2.l_2 in primary
            // and a PressHandler. This body draws nothing.
            2 -> {
                val composer = rawComposer as Composer
                val composerImpl = composer as e3.s_2
                composerImpl.W(-102778667)
                var scopeHolder = composerImpl.K()
                if (scopeHolder === empty) {
                    // The scope and pressState are created only on the sentinel pass and reused
                    // afterwards. pressState starts as null.
                    scopeHolder = e3.z.l(composerImpl)
                    composerImpl.h0(scopeHolder)
                }
                val scope = scopeHolder as Ff.A_2
                var pressHolder = composerImpl.K()
                if (pressHolder === empty) {
                    pressHolder = e3.z.s(null)
                    composerImpl.h0(pressHolder)
                }
                val pressState = pressHolder as e3.h0_2
                // e3.z.y wraps secondary on each pass, and PressHandler captures its result rather
                // than secondary itself.
                val currentCallback = e3.z.y(secondary as Function1<Any?, Unit>, composerImpl)
                val interactionSource = primary as x2.l_2
                val sourceChanged = composerImpl.f(interactionSource)
                var effectHolder = composerImpl.K()
                if (sourceChanged || effectHolder === empty) {
                    // InteractionEffect tag 6 over pressState and the source is rebuilt when f
                    // reports that the source changed, and it is passed to e3.z.d together with
                    // the source.
                    effectHolder = InteractionEffect(6, pressState, interactionSource)
                    composerImpl.h0(effectHolder)
                }
                e3.z.d(interactionSource, effectHolder as Function1<Any?, Any?>, composerImpl)
                val base: q3.q_2 = Modifier
                // The handler depends on three inputs: the scope through h, and the source and the
                // current callback through f. A change in any one of them produces a new
                // PressHandler.
                val handlerChanged = composerImpl.h(scope) or composerImpl.f(interactionSource) or
                    composerImpl.f(currentCallback)
                var handlerHolder = composerImpl.K()
                if (handlerChanged || handlerHolder === empty) {
                    handlerHolder = PressHandler(scope, pressState, interactionSource, currentCallback)
                    composerImpl.h0(handlerHolder)
                }
                val result = K3.K_2.b(base, interactionSource, handlerHolder as PointerInputEventHandler)
                composerImpl.p(false)
                result
            }
            // Kind 3 works inside a z2.w_2 scope. It draws the painter from h8.j_2.C, tinted and
            // centered, at a size derived from the scope, and then draws G1_2.b aligned to
            // q3.c_2.i with the padding in primary and a StateSetter tag 6 over the state in
            // secondary.
            3 -> {
                val constraintsScope = input as z2.w_2
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as e3.s_2).f(constraintsScope)) 4 else 2) else changed) and 0x13) == 18) {
                    val skipping = composer as e3.s_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                val composerImpl = composer as e3.s_2
                composerImpl.W(275756031)
                // The size comes from field b of the scope cast to z2.x_2, passed through o4.b_2.i
                // and then through f0 on the density read with j. The input must therefore also be
                // a z2.x_2, or the cast throws.
                val imageSize = (composerImpl.j(R3.K0_2.h) as o4.d_2)
                    .f0(o4.b_2.i((constraintsScope as z2.x_2).b))
                val painter = h8.j_2.C(2131230816, composerImpl, 0)
                val base: q3.q_2 = Modifier
                val sizedModifier = androidx.compose.foundation.layout.d_2.l(base, imageSize)
                val center = q3.c_2.c
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val imageModifier = boxScope.a(sizedModifier, center)
                var colors = composerImpl.j(ColorLocals.localColors) as AppColors?
                if (colors == null) {
                    val factory = composerImpl.j(ColorLocals.localColorsFactory) as ColorsFactory
                    var variant = composerImpl.j(ThemeLocals.localThemeVariant) as ThemeVariant?
                    if (variant == null) {
                        composerImpl.W(1295570122)
                        val inspectionMode = composerImpl.j(R3.d1_2.a) as Boolean
                        composerImpl.p(false)
                        if (inspectionMode) {
                            variant = ThemeVariant.STANDARD
                        } else if (G2_2.B(composerImpl, 1295571704, composerImpl, false)) {
                            variant = ThemeVariant.LIGHTS_OUT
                        } else {
                            variant = ThemeVariant.STANDARD
                        }
                    }
                    colors = factory.create(variant, composerImpl)
                }
                // colors.iconTint goes into x3.p_2 together with 17, and the result is passed as
                // the painter's tint argument.
                val tint = colors.iconTint
                ha.b_2.f(painter, null, imageModifier, null, null, 0.0f, x3.p_2(tint, 17), composerImpl, 48, 56)
                // This p(false) closes W(275756031) before the bottom content is built.
                composerImpl.p(false)
                val bottomModifier = boxScope.a(base, q3.c_2.i)
                val spacing = z2.n_2.g(24f)
                composerImpl.W(5004770)
                val visibleState = secondary as e3.h0_2
                val stateChanged = composerImpl.f(visibleState)
                var changeHolder = composerImpl.K()
                if (stateChanged || changeHolder === empty) {
                    // This holder is rebuilt when f reports that the state object in secondary
                    // changed.
                    changeHolder = StateSetter(visibleState, 6)
                    composerImpl.h0(changeHolder)
                }
                val onChange = changeHolder as Function1<Any?, Unit>
                composerImpl.p(false)
                G1_2.b(
                    bottomModifier, null, primary as z2.v0_2, false, spacing, null, null, false, null, onChange,
                    composerImpl, 24576, 490
                )
                Unit
            }
            // Kind 4 draws an optional icon from primary, tagged "label-icon", followed by the
            // String in secondary as text.
            4 -> {
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as e3.s_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                val composerImpl = composer as e3.s_2
                composerImpl.W(1680174376)
                // When primary is null only the text is drawn. The icon appears only for a
                // non-null AppIcon.
                if ((primary as AppIcon?) != null) {
                    val base: q3.q_2 = Modifier
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.b
                    base.x(fill)
                    val iconModifier = androidx.compose.ui.platform.a_2.a(fill, "label-icon")
                    IconComposables.icon(primary as AppIcon, null, iconModifier, 0L, false, composerImpl, 432, 24)
                }
                composerImpl.p(false)
                a3.k5_2.d(
                    (secondary as String).toString(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 1, 0, null, null, composerImpl, 0, 24576, 245758
                )
                Unit
            }
            // Kind 5 draws MenuItems.items for the z2.A_2 scope in input and the Af.b_2 in
            // primary. Its dismiss action is StateResetAction tag 8 over the state in secondary.
            5 -> {
                val scope = input as z2.A_2
                val composer = rawComposer as Composer
                var changed = (rawChanged as Number).toInt()
                if ((6 and changed) == 0) {
                    changed = changed or (if ((composer as e3.s_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18) {
                    val skipping = composer as e3.s_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                val menu = MenuItems
                val composerImpl = composer as e3.s_2
                composerImpl.W(5004770)
                var dismissHolder = composerImpl.K()
                // This holder is created only on the sentinel pass and is not checked for changes,
                // so the action keeps the first state object taken from secondary.
                if (dismissHolder === empty) {
                    val expandedState = secondary as e3.h0_2
                    dismissHolder = StateResetAction(expandedState, 8)
                    composerImpl.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as Function0<Unit>
                composerImpl.p(false)
                // (0xe and changed) or 0xd80 keeps bits 1 to 3 and adds fixed bits. For example,
                // changed 20 gives 4 or 0xd80 = 0xd84.
                menu.items(scope, primary as Af.b_2, onDismiss, composerImpl, (0xe and changed) or 0xd80)
                Unit
            }
            // Kind 6 builds a box sized to TabDimens.iconSize with q3.c_2.f alignment, and inside
            // it calls the m3.d_2 in primary with secondary and flags 0.
            6 -> {
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as e3.s_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.l(Modifier, TabDimens.iconSize)
                val measurePolicy = z2.r_2.d(q3.c_2.f, false)
                val composerImpl = composer as e3.s_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = A5.a_2.p(composer, modifier)
                val constructor = Q3.j_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.k0()
                }
                e3.z.z(composer, measurePolicy, Q3.j_2.f)
                e3.z.z(composer, locals, Q3.j_2.e)
                val setKeyHash = Q3.j_2.g
                if (composerImpl.S || composerImpl.K() != keyHash) {
                    C.t_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                }
                e3.z.z(composer, materialized, Q3.j_2.d)
                (primary as m3.d_2).invoke(secondary, composer, 0)
                composerImpl.p(true)
                Unit
            }
            // Kind 7 builds the task upsert sheet. It starts with a header holding dismiss and
            // save, then a column passed through mf.a_2.H that holds a form with the title,
            // recurrence type, recurrence and prompt fields, and after the form two notification
            // switches. All of these read TaskUpsertState from secondary and bind to the
            // DefaultTaskUpsertComponent in primary.
            7 -> {
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as e3.s_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                val base: q3.q_2 = Modifier
                val modifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                val arrangement = z2.n_2.c
                val horizontal = q3.c_2.n
                val measurePolicy = z2.y_2.a(arrangement, horizontal, composer, 0)
                val composerImpl = composer as e3.s_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = A5.a_2.p(composer, modifier)
                val constructor = Q3.j_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.k0()
                }
                // The setters are kept in locals because the three nested nodes in this body reuse
                // them, together with constructor.
                val setMeasurePolicy = Q3.j_2.f
                e3.z.z(composer, measurePolicy, setMeasurePolicy)
                val setLocals = Q3.j_2.e
                e3.z.z(composer, locals, setLocals)
                val setKeyHash = Q3.j_2.g
                if (composerImpl.S || composerImpl.K() != keyHash) {
                    C.t_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = Q3.j_2.d
                e3.z.z(composer, materialized, setModifier)
                val state: e3.u1_2 = secondary as e3.h0_2
                val canSave = (state.value as TaskUpsertState).canSave
                composerImpl.W(5004770)
                val component = primary as DefaultTaskUpsertComponent
                val dismissChanged = composerImpl.h(component)
                var dismissHolder = composerImpl.K()
                if (dismissChanged || dismissHolder === empty) {
                    // Every bound reference in this body follows the same rule: it is rebuilt only
                    // when h reports that the component changed.
                    dismissHolder = component::onDismissRequest
                    composerImpl.h0(dismissHolder)
                }
                composerImpl.p(false)
                val onDismiss = dismissHolder as Function0<Unit>
                composerImpl.W(5004770)
                val saveChanged = composerImpl.h(component)
                var saveHolder = composerImpl.K()
                if (saveChanged || saveHolder === empty) {
                    saveHolder = component::onSaveClick
                    composerImpl.h0(saveHolder)
                }
                composerImpl.p(false)
                ScreenComposables.sheetHeader(
                    canSave, onDismiss, saveHolder as Function0<Unit>,
                    androidx.compose.foundation.layout.d_2.d(base, 1.0f), composer, 3072
                )
                Spacers.section(composer, 0)
                val scrollModifier = androidx.compose.foundation.layout.c_2.o(
                    mf.a_2.H(
                        androidx.compose.foundation.layout.d_2.d(base, 1.0f),
                        mf.a_2.y(0, composer, 0, 1), false, 14
                    ), 0.0f, 0.0f, 0.0f, 8f, 7
                )
                // The scroll and form columns reuse the outer z2.n_2.c arrangement and the
                // q3.c_2.n alignment.
                val scrollPolicy = z2.y_2.a(arrangement, horizontal, composer, 0)
                val scrollKeyHash = composerImpl.T.hashCode()
                val scrollLocals = composerImpl.l()
                val scrollMaterialized = A5.a_2.p(composer, scrollModifier)
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.k0()
                }
                e3.z.z(composer, scrollPolicy, setMeasurePolicy)
                e3.z.z(composer, scrollLocals, setLocals)
                if (composerImpl.S || composerImpl.K() != scrollKeyHash) {
                    C.t_2.x(scrollKeyHash, composerImpl, scrollKeyHash, setKeyHash)
                }
                e3.z.z(composer, scrollMaterialized, setModifier)
                Spacers.section(composer, 0)
                val formModifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.d_2.d(base, 1.0f), 16f, 0.0f, 2
                )
                val formPolicy = z2.y_2.a(arrangement, horizontal, composer, 0)
                val formKeyHash = composerImpl.T.hashCode()
                val formLocals = composerImpl.l()
                val formMaterialized = A5.a_2.p(composer, formModifier)
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.k0()
                }
                e3.z.z(composer, formPolicy, setMeasurePolicy)
                e3.z.z(composer, formLocals, setLocals)
                if (composerImpl.S || composerImpl.K() != formKeyHash) {
                    C.t_2.x(formKeyHash, composerImpl, formKeyHash, setKeyHash)
                }
                e3.z.z(composer, formMaterialized, setModifier)
                val title = (state.value as TaskUpsertState).title
                composerImpl.W(5004770)
                val titleChanged = composerImpl.h(component)
                var titleHolder = composerImpl.K()
                if (titleChanged || titleHolder === empty) {
                    titleHolder = component::onTitleChange
                    composerImpl.h0(titleHolder)
                }
                composerImpl.p(false)
                val titleModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                CommonComposables.textField(
                    title, titleHolder as Function1<Any?, Unit>, titleModifier, false, false, null,
                    TaskUpsertTexts.titleLabel, TaskUpsertTexts.titlePlaceholder, null, null, 1, 0,
                    null, null, null, null, composer, 14156160, 6, 64312
                )
                Spacers.field(composer, 0)
                // The recurrence is read twice, once for the type selector and once for the value
                // selector, and both receive the same TaskRecurrence value.
                val recurrenceType: TaskRecurrence = (state.value as TaskUpsertState).recurrence
                composerImpl.W(5004770)
                val recurrenceTypeChanged = composerImpl.h(component)
                var recurrenceTypeHolder = composerImpl.K()
                if (recurrenceTypeChanged || recurrenceTypeHolder === empty) {
                    recurrenceTypeHolder = component::onRecurrenceTypeChange
                    composerImpl.h0(recurrenceTypeHolder)
                }
                composerImpl.p(false)
                ScreenComposables.recurrenceTypeSelector(
                    recurrenceType, recurrenceTypeHolder as Function1<Any?, Unit>,
                    androidx.compose.foundation.layout.d_2.d(base, 1.0f), composer, 384
                )
                Spacers.field(composer, 0)
                val recurrence: TaskRecurrence = (state.value as TaskUpsertState).recurrence
                composerImpl.W(5004770)
                val recurrenceChanged = composerImpl.h(component)
                var recurrenceHolder = composerImpl.K()
                if (recurrenceChanged || recurrenceHolder === empty) {
                    recurrenceHolder = component::onRecurrenceChange
                    composerImpl.h0(recurrenceHolder)
                }
                composerImpl.p(false)
                ScreenComposables.recurrenceSelector(
                    recurrence, recurrenceHolder as Function1<Any?, Unit>,
                    androidx.compose.foundation.layout.d_2.d(base, 1.0f), composer, 384
                )
                Spacers.field(composer, 0)
                val prompt = (state.value as TaskUpsertState).prompt
                composerImpl.W(5004770)
                val promptChanged = composerImpl.h(component)
                var promptHolder = composerImpl.K()
                if (promptChanged || promptHolder === empty) {
                    promptHolder = component::onPromptChange
                    composerImpl.h0(promptHolder)
                }
                composerImpl.p(false)
                // The prompt modifier passes 148 through d_2.o, and the prompt field passes 5 and
                // 1 where the title field passes 1 and 0.
                val promptModifier = androidx.compose.foundation.layout.d_2.o(
                    androidx.compose.foundation.layout.d_2.d(base, 1.0f), 0.0f, 148f, 0.0f, 0.0f, 13
                )
                CommonComposables.textField(
                    prompt, promptHolder as Function1<Any?, Unit>, promptModifier, false, false, null,
                    TaskUpsertTexts.promptLabel, TaskUpsertTexts.promptPlaceholder, null, null, 5, 1,
                    null, null, null, null, composer, 14156160, 54, 62264
                )
                Spacers.field(composer, 0)
                // This p(true) pairs with the form's a0. The two switches come after it, so they
                // sit outside the block opened with the 16 padding.
                composerImpl.p(true)
                val pushEnabled = (state.value as TaskUpsertState).notifications.push
                val pushLabel = ha.b_2.C(composer, 2131821036)
                composerImpl.W(5004770)
                val pushChanged = composerImpl.h(component)
                var pushHolder = composerImpl.K()
                if (pushChanged || pushHolder === empty) {
                    pushHolder = component::onPushNotificationsSettingChange
                    composerImpl.h0(pushHolder)
                }
                composerImpl.p(false)
                SwitchRows.switchRow(
                    pushLabel, androidx.compose.foundation.layout.d_2.d(base, 1.0f), null, null, pushEnabled,
                    false, pushHolder as Function1<Any?, Unit>, composer, 48, 44
                )
                val emailEnabled = (state.value as TaskUpsertState).notifications.email
                val emailLabel = ha.b_2.C(composer, 2131821033)
                composerImpl.W(5004770)
                val emailChanged = composerImpl.h(component)
                var emailHolder = composerImpl.K()
                if (emailChanged || emailHolder === empty) {
                    emailHolder = component::onEmailNotificationsSettingChange
                    composerImpl.h0(emailHolder)
                }
                composerImpl.p(false)
                SwitchRows.switchRow(
                    emailLabel, androidx.compose.foundation.layout.d_2.d(base, 1.0f), null, null, emailEnabled,
                    false, emailHolder as Function1<Any?, Unit>, composer, 48, 44
                )
                // These two p(true) calls pair with the a0 of the scroll column and of the outer
                // column, in that order.
                composerImpl.p(true)
                composerImpl.p(true)
                Unit
            }
            // Kind 8 draws a card banner. A padded box holds a row with an info icon, a weighted
            // title text and a close icon, whose click runs CapturedAction tag 13 over the
            // CardComponent in primary. The title comes from the CardState in secondary.
            8 -> {
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as e3.s_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                val base: q3.q_2 = Modifier
                val spacing = 8f
                val modifier = androidx.compose.foundation.layout.c_2.m(base, 0.0f, spacing, 1)
                val measurePolicy = z2.r_2.d(topStart, false)
                val composerImpl = composer as e3.s_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = A5.a_2.p(composer, modifier)
                val constructor = Q3.j_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = Q3.j_2.f
                e3.z.z(composer, measurePolicy, setMeasurePolicy)
                val setLocals = Q3.j_2.e
                e3.z.z(composer, locals, setLocals)
                val setKeyHash = Q3.j_2.g
                if (composerImpl.S || composerImpl.K() != keyHash) {
                    C.t_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = Q3.j_2.d
                e3.z.z(composer, materialized, setModifier)
                val rowPolicy = z2.C0_2.a(z2.n_2.a, q3.c_2.k, composer, 0)
                val rowKeyHash = composerImpl.T.hashCode()
                val rowLocals = composerImpl.l()
                val rowMaterialized = A5.a_2.p(composer, base)
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.k0()
                }
                e3.z.z(composer, rowPolicy, setMeasurePolicy)
                e3.z.z(composer, rowLocals, setLocals)
                if (composerImpl.S || composerImpl.K() != rowKeyHash) {
                    C.t_2.x(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                e3.z.z(composer, rowMaterialized, setModifier)
                IconComposables.icon(
                    AppIcons.info, null,
                    androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.layout.c_2.l(12f, spacing, base), 24f
                    ), 0L, false, composer, 432, 24
                )
                // The title falls back to the text from ha.b_2.C when the card title is null or
                // when tf.r_2.g0 returns true for it. Any other card title is shown as given.
                var title = ha.b_2.C(composer, 2131821047)
                var cardTitle: String? = ((secondary as e3.h0_2).value as CardState).title
                if (cardTitle != null) {
                    if (tf.r_2.g0(cardTitle)) {
                        cardTitle = title
                    }
                    if (cardTitle != null) {
                        title = cardTitle
                    }
                }
                val colorsLocal = ColorLocals.localColors
                val themedComposer = composer as e3.s_2
                var colors = themedComposer.j(colorsLocal) as AppColors?
                if (colors == null) {
                    val factory = themedComposer.j(ColorLocals.localColorsFactory) as ColorsFactory
                    var variant = themedComposer.j(ThemeLocals.localThemeVariant) as ThemeVariant?
                    if (variant == null) {
                        themedComposer.W(1295570122)
                        val inspectionMode = themedComposer.j(R3.d1_2.a) as Boolean
                        themedComposer.p(false)
                        if (inspectionMode) {
                            variant = ThemeVariant.STANDARD
                        } else if (G2_2.B(themedComposer, 1295571704, themedComposer, false)) {
                            variant = ThemeVariant.LIGHTS_OUT
                        } else {
                            variant = ThemeVariant.STANDARD
                        }
                    }
                    colors = factory.create(variant, themedComposer)
                }
                val textColor = colors.primaryText
                // The text style is built in layers: a span style with primaryText, f4.H.D0 and
                // m4.A_2.c, wrapped by b4.i0_2, then by ic.t_2, then by app.ui.table.X_2, and
                // finally handed to hc.d_2.a.
                val decoration = m4.A_2.c
                val fontWeight = f4.H.D0
                val spanStyle = b4.Z_2(
                    textColor, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, decoration, null,
                    61434
                )
                val textStyle = b4.i0_2(spanStyle, null, null, 14)
                val inlineStyle = ic.t_2(null, textStyle, 127)
                val richTextStyle = app.ui.table.X_2(null, null, null, null, null, inlineStyle, 255)
                if (!(1.0f > 0.0)) {
                    A2.a_2.a("invalid weight; must be greater than zero")
                }
                // The weight of 1.0 passes through Ze.f_2.k with Float.MAX_VALUE and then reaches
                // LayoutWeightElement with fill set to true, so the title takes the width the row
                // has left over.
                val weight = Ze.f_2.k(1.0f, Float.MAX_VALUE)
                hc.d_2.a(
                    androidx.compose.foundation.layout.c_2.m(LayoutWeightElement(true, weight), 0.0f, spacing, 1),
                    richTextStyle, m3.e_2.e(2087008557, TextContent(title, 3), composer), composer, 384, 0
                )
                val closeIcon = AppIcons.close
                val closeLabel = ha.b_2.C(composer, 2131820764)
                // The close modifier gets 6 through c_2.m and shape field d from the value read
                // with j from app.compose.screens.V3_2.a.
                val closeModifier = ha.b_2.n(
                    androidx.compose.foundation.layout.c_2.m(base, 6f, 0.0f, 2),
                    (themedComposer.j(app.compose.screens.V3_2.a) as app.compose.screens.U3_2).d
                )
                composerImpl.W(5004770)
                val component = primary as CardComponent
                val componentChanged = composerImpl.h(component)
                var closeHolder = composerImpl.K()
                if (componentChanged || closeHolder === empty) {
                    closeHolder = CapturedAction(13, component)
                    composerImpl.h0(closeHolder)
                }
                val onClose = closeHolder as Function0<Unit>
                composerImpl.p(false)
                IconComposables.icon(
                    closeIcon, closeLabel,
                    androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.a_2.f(closeModifier, false, null, null, onClose, 15), spacing
                        ), 20f
                    ), 0L, false, composer, 0, 24
                )
                // These two calls close the row first and then the box.
                composerImpl.p(true)
                composerImpl.p(true)
                Unit
            }
            // Kind 9 shows the child stack of the RootComponent in primary through G9.a_2.a with
            // an animation from mf.a_2.E. Each child is drawn by ChildContent tag 27 with the
            // ThemeHost in secondary and the padding from input.
            9 -> {
                val padding = input as z2.v0_2
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as e3.s_2).f(padding)) 4 else 2) else changed) and 0x13) == 18) {
                    val skipping = composer as e3.s_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                val base: q3.q_2 = Modifier
                // The modifier applies z2.T0_2.o with the value from z2.T0_2.e, and then d_2.c
                // with 1.0.
                val modifier = androidx.compose.foundation.layout.d_2.c(z2.T0_2.o(base, z2.T0_2.e(composer)), 1.0f)
                val root = primary as RootComponent
                val animation = mf.a_2.E(h8.j_2.o(), null, 6)
                val host = secondary as ThemeHost
                val content = ChildContent(27, host, padding)
                G9.a_2.a(root.stack, modifier, animation, content, composer, 0)
                Unit
            }
            // Kinds 10 to 28 delegate to private methods with the same three arguments, and each
            // method's result is returned unchanged.
            10 -> animatedModifier(input, rawComposer, rawChanged)
            11 -> headerItem(input, rawComposer, rawChanged)
            12 -> countEffectItem(input, rawComposer, rawChanged)
            13 -> editorSheetContent(input, rawComposer, rawChanged)
            14 -> notificationSettingsContent(input, rawComposer, rawChanged)
            15 -> blockQuoteContent(input, rawComposer, rawChanged)
            16 -> libraryScreenContent(input, rawComposer, rawChanged)
            17 -> libraryActionsSheet(input, rawComposer, rawChanged)
            18 -> libraryListHeader(input, rawComposer, rawChanged)
            19 -> settingsRowContent(input, rawComposer, rawChanged)
            20 -> styledColumn(input, rawComposer, rawChanged)
            21 -> rotatingText(input, rawComposer, rawChanged)
            22 -> shareLinksScreenContent(input, rawComposer, rawChanged)
            23 -> conversationRowTrailing(input, rawComposer, rawChanged)
            24 -> shareLinksListHeader(input, rawComposer, rawChanged)
            25 -> userProfileContent(input, rawComposer, rawChanged)
            26 -> profileSettingsContent(input, rawComposer, rawChanged)
            27 -> upsellContent(input, rawComposer, rawChanged)
            28 -> animatedPickerContent(input, rawComposer, rawChanged)
            else -> {
                // Any other kind, such as 29 or a negative value, lands here. The preview is drawn
                // only when the PickerController in primary has a non-null state with a non-null
                // preview; otherwise nothing is drawn and Unit is returned.
                val composer = rawComposer as Composer
                val controller = primary as PickerController
                val state = controller.state
                val preview: PreviewState? = state?.preview
                if (preview != null) {
                    val composerImpl = composer as e3.s_2
                    composerImpl.W(-1633490746)
                    val onEvent = secondary as Function1<Any?, Unit>
                    // ControllerCallback tag 7 depends on both onEvent and the controller, and it
                    // is passed to PreviewComposables.preview as a two-argument callback.
                    val callbackChanged = composerImpl.f(onEvent) or composerImpl.h(controller)
                    var callbackHolder = composerImpl.K()
                    if (callbackChanged || callbackHolder === empty) {
                        callbackHolder = ControllerCallback(7, onEvent, controller)
                        composerImpl.h0(callbackHolder)
                    }
                    val onPreviewEvent = callbackHolder as Function2<Any?, Any?, Unit>
                    composerImpl.p(false)
                    PreviewComposables.preview(preview, onPreviewEvent, null, composerImpl, 0)
                }
                Unit
            }
        }
    }
}
