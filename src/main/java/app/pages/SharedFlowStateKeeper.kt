package app.pages

import app.chat.screen.MessageActionEvent
import com.arkivanov.decompose.router.pages.PagesNavigation

/** The home pager's page navigation (Decompose's PagesNavigation of its pages); [kind] is the case the pager passes. */
class SharedFlowStateKeeper(val kind: Int) : PagesNavigation<MessageActionEvent> by PagesNavigation()
