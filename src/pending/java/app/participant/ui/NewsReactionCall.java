package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsPost;

/**
 * Sends one reaction for a post and returns the response, or null on failure.
 */
public final class NewsReactionCall extends lambdas.SuspendLambda implements functions.ComposableSlot {
    public final AvenirApi api;
    public final NewsPost post;
    public final String reaction;
    public Object result;

    public NewsReactionCall(AvenirApi api, NewsPost post, String reaction, coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.post = post;
        this.reaction = reaction;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        NewsPost post = this.post;
        String reaction = this.reaction;
        // The new instance keeps the same post and reaction, and the scope value goes into result.
        NewsReactionCall newsReactionCall = new NewsReactionCall(this.api, post, reaction, completion);
        newsReactionCall.result = value;
        return newsReactionCall;
    }

    @Override // functions.ComposableSlot
    public final Object invoke(Object scope, Object completion) {
        return ((NewsReactionCall) create((app.internal.CoroutineScope) scope, (coroutines.Continuation) completion)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        Object suspended = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(outcome);
        app.internal.CoroutineScope receiver = (app.internal.CoroutineScope) this.result;
        AvenirApi api = this.api;
        NewsPost post = this.post;
        String reaction = this.reaction;
        // post.getId() runs inside the try, so a null post also ends as a null result instead of
        // an exception. Callers cannot tell a failure from a null response.
        try {
            value = api.newsReact(post.getId(), reaction);
        } catch (Throwable th) {
            value = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        // A failed call yields null instead of the failure
        return value instanceof core.Failure ? null : value;
    }
}
