/*
 * Sends a news comment through AvenirApi when launched as a coroutine, giving back what
 * newsCreateComment returns, or null if it threw. The post, text and comment state are captured at
 * construction. create clones them into an instance bound to the scope, and invoke runs that
 * instance once with Unit. Nothing in the body suspends.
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

public final class ReplyCommentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AvenirApi api;
    public final NewsPost post;
    public final String text;
    /**
     * Holds a NewsComment or null; its value is read only when the body runs.
     */
    public final androidx.compose.runtime.MutableState commentState;

    public ReplyCommentCoroutine(androidx.compose.runtime.MutableState commentState, AvenirApi api, NewsPost post,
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
        ReplyCommentCoroutine coroutine =
                new ReplyCommentCoroutine(commentState, api, post, text, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReplyCommentCoroutine) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resumption, before the api is touched.
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        AvenirApi api1 = api;
        NewsPost post = this.post;
        String text1 = this.text;
        androidx.compose.runtime.State state1 = commentState;
        Object value;
        try {
            String id = post.getId();
            List reactions = NewsComposables.REACTIONS;
            NewsComment comment = (NewsComment) state1.getValue();
            // Passes the id of the NewsComment in the state as the third argument, or null when
            // none is set; with a held comment whose id is c1, the call gets c1.
            value = api1.newsCreateComment(id, text1, comment != null ? comment.getId() : null);
        } catch (Throwable th) {
            // Catching Throwable keeps errors from post.getId or from the request out of the
            // coroutine; they become a Result.Failure.
            value = kotlin.ResultKt.createFailure(th);
        }
        // That failure is reported as null; every other result, null included, goes back
        // unchanged.
        return value instanceof Result.Failure ? null : value;
    }
}
