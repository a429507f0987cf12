package theme

/** The theme accessor under the name the recently-deleted title imports it by (one AppTheme). */
typealias AppTheme = app.theme.AppTheme
