/*
 * Composes five mode menu entries in a fixed call order, all sharing one remembered select handler
 * that dispatches to onSelect and onAction. The first entry carries showDivider, and the second
 * switches between two modes based on showSecond.
 */
package app.ui.menu

import androidx.compose.runtime.Composer
import callbacks.Callback2
import modemenu.ModeMenuEntries
import app.grok.imageedit.AnimateAction
import modes.ModeAuto
import modes.ModeCrazy
import modes.ModeFun
import modes.ModeNone
import modes.ModeSpicy
import app.grok.settings.DispatchLambda

class MenuItemsLambda(val onSelect: (Any?) -> Unit, val onAction: Callback2, val showDivider: Boolean, val showSecond: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(bottomSheetScope: Any?, composerArg: Any?, flags: Any?): Any? {
        val composer = composerArg as Composer
        val changedFlags = (flags as Number).toInt()
        // Same skip rule as the other bodies: flags 16 while the composer is skipping reuses the
        // previous entries.
        if ((changedFlags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1633490746)
            val changed = composer.changed(onSelect) or composer.changed(onAction)
            var remembered = composer.rememberedValue()
            // The dispatcher is rebuilt only when onSelect or onAction changes, so every entry
            // sees the same instance between such changes.
            if (changed || remembered === Composer.Empty) {
                remembered = DispatchLambda(9, onSelect, onAction)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val select = remembered as (Any?) -> Unit
            composer.endReplaceGroup()
            ModeMenuEntries.success(AnimateAction(null, showDivider), select, composer, 8)
            // When showSecond is true this slot shows ModeAuto; otherwise it shows ModeFun.
            ModeMenuEntries.success(if (showSecond) ModeAuto else ModeFun, select, composer, 0)
            ModeMenuEntries.success(ModeNone, select, composer, 0)
            ModeMenuEntries.success(ModeSpicy, select, composer, 0)
            ModeMenuEntries.success(ModeCrazy, select, composer, 0)
        }
        return Unit
    }

}
