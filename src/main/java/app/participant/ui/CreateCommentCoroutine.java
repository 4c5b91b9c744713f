/*
 * Posts a comment on a news post through AvenirApi when launched as a coroutine, and yields the
 * created value or null. The post, text and a state that may hold a NewsComment are fixed at
 * construction. create copies them into a fresh instance bound to the scope, and invoke runs that
 * instance's body once with Unit. The body never returns the suspended marker, so it finishes
 * within that first call.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsComment;
import cg.avenir.participant.data.NewsPost;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CreateCommentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AvenirApi api;
    public final NewsPost post;
    public final String text;
    /**
     * Read only when the body runs, so a NewsComment set after construction still reaches the
     * request.
     */
    public final androidx.compose.runtime.MutableState commentState;

    public CreateCommentCoroutine(androidx.compose.runtime.MutableState commentState, AvenirApi api, NewsPost post,
                                  String text,
                                  Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.post = post;
        this.text = text;
        this.commentState = commentState;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        String text = this.text;
        CreateCommentCoroutine coroutine =
                new CreateCommentCoroutine(commentState, api, post, text, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CreateCommentCoroutine) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this coroutine was resumed with is a failure, before any request
        // is made.
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        AvenirApi avenirApi = api;
        NewsPost post = this.post;
        String text = this.text;
        androidx.compose.runtime.State mutableState = commentState;
        Object invoke;
        try {
            String id = post.getId();
            List list = NewsComposables.REACTIONS;
            NewsComment comment = (NewsComment) mutableState.getValue();
            // The third argument is the id of the NewsComment currently in commentState, or null
            // when the state holds none.
            invoke = avenirApi.newsCreateComment(id, text, comment != null ? comment.getId() : null);
        } catch (Throwable e) {
            // Any Throwable from the request, including one from getId, is turned into a
            // Result.Failure instead of propagating.
            invoke = kotlin.ResultKt.createFailure(e);
        }
        // A failure becomes null; any other value, including null returned by the api, is returned
        // as is.
        return invoke instanceof Result.Failure ? null : invoke;
    }
}
