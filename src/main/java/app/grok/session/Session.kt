package app.grok.session

/** The backend session under the name the auth files import it by (NAMES.md). */
typealias Session = session.Session
