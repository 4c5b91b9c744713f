/*
 * Coroutine body that sends one reaction string for a captured news post through
 * AvenirApi.newsReact and completes with the reply, or with null when the call fails. create
 * copies the api, post and reaction into a new instance for each launch and stores the scope
 * there. invoke then runs the single step.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsPost;

public final class NewsReactionCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AvenirApi api;
    public final NewsPost post;
    public final String reaction;
    public Object result;

    public NewsReactionCall(AvenirApi api, NewsPost post, String reaction, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.post = post;
        this.reaction = reaction;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        NewsPost post = this.post;
        String reaction = this.reaction;
        NewsReactionCall newsReactionCall = new NewsReactionCall(this.api, post, reaction, completion);
        newsReactionCall.result = value;
        return newsReactionCall;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((NewsReactionCall) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        kotlinx.coroutines.CoroutineScope receiver = (kotlinx.coroutines.CoroutineScope) this.result;
        // The fields are copied to locals before the call. The reaction string is passed on
        // unchecked, so an empty or unknown value is left for the api to handle.
        AvenirApi api = this.api;
        NewsPost post = this.post;
        String reaction = this.reaction;
        try {
            // Only the post's id goes to the api. Because getId is called inside the try, a null
            // post becomes a caught failure, and so a null result, rather than an exception.
            value = api.newsReact(post.getId(), reaction);
        } catch (Throwable th) {
            value = kotlin.ResultKt.createFailure(th);
        }
        // A failed call yields null instead of the failure
        return value instanceof kotlin.Result.Failure ? null : value;
    }
}
