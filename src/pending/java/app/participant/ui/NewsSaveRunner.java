/*
 * A composable slot that calls NewsComposables.renderPost again with the API, post, tag set,
 * pinned flag and five callbacks captured at construction. The callbacks are passed in constructor
 * order (onDone, onSuccess, onError, onCancel, onFinally), so changing either list means changing
 * the other to match. The Composer comes from the first argument.
 */
package app.participant.ui;

import app.compose.ComposeRuntime;
import app.compose.Composer;
import app.core.Unit;
import app.functions.ComposableSlot;
import app.functions.Function0;
import app.functions.Function1;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsPost;

import java.util.Set;

public final class NewsSaveRunner implements ComposableSlot {
    public final AvenirApi $api;
    public final Function0 $onCancel;
    public final Function0 $onDone;
    public final Function1 $onError;
    public final Function0 $onFinally;
    public final Function1 $onSuccess;
    public final boolean $pinned;
    public final NewsPost $post;
    public final Set $tags;
    public final int $$changed;

    public NewsSaveRunner(AvenirApi avenirApi, NewsPost newsPost, Set set, boolean z, Function0 onDone, Function1 onSuccess, Function1 onError, Function0 onCancel, Function0 onFinally, int i) {
        this.$api = avenirApi;
        this.$post = newsPost;
        this.$tags = set;
        this.$pinned = z;
        this.$onDone = onDone;
        this.$onSuccess = onSuccess;
        this.$onError = onError;
        this.$onCancel = onCancel;
        this.$onFinally = onFinally;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be an Integer, or this cast throws.
        int intValue = ((Integer) obj2).intValue();
        // OR-ing 1 into the stored flags comes before updateChangedFlags, so a stored 6 becomes 7
        // and a stored 0 becomes 1.
        int $composer1 = ComposeRuntime.updateChangedFlags(this.$$changed | 1);
        NewsComposables.renderPost(this.$api, this.$post, this.$tags, this.$pinned, this.$onDone, this.$onSuccess, this.$onError, this.$onCancel, this.$onFinally, composer, $composer1);
        return Unit.INSTANCE;
    }
}
