package app.notifications

/** The image feed's notifier, handed to the feed component; the component calls none of its members. */
class ImageFeedNotifier
