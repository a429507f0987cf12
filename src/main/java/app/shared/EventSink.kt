package app.shared

import app.activity.ActivityOwner

/**
 * The sharing target of the activity graph (its share chooser): what is shared goes out through
 * the activity that [activityOwner] holds.
 */
class EventSink(val activityOwner: ActivityOwner)
