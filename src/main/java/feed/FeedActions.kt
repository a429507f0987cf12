package feed

/** What the feed does from the prompt overlay (handed through PageContent to OverlayContent). */
interface FeedActions

/** The feed's options for the prompt bar (handed through PageContent to PromptBarComposables). */
interface FeedOptions
