package app.participant.ui

import android.graphics.Path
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
 * One class serves many small callbacks; caseIndex picks the body, and each case casts p1 to the
 * type that body expects, so a wrong index throws ClassCastException.
 */
class CompositeLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val scope = p1 as n.o_2
                // Going forward when the first value of a() is not above that of c(); equal values
                // count as forward, and the flag picks the slide direction.
                val forward = ((scope.a() as Pair<*, *>).first as Number).toInt() <=
                    ((scope.c() as Pair<*, *>).first as Number).toInt()
                return i3.n_2.k(
                    n.C_2.e(
                        SlideOffsetLambda(6, forward)
                    ).a(
                        n.C_2.b(null, 3)
                    ),
                    n.C_2.f(
                        SlideOffsetLambda(7, forward)
                    ).a(n.C_2.c(null, 3))
                )
            }

            1 -> {
                val row = p1 as GuestSupportMessage
                val key = row.id
                // A blank id would collide across rows, so the key falls back to one built from
                // body and creation time.
                return if (key.isBlank()) MessageKeys.fallbackKey(row.body, row.createdAt) else key
            }

            2 -> {
                val row = p1 as ChatMessage
                // Entries are sorted by reaction key so the same reactions give the same string
                // whatever the map order, e.g. "like:u1, u2, smile:u3".
                val reactionsKey = row.reactions
                    .entries
                    .sortedBy { it.key }
                    .joinToString { "${it.key}:${it.value.joinToString()}" }
                val attachments = row.attachments.joinToString {
                    "${it.bucket}/${it.path}:${it.size ?: 0L}:${it.name}"
                }
                // Every field that can change on screen goes into the key, so an edit, reaction,
                // attachment or view count change yields a new key.
                return "${row.id}|${row.body}|${row.createdAt}|$reactionsKey|$attachments|${row.viewCount}"
            }

            3 -> {
                val entry = p1 as Map.Entry<*, *>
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
                // File length goes into the key so a file that keeps its name but changes size
                // counts as new.
                return "${p.fileName()}-${p.file.length()}"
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
                val scope = p1 as h0.d_2
                val width = e0.f_2.d(scope.e())
                val height = e0.f_2.b(scope.e())

                // Three filled shapes: two corner triangles and a diagonal band
                val firstPath = f0.L_2.h()
                // Only the start and close go straight to the Path; the line segments go through
                // the wrapper's own method.
                val firstOutline: Path = firstPath.a
                firstOutline.moveTo(0f, 0f)
                firstPath.d(width, 0f)
                firstPath.d(0f, height)
                firstOutline.close()

                val secondPath = f0.L_2.h()
                val secondOutline: Path = secondPath.a
                secondOutline.moveTo(width, 0f)
                secondPath.d(width, height)
                secondPath.d(0f, height)
                secondOutline.close()

                val bandPath = f0.L_2.h()
                val bandOutline: Path = bandPath.a
                bandOutline.moveTo(0f, height)
                bandPath.d(width, 0f)
                // The band runs from the bottom-left corner to the top-right, widening to 30% of
                // the far sides, e.g. at 100x60 it meets x=100 at y=18 and y=60 at x=30.
                bandPath.d(width, height * 0.3f)
                bandPath.d(width * 0.3f, height)
                bandOutline.close()

                // Drawn in this order, so the band is painted last and lies over both triangles.
                h0.d_2.P(scope, firstPath, f0.L_2.d(0xFF009543))
                h0.d_2.P(scope, secondPath, f0.L_2.d(0xFFDC241F))
                h0.d_2.P(scope, bandPath, f0.L_2.d(0xFFFCD116))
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
                val scope = p1 as n.o_2
                // When c() is above a(), cases 22 and 23 are used; otherwise 24 and 25, which flip
                // the signs.
                return if ((scope.c() as Number).toInt() > (scope.a() as Number).toInt()) {
                    i3.n_2.k(
                        n.C_2.e(CompositeLambda(22)).a(
                            n.C_2.b(null, 3)
                        ),
                        n.C_2.f(CompositeLambda(23)).a(
                            n.C_2.c(null, 3)
                        )
                    )
                } else {
                    i3.n_2.k(
                        n.C_2.e(CompositeLambda(24)).a(
                            n.C_2.b(null, 3)
                        ),
                        n.C_2.f(CompositeLambda(25)).a(
                            n.C_2.c(null, 3)
                        )
                    )
                }
            }

            17 -> {
                val p = p1 as Int
                // Integer division truncates toward zero, e.g. 10/3 is 3 and -10/4 is -2.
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
                val scope = p1 as n.o_2
                return if ((scope.c() as Number).toInt() > (scope.a() as Number).toInt()) {
                    i3.n_2.k(
                        n.C_2.e(CompositeLambda(17)).a(
                            n.C_2.b(null, 3)
                        ),
                        n.C_2.f(CompositeLambda(18)).a(
                            n.C_2.c(null, 3)
                        )
                    )
                } else {
                    i3.n_2.k(
                        n.C_2.e(CompositeLambda(19)).a(
                            n.C_2.b(null, 3)
                        ),
                        n.C_2.f(CompositeLambda(21)).a(
                            n.C_2.c(null, 3)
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
                return p
            }

            27 -> {
                val p = p1 as Int
                return p
            }

            28 -> {
                val row = p1 as PrizeRow
                // Falls back to title and then to the hash code, so a row with neither slug nor
                // title still gets a key, though that key is not stable across equal rows.
                return row.slug ?: row.title ?: row.hashCode().toString()
            }

            else -> {
                val row = p1 as PrizeRequest
                return row.id ?: row.displayTitle()
            }
        }
    }
}
