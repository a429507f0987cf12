package host

// The image feed screen's host: the shared element scope its images move in (app.ui.theme.SharedElementScope).
typealias FeedHost = app.ui.theme.SharedElementScope
