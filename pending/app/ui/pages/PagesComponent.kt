/*
 * A pages screen component that acts as its component context by delegation. It keeps one
 * delegator that is shared by the child pages state and by every page selection. The navigator is
 * used only to build the child factory and is not kept.
 */
package app.ui.pages

import B0.ComponentLambda
import Bb.Delegator
import C.CompletionLambda
import C2.ChildFactoryLambda
import D2.MessagingSetting
import Fd.InitialPagesLambda
import G9.PageSelection
import J8.ComposeHelpers
import N0.PageHost
import T2.TaggedHolder
import w8.ComponentContext

class PagesComponent(
    val componentContext: w8.ComponentContext,
    val model: TaggedHolder,
    navigator: PageHost
) :
    PagesScreenComponent,
    ComponentContext by componentContext {

    private companion object

    val delegator = Delegator(5)
    override val childPages: MessagingSetting =
        ComposeHelpers.createChildPagesState(
            this,
            delegator,
            FeatureGate.serializer(),
            InitialPagesLambda(28),
            ChildFactoryLambda(3, navigator, this),
            56
        )

    override fun selectFirstPage() {
        // Selecting index 0 here uses a ComponentLambda bound to this component, whereas
        // onPageSelected uses a CompletionLambda.
        PageSelection.select(delegator, 0, ComponentLambda(4, this))
    }

    /**
     * Throws a ClassCastException if model.action is not a no-argument function.
     */
    override fun onNewTaskClick() {
        (model.action as Function0<*>).invoke()
    }

    override fun onPageSelected(i: Int) {
        PageSelection.select(delegator, i, CompletionLambda(6))
    }
}
