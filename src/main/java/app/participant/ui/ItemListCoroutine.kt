/*
 * Runs loadItemsConcurrentlyCoroutine with the held items and viewModel as a suspend function and
 * returns its Int-to-String map.
 */
package app.participant.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class MainActivityCoroutine(
  private val viewModel: DashboardViewModel,
  private val items: List<Int>
) : suspend (CoroutineScope) -> Map<Int, String> {

  override suspend fun invoke(scope: CoroutineScope): Map<Int, String> {
    // coroutineScope waits for every child started inside it before returning. The scope argument
    // passed to invoke is not used.
    return coroutineScope {
      loadItemsConcurrentlyCoroutine(this, items, viewModel)
    }
  }
}
