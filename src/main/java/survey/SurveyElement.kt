package survey

/** One question of a survey shown under a reply (app.survey.SurveyElement). */
typealias SurveyElement = app.survey.SurveyElement
