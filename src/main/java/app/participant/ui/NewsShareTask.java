/*
 * Coroutine body that calls newsShare with the captured post's id and returns the response, or
 * null when anything thrown on the way is caught.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsPost;

public final class NewsShareTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final AvenirApi api;
    public final NewsPost post;

    /**
     * The scope passed to create is stored on the new instance; invokeSuspend never reads it.
     */
    public NewsShareTask(AvenirApi api, NewsPost newsPost, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.post = newsPost;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        NewsShareTask newsShareTask = new NewsShareTask(this.api, this.post, continuation);
        newsShareTask.scope = scope;
        return newsShareTask;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NewsShareTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Object outcome;
        try {
            // Reading the id is inside the try, so a failure there is also caught and turned into
            // null.
            outcome = this.api.newsShare(this.post.getId());
        }
        catch (Throwable error) {
            outcome = kotlin.ResultKt.createFailure(error);
        }
        // A failed request yields null
        return outcome instanceof kotlin.Result.Failure ? null : outcome;
    }
}
