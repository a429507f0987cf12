package app.lifecycle

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A scope on [context] that ends when [owner] is destroyed (Essenty's coroutineScope, in the two-argument form the home pager calls). */
fun lifecycleCoroutineScope(owner: LifecycleOwner, context: CoroutineContext): CoroutineScope = owner.coroutineScope(context)
