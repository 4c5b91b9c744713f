// Part of the test stand-in for the panel server (not the real server): the news feed (posts, tags,
// reactions, shares, views once per participant) and comments (replies, likes, delete own, public fallback).
package stubs.panel

import kotlinx.serialization.json.JsonObject

internal fun Routes.newsRoutes(s: PanelState) {
    get("/api/mobile/news") { r ->
        if (r.q("postId").isNotEmpty()) return@get s.commentsPayload(r.q("postId"), r.q("sort"), r.me)
        val tag = r.q("tag")
        val posts = s.newsPosts.filter { tag.isEmpty() || it.tags.any { t -> t.slug == tag } }.sortedByDescending { it.publishedAt }
        ok("posts" to posts.map { s.postJson(it, r.me.number) }, "tags" to s.newsTags.map(::tagJson), "me" to r.me.number)
    }

    get("/api/public/news/comments", Auth.OPTIONAL) { r -> s.commentsPayload(r.q("postId"), r.q("sort"), r.user) }

    post("/api/mobile/news") { r ->
        val me = r.me.number
        val post = s.newsPosts.firstOrNull { it.id == r.str("postId") }
        val comment = s.newsComments.firstOrNull { it.id == r.str("commentId") }
        when (r.str("action")) {
            "react" -> {
                val reaction = r.str("reaction")
                if (post == null) return@post fail("Article introuvable.")
                if (reaction.isBlank() || reaction.length > 16) return@post fail("Réaction invalide.")
                if (post.reactions[me] == reaction) post.reactions.remove(me) else post.reactions[me] = reaction
                ok("reactions" to reactionCounts(post), "myReaction" to post.reactions[me])
            }
            "share" -> {
                if (post == null) return@post fail("Article introuvable.")
                post.shareCount++
                ok("shareCount" to post.shareCount, "sharedCount" to post.shareCount)
            }
            "view-post" -> {
                if (post == null) return@post fail("Article introuvable.")
                post.viewers += me
                ok("viewCount" to post.baseViews + post.viewers.size)
            }
            "create" -> {
                val body = r.str("body")
                val parentId = r.str("parentId").takeIf { it.isNotEmpty() && it != "null" }
                when {
                    post == null -> fail("Article introuvable.")
                    body.isBlank() -> fail("Le commentaire est vide.")
                    body.length > 2000 -> fail("Commentaire trop long.")
                    parentId != null && s.newsComments.none { it.id == parentId && it.postId == post.id } -> fail("Commentaire introuvable.")
                    else -> {
                        val c = NewsComment(s.nextId("c"), post.id, parentId, me, r.me.fullName, body, s.now())
                        s.newsComments += c
                        ok("message" to "Commentaire publié.", "commentId" to c.id, "commentCount" to s.newsComments.count { it.postId == post.id })
                    }
                }
            }
            "like" -> {
                if (comment == null) return@post fail("Commentaire introuvable.")
                val liked = if (me in comment.likes) !comment.likes.remove(me) else comment.likes.add(me)
                ok("liked" to liked, "likeCount" to comment.likes.size)
            }
            "delete" -> when {
                comment == null -> fail("Commentaire introuvable.")
                comment.participant != me -> fail("Tu ne peux supprimer que tes commentaires.")
                else -> {
                    val gone = s.newsComments.filter { isBelow(s, it, comment) } + comment
                    s.newsComments.removeAll(gone.toSet())
                    ok("message" to "Commentaire supprimé.")
                }
            }
            else -> fail("Action inconnue.")
        }
    }
}

private fun isBelow(s: PanelState, c: NewsComment, ancestor: NewsComment): Boolean {
    var cur = c.parentId?.let { id -> s.newsComments.firstOrNull { it.id == id } }
    while (cur != null) {
        if (cur == ancestor) return true
        cur = cur.parentId?.let { id -> s.newsComments.firstOrNull { it.id == id } }
    }
    return false
}

/** Replies of replies are shown under the top-level comment they belong to. */
fun PanelState.rootOf(c: NewsComment): NewsComment {
    var cur = c
    while (true) cur = cur.parentId?.let { id -> newsComments.firstOrNull { it.id == id } } ?: return cur
}

private fun PanelState.commentsPayload(postId: String, sort: String, viewer: Participant?): Resp {
    if (newsPosts.none { it.id == postId }) return fail("Article introuvable.")
    val me = viewer?.number.orEmpty()
    fun row(c: NewsComment, replies: List<JsonObject>) = obj("id" to c.id, "postId" to c.postId, "parentId" to c.parentId,
        "participantNumber" to c.participant, "authorName" to c.authorName, "body" to c.body, "likeCount" to c.likes.size,
        "createdAt" to iso(c.createdAt), "likedByMe" to (me in c.likes), "replies" to replies)
    val all = newsComments.filter { it.postId == postId }
    val top = all.filter { it.parentId == null }
    val sorted = when {
        "old" in sort || "asc" in sort -> top.sortedBy { it.createdAt }
        "new" in sort || "recent" in sort || "date" in sort -> top.sortedByDescending { it.createdAt }
        else -> top.sortedWith(compareByDescending<NewsComment> { it.likes.size }.thenByDescending { it.createdAt })
    }
    val comments = sorted.map { t ->
        row(t, all.filter { it.parentId != null && rootOf(it) == t }.sortedBy { it.createdAt }.map { row(it, emptyList()) })
    }
    return ok("comments" to comments, "me" to me, "myName" to viewer?.fullName.orEmpty())
}

private fun reactionCounts(p: NewsPost): Map<String, Int> = p.reactions.values.groupingBy { it }.eachCount()

private fun tagJson(t: NewsTag) = obj("slug" to t.slug, "hashtag" to t.hashtag, "label" to t.label)

private fun PanelState.postJson(p: NewsPost, me: String): JsonObject = obj("id" to p.id, "slug" to p.slug, "title" to p.title,
    "body" to p.body, "format" to p.format, "coverUrl" to p.coverUrl, "mediaUrl" to p.mediaUrl, "mediaAspect" to p.mediaAspect,
    "publishedAt" to iso(p.publishedAt), "viewCount" to p.baseViews + p.viewers.size, "shareCount" to p.shareCount,
    "commentCount" to newsComments.count { it.postId == p.id }, "reactions" to reactionCounts(p), "myReaction" to p.reactions[me],
    "tags" to p.tags.map(::tagJson))
