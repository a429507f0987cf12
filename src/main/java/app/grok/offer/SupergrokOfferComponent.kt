/*
 * Declares two callbacks an implementer supplies: one for claiming the offer and one for
 * dismissing it.
 */
package app.grok.offer

/**
 * The SuperGrok offer: claimed, or dismissed (app.voice.VoiceActionCallback, cases 12 and 13, its
 * only callers). Nothing in the first commit's files makes one yet.
 */
interface SupergrokOfferComponent {
    fun onClaimSupergrokOffer()

    fun onDismiss()
}
