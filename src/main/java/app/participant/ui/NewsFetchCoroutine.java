/*
 * Coroutine body that calls the news endpoint with the text currently held in a query state and
 * returns the outcome through DailyLoginScreensKt.boxResult. Unlike the Unit-returning bodies,
 * invoke hands back whatever invokeSuspend produced, so the caller receives the boxed value.
 */
package app.participant.ui;

import kotlinx.coroutines.CoroutineScope;
import cg.avenir.participant.data.AvenirApi;
import kotlin.Unit;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs one news fetch for the current query and returns it wrapped in a Result, so failure
 * reaches the caller as a value rather than a thrown exception.
 */
public final class NewsFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope argument, and read back as a CoroutineScope when the body runs.
     */
    public Object scope;

    public NewsFetchCoroutine(AvenirApi avenirApi, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.api = avenirApi;
        this.query = mutableState;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        NewsFetchCoroutine coroutine = new NewsFetchCoroutine(this.api, this.query, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NewsFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AvenirApi avenirApi = this.api;
        MutableState mutableState = this.query;
        try {
            List list = NewsComposables.REACTIONS;
            // The query is read when the body runs, not when it was built, so the latest text is
            // sent. A value that is not a String fails its cast inside the try and also becomes a
            // failure.
            obj = avenirApi.news((String) mutableState.getValue());
        } catch (Throwable th) {
            obj = kotlin.ResultKt.createFailure(th);
        }
        return DailyLoginScreensKt.boxResult(obj);
    }

    public final AvenirApi api;
    public final MutableState query;
}
