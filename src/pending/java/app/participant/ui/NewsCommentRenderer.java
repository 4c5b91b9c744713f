/*
 * Captures the arguments of one NewsComposables.renderComment call, a comment with its text, its
 * liked state and three callbacks, and replays that call whenever it is invoked with a composer.
 * Only the flags change before the call, and every other value passes through exactly as stored.
 */
package app.participant.ui;

import cg.avenir.participant.data.NewsComment;

public final class NewsCommentRenderer implements u3.ComposableSlot {

    public final NewsComment comment;
    public final String text;
    public final boolean liked;
    public final u3.Function1 onLike;
    public final u3.Function1 onReply;
    public final u3.Function1 onReport;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.Composer composer = (M.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The caller's changed value is unboxed and dropped. Bit 0 is ORed into the stored flags
        // before updateChangedFlags derives the value passed on.
        int changed = M.ComposeFlags.updateChangedFlags(this.flags | 1);
        NewsComment newsComment = this.comment;
        String text = this.text;
        boolean liked = this.liked;
        u3.Function1 onLike = this.onLike;
        u3.Function1 onReply = this.onReply;
        NewsComposables.renderComment(newsComment, text, liked, onLike, onReply, this.onReport, composer, changed);
        return h3.Unit.INSTANCE;
    }

    public NewsCommentRenderer(NewsComment newsComment, String text, boolean liked, u3.Function1 onLike, u3.Function1 onReply, u3.Function1 onReport, int flags) {
        this.comment = newsComment;
        this.text = text;
        this.liked = liked;
        this.onLike = onLike;
        this.onReply = onReply;
        this.onReport = onReport;
        this.flags = flags;
    }
}
