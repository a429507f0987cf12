package app.activity

/** Something that holds the activity on screen for the code that needs one (dialogs, the store review). */
interface ActivityOwner
