package app.participant.ui;

import G3.CoroutineScope;
import cg.avenir.participant.data.AvenirApi;
import com.google.crypto.tink.shaded.protobuf.q0_2;
import h3.Result;
import h3.Unit;
import java.util.List;
import l3.Continuation;
import m3.CoroutineSingletons;
import M.MutableState;
import n3.SuspendLambda;
import u3.Function2;

/**
 * Runs one news fetch for the query held in result and returns it wrapped in a Result, so failure
 * reaches the caller as a value rather than a thrown exception.
 */
public final class NewsFetchCoroutine extends SuspendLambda implements Function2 {
    public Object scope;

    public NewsFetchCoroutine(AvenirApi avenirApi, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.api = avenirApi;
        this.result = mutableState;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The scope is only stored here on the copy created per run; the instance built by the
        // constructor has a null scope.
        NewsFetchCoroutine coroutine = new NewsFetchCoroutine(this.api, this.result, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override // u3.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NewsFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure before doing any work.
        q0_2.i0(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AvenirApi avenirApi = this.api;
        MutableState mutableState = this.result;
        try {
            List list = NewsComposables.REACTIONS;
            // The query string is read at run time, so the latest state value is used; a
            // non-String value fails the cast inside the try and becomes a failure Result.
            obj = avenirApi.news((String) mutableState.getValue());
        } catch (Throwable th) {
            obj = q0_2.y(th);
        }
        return new Result(obj);
    }

    public final AvenirApi api;
    public final MutableState result;
}
