/*
 * Coroutine body that sends a like for one news comment through the API client and yields the
 * API's result, or null when the call fails. invoke builds a fresh instance bound to the scope and
 * runs it at once; the body finishes in one step.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsComment;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NewsLikeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AvenirApi api;
    public final NewsComment comment;

    public NewsLikeCoroutine(AvenirApi api, NewsComment comment, Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.comment = comment;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        final NewsLikeCoroutine coroutine = new NewsLikeCoroutine(this.api, this.comment, p2);
        coroutine.scope = p1;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NewsLikeCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object resultFinalK;
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object o = result;
        // Rethrows a failure the coroutine was resumed with, before the comment is touched.
        kotlin.ResultKt.throwOnFailure(o);
        final CoroutineScope receiver = (CoroutineScope) this.scope;
        final AvenirApi api = this.api;
        final NewsComment comment = this.comment;
        Object resultObject;
        // Reading the comment's identifier is inside the try as well, so an error there also
        // yields null rather than propagating.
        try {
            resultObject = api.newsLikeComment(comment.getId());
        } catch (Throwable error) {
            resultObject = kotlin.ResultKt.createFailure(error);
        }
        // A failed result becomes null; any other value, including a null from the API, is
        // returned unchanged.
        if (resultObject instanceof Result.Failure) {
            resultFinalK = null;
        } else {
            resultFinalK = resultObject;
        }
        return resultFinalK;
    }
}
