/*
 * A feature check result that names one use case info as unsupported. Equality, hash and text form
 * all depend only on that value, so two results holding equal infos are interchangeable.
 */
package app.feature.check

import M1.UseCaseInfo

class UnsupportedUseCase(val unsupportedUseCase: UseCaseInfo) : FeatureCheckResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other !is UnsupportedUseCase)) return false
        val it = other as? UnsupportedUseCase
        if ((this.unsupportedUseCase != it?.unsupportedUseCase)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.unsupportedUseCase.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnsupportedUseCase(unsupportedUseCase=${this.unsupportedUseCase})"
    }
}
