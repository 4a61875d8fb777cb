package unnamed

import kotlinx.coroutines.Job

internal class CoroutineNotifier(
    val scope: CompletionScope,
    val owner: Job,
) : JobHolder {
    override fun job(): Job {
        return owner
    }

    // Cancels all children, then cancels and waits for each of them before finishing the scope.
    suspend fun notifyChildren() {
        owner.children.forEach { it.cancel(null) }
        // The second pass cancels again and joins each child, so finish runs only after all
        // children complete.
        owner.children.forEach {
            it.cancel(null)
            it.join()
        }
        scope.finish()
    }
}
