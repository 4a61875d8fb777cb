package unnamed

import kotlinx.coroutines.Job

/** A coroutine job. */
typealias Task = Job

/** A coroutine job with children. */
typealias TaskNode = Job

/** Something that belongs to a job. */
interface TaskHolder {
    fun task(): Task
}

/** A scope that finishes once its children are done. */
fun interface CompletionScope {
    fun finish()
}
