package app.grok.session

/** The backend session under the name the auth files import it by. */
typealias Session = session.Session
