package app.chat.screen

/** A page of the home pager (a conversation or the image feed) under the name the Kotlin files give it. */
typealias MessageActionEvent = ImageFeedType
