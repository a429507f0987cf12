package app.indicator

/**
 * What a screen section (`app.ui4.ScreenComposables.SectionContent`) shows of a request of its
 * own: [Idle] takes input, [Busy] waits for the request's answer.
 */
enum class Indicator { Idle, Busy }
