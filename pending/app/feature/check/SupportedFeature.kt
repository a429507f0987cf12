/*
 * A feature check result that holds one resolved feature group. Two results are equal exactly when
 * their groups are equal, and both the hash and the text form come only from that group.
 */
package app.feature.check

import O1.ResolvedFeatureGroup

class SupportedFeature(val featureGroup: ResolvedFeatureGroup) : FeatureCheckResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other !is SupportedFeature)) return false
        val it = other as? SupportedFeature
        if ((this.featureGroup != it?.featureGroup)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.featureGroup.hashCode()
        return result
    }

    override fun toString(): String {
        return "Supported(resolvedFeatureGroup=${this.featureGroup})"
    }
}
