package app.auth2

import app.grok.session.Session

/** Hands the given [source] to the credentials repository of the [OfferRepository]. */
class RefreshStatusCollector(private val _proactiveRefresh: OfferRepository) {
  /**
   * Suspends until the repository update returns; nothing is passed back to the caller.
   */
  suspend operator fun invoke(source: Session) {
    _proactiveRefresh.credentialsRepository.update(source)
  }
}
