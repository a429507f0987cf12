package share

/** The download component's share sheet: the feed's `media.ImageService` (a media link through the system's share sheet). */
typealias ShareChooser = media.ImageService
