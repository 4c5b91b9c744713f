/*
 * Records that a news post was viewed by calling the API with the post's id. The outcome is
 * reduced to either the call's result or null. Every throwable is caught and mapped to null, so a
 * null return covers both a failed request and a call that itself returned null.
 */
package app.participant.ui;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsPost;

public final class NewsViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope given to create.
     */
    public Object L$0;
    public final AvenirApi $api;
    public final NewsPost $post;

    public NewsViewCoroutine(AvenirApi avenirApi, NewsPost newsPost, Continuation continuation) {
        super(2, continuation);
        this.$api = avenirApi;
        this.$post = newsPost;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NewsViewCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NewsViewCoroutine continuation2 = new NewsViewCoroutine(this.$api, this.$post, continuation);
        continuation2.L$0 = obj;
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        try {
            // The id is read when the body runs, from the post captured at construction.
            obj = this.$api.recordNewsView(this.$post.getId());
        } catch (Throwable th) {
            obj = kotlin.ResultKt.createFailure(th);
        }
        // A failure is dropped rather than rethrown; for example, any exception thrown by
        // recordNewsView yields null here.
        if (obj instanceof Failure) {
            return null;
        }
        return obj;
    }
}
