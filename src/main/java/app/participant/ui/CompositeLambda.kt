/*
 * Acts as one function object whose caseIndex picks among small, unrelated jobs. These jobs are
 * list item keys for support messages, chat messages, attachments, threads, files, missions, news
 * items and prizes; horizontal slide-and-fade content transforms and the integer offset functions
 * they use; a three-shape canvas drawing; and no-op or identity results. Each case casts the
 * argument to the type it expects, so a wrong type throws ClassCastException. Cases 16 and 20
 * build new instances with indexes 17 to 25 as offset functions, so they depend on those cases
 * keeping their formulas.
 */
package app.participant.ui

import android.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import app.participant.common.MessageKeys
import app.participant.FileSnapshot
import app.participant.components.SlideOffsetLambda
import cg.avenir.participant.data.ChatAttachment
import cg.avenir.participant.data.ChatMessage
import cg.avenir.participant.data.ChatThreadPreview
import cg.avenir.participant.data.GuestSupportMessage
import cg.avenir.participant.data.MissionRow
import cg.avenir.participant.data.NewsComment
import cg.avenir.participant.data.NewsPost
import cg.avenir.participant.data.NewsTag
import cg.avenir.participant.data.PrizeRequest
import cg.avenir.participant.data.PrizeRow

/**
 * caseIndex is fixed at construction. Values 0 to 28 select a case, and any other value, negatives
 * included, falls to the last branch.
 */
class CompositeLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val scope = p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>
                // Direction comes from the first element of each state Pair. Equal values also
                // count as forward, and both offset functions receive the same flag.
                val forward = ((scope.initialState as Pair<*, *>).first as Number).toInt() <=
                    ((scope.targetState as Pair<*, *>).first as Number).toInt()
                return androidx.compose.animation.ContentTransform(
                    androidx.compose.animation.slideInHorizontally(
                        initialOffsetX = SlideOffsetLambda(6, forward) as (Int) -> Int
                    ).plus(
                        androidx.compose.animation.fadeIn()
                    ),
                    androidx.compose.animation.slideOutHorizontally(
                        targetOffsetX = SlideOffsetLambda(7, forward) as (Int) -> Int
                    ).plus(androidx.compose.animation.fadeOut())
                )
            }

            1 -> {
                val row = p1 as GuestSupportMessage
                val key = row.id
                // A blank id falls back to a key built by MessageKeys.fallbackKey from body and
                // createdAt. A non-blank id is returned as it is.
                return if (key.isBlank()) MessageKeys.fallbackKey(row.body, row.createdAt) else key
            }

            2 -> {
                val row = p1 as ChatMessage
                // Sorting by key makes the text independent of map iteration order, e.g. {b=[u2],
                // a=[u1]} becomes "a:u1, b:u2".
                val reactionsKey = row.reactions
                    .entries
                    .sortedBy { it.key }
                    .joinToString { "${it.key}:${it.value.joinToString()}" }
                val attachments = row.attachments.joinToString {
                    "${it.bucket}/${it.path}:${it.size ?: 0L}:${it.name}"
                }
                // Every listed field is part of the key, so a change to body, reactions,
                // attachments or view count yields a different string.
                return "${row.id}|${row.body}|${row.createdAt}|$reactionsKey|$attachments|${row.viewCount}"
            }

            3 -> {
                val entry = p1 as Map.Entry<*, *>
                // Uses the same per-entry format as the reactions part of case 2; the value must
                // be Iterable.
                return "${entry.key}:${(entry.value as Iterable<*>).joinToString()}"
            }

            4 -> {
                val p = p1 as ChatAttachment
                return "${p.bucket}/${p.path}:${p.size ?: 0L}:${p.name}"
            }

            5 -> {
                val p = p1 as ChatThreadPreview
                return p.id
            }

            6 -> {
                val p = p1 as FileSnapshot
                // The length is read from the file at each call, so the key changes when the file
                // changes size under the same name; a missing file reports 0.
                return "${p.fileName}-${p.file.length()}"
            }

            7 -> {
                val row = p1 as MissionRow
                return row.missionNumber
            }

            8 -> {
                val row = p1 as String
                return ProfileScreen.keyFor(row)
            }

            9 -> {
                val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                val width = scope.size.width
                val height = scope.size.height

                // Three filled shapes: two corner triangles and a diagonal band
                val firstPath = androidx.compose.ui.graphics.Path()
                // moveTo and close go through the Android view of the path, while lineTo goes
                // through the Compose Path, and both build the same outline.
                val firstOutline: Path = firstPath.asAndroidPath()
                firstOutline.moveTo(0f, 0f)
                firstPath.lineTo(width, 0f)
                firstPath.lineTo(0f, height)
                firstOutline.close()

                val secondPath = androidx.compose.ui.graphics.Path()
                val secondOutline: Path = secondPath.asAndroidPath()
                secondOutline.moveTo(width, 0f)
                secondPath.lineTo(width, height)
                secondPath.lineTo(0f, height)
                secondOutline.close()

                val bandPath = androidx.compose.ui.graphics.Path()
                val bandOutline: Path = bandPath.asAndroidPath()
                bandOutline.moveTo(0f, height)
                bandPath.lineTo(width, 0f)
                // With a 100 by 100 area, the band's points are (0,100), (100,0), (100,30) and
                // (30,100).
                bandPath.lineTo(width, height * 0.3f)
                bandPath.lineTo(width * 0.3f, height)
                bandOutline.close()

                // Drawing in this order paints the band over both triangles where they overlap.
                scope.drawPath(firstPath, androidx.compose.ui.graphics.Color(0xFF009543))
                scope.drawPath(secondPath, androidx.compose.ui.graphics.Color(0xFFDC241F))
                scope.drawPath(bandPath, androidx.compose.ui.graphics.Color(0xFFFCD116))
                return Unit
            }

            10 -> {
                val row = p1 as NewsComment
                return row.id
            }

            11 -> {
                val row = p1 as NewsPost
                return row.id
            }

            12 -> {
                val row = p1 as NewsTag
                return row.slug
            }

            13 -> {
                // no-op
                return Unit
            }

            14 -> {
                // no-op
                return Unit
            }

            15 -> {
                return NoOpCallback()
            }

            16 -> {
                val scope = p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>
                // Here the states are plain numbers. Moving to a larger value slides in from the
                // right and out to the left, and equal or smaller values take the reverse.
                return if ((scope.targetState as Number).toInt() > (scope.initialState as Number).toInt()) {
                    androidx.compose.animation.ContentTransform(
                        androidx.compose.animation.slideInHorizontally(initialOffsetX = CompositeLambda(22) as (Int) -> Int).plus(
                            androidx.compose.animation.fadeIn()
                        ),
                        androidx.compose.animation.slideOutHorizontally(targetOffsetX = CompositeLambda(23) as (Int) -> Int).plus(
                            androidx.compose.animation.fadeOut()
                        )
                    )
                } else {
                    androidx.compose.animation.ContentTransform(
                        androidx.compose.animation.slideInHorizontally(initialOffsetX = CompositeLambda(24) as (Int) -> Int).plus(
                            androidx.compose.animation.fadeIn()
                        ),
                        androidx.compose.animation.slideOutHorizontally(targetOffsetX = CompositeLambda(25) as (Int) -> Int).plus(
                            androidx.compose.animation.fadeOut()
                        )
                    )
                }
            }

            17 -> {
                val p = p1 as Int
                // For a width of 300, this gives 100, case 18 gives -75, case 19 gives -100 and
                // case 21 gives 75. Integer division truncates toward zero.
                return p / 3
            }

            18 -> {
                val p = p1 as Int
                return -p / 4
            }

            19 -> {
                val p = p1 as Int
                return -p / 3
            }

            20 -> {
                val scope = p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>
                return if ((scope.targetState as Number).toInt() > (scope.initialState as Number).toInt()) {
                    androidx.compose.animation.ContentTransform(
                        androidx.compose.animation.slideInHorizontally(initialOffsetX = CompositeLambda(17) as (Int) -> Int).plus(
                            androidx.compose.animation.fadeIn()
                        ),
                        androidx.compose.animation.slideOutHorizontally(targetOffsetX = CompositeLambda(18) as (Int) -> Int).plus(
                            androidx.compose.animation.fadeOut()
                        )
                    )
                } else {
                    androidx.compose.animation.ContentTransform(
                        androidx.compose.animation.slideInHorizontally(initialOffsetX = CompositeLambda(19) as (Int) -> Int).plus(
                            androidx.compose.animation.fadeIn()
                        ),
                        androidx.compose.animation.slideOutHorizontally(targetOffsetX = CompositeLambda(21) as (Int) -> Int).plus(
                            androidx.compose.animation.fadeOut()
                        )
                    )
                }
            }

            21 -> {
                val p = p1 as Int
                return p / 4
            }

            22 -> {
                val p = p1 as Int
                // Cases 22 to 25 repeat the formulas of cases 17, 18, 19 and 21 for use by case
                // 16.
                return p / 3
            }

            23 -> {
                val p = p1 as Int
                return -p / 4
            }

            24 -> {
                val p = p1 as Int
                return -p / 3
            }

            25 -> {
                val p = p1 as Int
                return p / 4
            }

            26 -> {
                val p = p1 as String
                // Cases 26 and 27 return the argument unchanged after the cast.
                return p
            }

            27 -> {
                val p = p1 as Int
                return p
            }

            28 -> {
                val row = p1 as PrizeRow
                // Falls back from slug to title and then to the row's hash code as text.
                return row.slug ?: row.title ?: row.hashCode().toString()
            }

            else -> {
                val row = p1 as PrizeRequest
                // Reached for caseIndex 29 and for every value outside 0 to 28. Uses the id when
                // present, otherwise displayTitle().
                return row.id ?: row.displayTitle()
            }
        }
    }
}
