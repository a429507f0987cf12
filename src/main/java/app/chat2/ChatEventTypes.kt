/*
 * Declares three marker supertypes with no members. The effect type is an abstract class, so an
 * effect cannot extend any other class.
 */
package app.chat2

/**
 * The supertypes of the first commit's other form of the chat screen's events (those its
 * ScreenStateOwner.dispatch takes: OnQueryChanged, OnAttachmentSelected, OnRemoveAttachment), of
 * the actions that wrap them (ConversationEvent) and of the effects an action gives
 * (OpenAgeGatingBottomSheet). The build's chat screen takes its events as [ChatEvent2]; nothing
 * in the build dispatches these yet.
 */
interface ChatEvent

interface ChatAction

abstract class ChatEffect
