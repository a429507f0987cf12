/*
 * A Compose stack trace frame whose equality, hash and text depend only on groupOffset. The
 * sourceInfo argument is accepted but not stored.
 */
@file:OptIn(androidx.compose.runtime.tooling.ComposeToolingApi::class)

package app.compose.model

import androidx.compose.runtime.tooling.SourceInformation as MediaSupport

class ComposeStackTraceFrame(sourceInfo: MediaSupport?, val groupOffset: Int?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeStackTraceFrame) return false
        return groupOffset == other.groupOffset
    }

    // The source info is never kept, so hashing uses groupOffset alone.
    override fun hashCode(): Int {
        return groupOffset?.hashCode() ?: 0
    }

    override fun toString(): String {
        // Prints sourceInfo=null for every frame because no source info is kept.
        return "ComposeStackTraceFrame(sourceInfo=null, groupOffset=$groupOffset)"
    }
}
