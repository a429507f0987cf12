/*
 * Lists the voice personalities in a fixed order and finds one by id with a linear search.
 */
package model

/**
 * The voice personalities the picker knows, by id. The order is the one of the picker's icon and
 * label tables (PersonalityChip: ordinal 0 to 14), where their resources are named; the places
 * whose resources are not named hold entries of their own, the doctor the first of them.
 */
enum class Personality(val id: String) {
    /**
     * The order must line up with the picker's tables, so adding an entry anywhere but at the end
     * shifts the icon and label of every entry after it.
     */
    ASSISTANT("assistant"),
    ROMANTIC("romantic"),
    DOCTOR("doctor"),
    UNHINGED("unhinged"),
    THERAPIST("therapist"),
    ARGUMENTATIVE("argumentative"),
    PERSONALITY_6("personality_6"),
    PERSONALITY_7("personality_7"),
    TRANSLATOR("translator"),
    PERSONALITY_9("personality_9"),
    PERSONALITY_10("personality_10"),
    PERSONALITY_11("personality_11"),
    SEXY("sexy"),
    PERSONALITY_13("personality_13"),
    PERSONALITY_14("personality_14");

    companion object {
        /** The personality of an id, or null for one the app does not know. */
        fun fromId(id: String): Personality? = entries.firstOrNull { it.id == id }
    }
}
