/*
 * Carries one image job's ids for its tracker; invoke ignores the key and returns the job it is
 * given, or a new Job when that is null.
 */
package app.jobs

import app.allnames.JobKey
import app.grok.imageedit.FeedGroupId
import app.imagefeed3.JobTracker
import kotlinx.coroutines.Job

/**
 * The entry of an image job ([jobId], in [groupId]) while its progress arrives: the job already kept, or a new
 * one; the repository cancels and removes it when the job completes. ([kind] names the caller.)
 */
class ImageJob(val tracker: JobTracker, val jobId: String, val groupId: FeedGroupId, val kind: Int) {
    @Suppress("UNUSED_PARAMETER")
    fun invoke(key: JobKey, job: Job?): Job = job ?: Job()
}
