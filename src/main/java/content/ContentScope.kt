package content

/** The scope a page's content is drawn in: the shared-element scope of the home's transitions. */
typealias ContentScope = app.ui.theme.SharedElementScope
