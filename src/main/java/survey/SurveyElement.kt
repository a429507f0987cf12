package survey

/** One question of a survey shown under a reply. */
interface SurveyElement
