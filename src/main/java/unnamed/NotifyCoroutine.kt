/*
 * Suspends the caller until the owner job finishes.
 */
package unnamed

import kotlinx.coroutines.Job

class NotifyCoroutine(
    val owner: Job,
) {
    suspend fun invokeSuspend() {
        owner.join()
    }
}
