package app.tasks

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * Holds the job that completes when its task has succeeded.
 */
class TaskHolder {
    /**
     * A job with no parent, so it completes or cancels only on its own.
     */
    @JvmField
    val task: CompletableJob = Job()
}
