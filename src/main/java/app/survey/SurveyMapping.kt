package app.survey

import app.logging.Survey

/** The survey of a reply as the chat keeps it. */
fun grok_api.Survey.toUiModel(): Survey = Survey(survey_id)
