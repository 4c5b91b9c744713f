/*
 * Suspend lambda that loads the comments of one news post, passing the post id and the current
 * value of the sort state to AvenirApi.newsComments. Each run goes through create, which copies
 * the captured api, post and state into a fresh instance bound to the scope. invokeSuspend then
 * returns the reply or a failure, passed through DailyLoginScreensKt.boxResult.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsPost;

import java.util.List;

/** API: récupérer les commentaires du billet (newsComments) */
public final class FetchNewsCommentsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final AvenirApi api;
    public final NewsPost post;
    public final androidx.compose.runtime.MutableState sortState;

    /**
     * The constructor takes the sort state first, unlike the field order; create must keep this
     * argument order.
     */
    public FetchNewsCommentsAction(androidx.compose.runtime.MutableState sortState, AvenirApi avenirApi, NewsPost newsPost, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = avenirApi;
        this.post = newsPost;
        this.sortState = sortState;
    }

    @Override
    public final Object invoke(Object coroutineScope,
            Object continuation) {
        return ((FetchNewsCommentsAction) create((kotlinx.coroutines.CoroutineScope) coroutineScope,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj,
            kotlin.coroutines.Continuation continuation) {
        NewsPost newsPost = this.post;
        FetchNewsCommentsAction fetchNewsCommentsAction = new FetchNewsCommentsAction(this.sortState, this.api, newsPost, continuation);
        fetchNewsCommentsAction.L$0 = obj;
        return fetchNewsCommentsAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        AvenirApi avenirApi = this.api;
        NewsPost newsPost = this.post;
        // The sort value is read when the lambda runs, so a change to the sort made before launch
        // is picked up.
        androidx.compose.runtime.State mutableState = this.sortState;
        try {
            String id = newsPost.getId();
            List list = NewsComposables.REACTIONS;
            result = avenirApi.newsComments(id, (String) mutableState.getValue());
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        return DailyLoginScreensKt.boxResult(result);
    }
}
