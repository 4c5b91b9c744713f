/*
 * Runs NewsFetchCoroutine on Dispatchers.IO and publishes the outcome into caller-owned Compose
 * states. The loading state brackets the call, and error is cleared before it. On success, posts,
 * tags and me are replaced; on failure, error is filled and posts are emptied.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsPost
import cg.avenir.participant.data.NewsResponse
import cg.avenir.participant.data.NewsTag
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the news feed on the IO dispatcher and publishes the result into the given states.
class NewsLoader(val loading: MutableState<Boolean>, val error: MutableState<String>, val api: AvenirApi, val query: MutableState<String>, val posts: MutableState<List<NewsPost>>, val tags: MutableState<List<NewsTag>>, val me: MutableState<String?>) { suspend operator fun invoke(scope: CoroutineScope) { loading.value = true
            error.value = ""
            // NewsFetchCoroutine is cast to a suspend block so that withContext can run it and
            // return its Result.
            @Suppress("UNCHECKED_CAST")
            val result = withContext(Dispatchers.IO, NewsFetchCoroutine(api, query, null) as suspend CoroutineScope.() -> Result<NewsResponse>)
            val payload = result.getOrNull()
            // Success needs ok == true; a failed Result, or ok being false or null, all take the
            // else branch.
            if (payload?.ok == true) {
                posts.value = payload.posts
                tags.value = payload.tags
                me.value = payload.me
            } else {
                // The message falls back from the payload's message, to the exception's message,
                // to a fixed text; tags and me keep their previous values.
                error.value = payload?.message ?: result.exceptionOrNull()?.message ?: "Actualités indisponibles."
                posts.value = emptyList()
            }
            loading.value = false }
 }
