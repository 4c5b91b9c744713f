/*
 * Captures an API, a news post, a pinned flag and an open callback, and on invoke passes them with
 * the given composer to NewsComposables.renderMedia. The kind value stored at construction picks a
 * switch branch, and both branches make the same call with the same arguments, so kind does not
 * change what is drawn.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsPost;

public final class PostRenderer implements u3.ComposableSlot {
    public final int kind;
    public final AvenirApi api;
    public final NewsPost post;
    public final boolean pinned;
    public final u3.Function0 onOpen;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 takes the default branch.
        switch (this.kind) {
            case 0: {
                M.Composer composer = (M.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // As in the other branch, the caller's changed value is ignored and bit 0 is ORed
                // into the stored flags.
                int changed = M.ComposeFlags.updateChangedFlags(this.flags | 1);
                NewsComposables.renderMedia(this.api, this.post, this.pinned, this.onOpen, composer, changed);
                return h3.Unit.INSTANCE;
            }
            default: {
                M.Composer composer = (M.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = M.ComposeFlags.updateChangedFlags(this.flags | 1);
                NewsComposables.renderMedia(this.api, this.post, this.pinned, this.onOpen, composer, changed);
                return h3.Unit.INSTANCE;
            }
        }
    }

    public PostRenderer(AvenirApi api, NewsPost post, boolean pinned, u3.Function0 onOpen, int flags, int kind) {
        this.kind = kind;
        this.api = api;
        this.post = post;
        this.pinned = pinned;
        this.onOpen = onOpen;
        this.flags = flags;
    }
}
