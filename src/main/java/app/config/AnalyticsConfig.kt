package app.config

/** The analytics services' settings as the graph hands them to the tracker (which reads none of them yet). */
class AnalyticsConfig
