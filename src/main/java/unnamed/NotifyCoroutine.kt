package unnamed

class NotifyCoroutine(
    val owner: TaskNode,
) {
    /**
     * Suspends until owner completes, without returning its result.
     */
    suspend fun invokeSuspend() {
        owner.join()
    }
}
