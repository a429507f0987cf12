package app.actions2

/** What an image action asks of the screen: permissions, age verification, the feedback sheet, video input. */
interface UiAction

/** The image action handler's name of what it asks of the screen. */
typealias ImageEmit = UiAction
