/*
 * Turns one object into many small functions: invoke casts its argument to the type that its id's
 * branch expects, then returns a value or Unit. The branches create ViewModels from
 * CreationExtras, unwrap contexts, walk navigation destinations, set navigation option flags,
 * supply fade transitions and add pieces to parser formats. Branches 26 and 28 create further
 * instances with ids 24 and 27 as bodies of optional sections, so those ids must keep their
 * current meaning. An argument of the wrong type, or null, makes the cast throw.
 */
package app.navigation2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import format.CharParserScope
import format.OptionalParserScope
import format.ParserBuilder
import format.ParserChainScope
import format.ParserResultCollector
import format.ParserSequence
import format.ParserZeroValue
import formatting.FormatBuilders
import holders.EnumHolder
import kotlinx.coroutines.flow.StateFlow
import navstate.NavEventArgs
import navstate.NavStateHolder
import navstatemodel.NavStateResult
import navstatemodel.NavStateSource
import owners.ViewModelStoreOwnerSaver
import pages.Page
import savedstate.SavedStateViewModel
import state.UiState
import format.ParserAdapter

/**
 * Shared function object; [id] selects which lambda body runs.
 */
class DispatchFunction(val id: Int) : (Any?) -> Any? {

    /**
     * Branches that only configure their argument return Unit, so callers get a value only from
     * the reading branches.
     */
    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> {
                // The extras are only type-checked and never read, so every call returns a new,
                // empty NavControllerViewModel.
                o as CreationExtras
                NavControllerViewModel()
            }
            1 -> {
                val context = o as Context
                // Steps down one wrapper per call; a context that is not a ContextWrapper yields
                // null, so repeated calls end when the chain runs out.
                val wrapper = if (context is ContextWrapper) context else null
                wrapper?.baseContext
            }
            2 -> {
                val context = o as Context
                // Yields null for any other context, so together with branch 1 a caller can step
                // through wrappers until an Activity appears.
                if (context is Activity) context else null
            }
            3 -> {
                val destination = o as NavDestination
                destination.parent
            }
            4 -> {
                val destination = o as NavDestination
                // Only a graph has a start destination; for a graph with startDestinationId 5 this
                // returns its node with id 5, and a plain destination gives null.
                if (destination is NavGraph) {
                    val graphData = destination.graphData
                    graphData.findNode(graphData.startDestinationId)
                } else {
                    null
                }
            }
            5 -> {
                val builder = o as NavOptionsBuilder
                builder.launchSingleTop = true
                Unit
            }
            6 -> {
                val source = o as NavStateSource
                // Counts as active even when the active flag is false, as long as a pending value
                // is set.
                val active = source.active || source.pending != null
                val entries = source.entries
                val holder = source.holder
                NavStateResult(holder, entries, active)
            }
            7 -> {
                val args = o as NavEventArgs
                args.payload
            }
            8 -> {
                val handle = (o as CreationExtras).createSavedStateHandle()
                SavedStateViewModel(handle)
            }
            9 -> {
                o as AnimatedContentTransitionScope<*>
                // 700 ms fade in, matched by the 700 ms fade out in branch 10.
                fadeIn(tween(700))
            }
            10 -> {
                o as AnimatedContentTransitionScope<*>
                fadeOut(tween(700))
            }
            11 -> (o as NavHolder).value
            // Returns the same list unchanged.
            12 -> o as List<*>
            13 -> {
                val holder = o as NavStateHolder
                holder.content
            }
            14 -> {
                val extras = o as CreationExtras
                val handle = extras.createSavedStateHandle()
                ViewModelStoreOwnerSaver(handle)
            }
            // Ids 15 and 16 run the same body.
            15, 16 -> {
                val destination = o as NavDestination
                val parent = destination.parent
                // Gives the parent only when this destination is its start destination: parent
                // start id 5 and own id 5 gives the parent, own id 7 gives null, and a root gives
                // null.
                if (parent == null || parent.graphData.startDestinationId != destination.data.id) null else parent
            }
            17 -> {
                val builder = o as NavOptionsBuilder
                builder.restoreState = true
                Unit
            }
            18 -> {
                val destination = o as NavDestination
                destination.data.id
            }
            19 -> {
                // The held value must be a Page, or the cast throws.
                val holder = o as EnumHolder
                (holder.get() as Page).name
            }
            20 -> {
                val flow = o as StateFlow<*>
                // Reads the flow's current value once, without collecting it; the cast throws if
                // it is not a UiState.
                flow.value as UiState
            }
            21 -> {
                // Does nothing beyond checking that the argument is a String.
                o as String
                Unit
            }
            22 -> {
                val scope = o as CharParserScope
                FormatBuilders.appendChar(scope, 't')
                Unit
            }
            23 -> {
                val scope = o as CharParserScope
                FormatBuilders.appendChar(scope, 'T')
                Unit
            }
            24 -> {
                val scope = o as OptionalParserScope
                // The literal '.' comes before the structure that fills the collector, so input
                // must have the dot before that part.
                FormatBuilders.appendChar(scope, '.')
                val builder = scope as ParserBuilder
                val collector = ParserResultCollector()
                builder.addStructure(ParserAdapter(collector))
                Unit
            }
            25 -> {
                o as OptionalParserScope
                Unit
            }
            26 -> {
                val scope = o as OptionalParserScope
                FormatBuilders.appendChar(scope, ':')
                // The ZERO value is what the sequence is built around.
                val zero = ParserZeroValue.ZERO
                val builder = scope as ParserBuilder
                val sequence = ParserSequence(zero)
                builder.addStructure(ParserAdapter(sequence))
                // Nests branch 24 inside this section, so the '.' part can appear only after the
                // ':' part.
                FormatBuilders.appendOptional(scope, "", DispatchFunction(24))
                Unit
            }
            27 -> {
                val scope = o as ParserChainScope
                ParserChainScope.appendTrailingField(scope)
                Unit
            }
            28 -> {
                val scope = o as ParserChainScope
                ParserChainScope.appendLeadingField(scope)
                // Nests branch 27 as an optional trailing field after the leading one.
                FormatBuilders.appendOptional(scope, "", DispatchFunction(27))
                Unit
            }
            else -> {
                // Handles every id not listed above, negative ones included.
                val scope = o as ParserChainScope
                FormatBuilders.appendChar(scope, ':')
                ParserChainScope.appendTrailingField(scope)
                Unit
            }
        }
    }
}
