/*
 * A feature check result that pairs a required use case string with the feature requirement that
 * needs it. Two results are equal only when both fields match.
 */
package app.feature.check

import N1.FeatureRequirement

class UseCaseMissing(val requiredUseCases: String, val featureRequiring: FeatureRequirement) :
    FeatureCheckResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other !is UseCaseMissing)) return false
        val it = other as? UseCaseMissing
        if ((this.requiredUseCases != it?.requiredUseCases)) return false
        if ((this.featureRequiring != it?.featureRequiring)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.requiredUseCases.hashCode()
        // The hash is 31 times the string's hash plus the requirement's hash, wrapping on
        // overflow; for example, hashes of 2 and 5 give 67.
        var result2 = result.hashCode() * 31
        result2 += this.featureRequiring.hashCode()
        return result2
    }

    override fun toString(): String {
        return "UseCaseMissing(requiredUseCases=${this.requiredUseCases}, " + "featureRequiring=${this.featureRequiring})"
    }
}
