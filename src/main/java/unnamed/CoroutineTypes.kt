package unnamed

import kotlinx.coroutines.Job

/** Something that belongs to a job. */
interface JobHolder {
    fun job(): Job
}

/** A scope that finishes once its children are done. */
fun interface CompletionScope {
    fun finish()
}
