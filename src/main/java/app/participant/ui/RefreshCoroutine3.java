/*
 * Coroutine body that marks a geography load as running and starts it. It sets the loading state
 * to true, then launches a LoadGeographyCoroutine on the scope captured at construction, passing
 * it the API and the loading, options and error states. The body never suspends and returns Unit
 * right after launch.
 */
package app.participant.ui;

import kotlinx.coroutines.CoroutineScope;
import cg.avenir.participant.data.AvenirApi;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshCoroutine3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public RefreshCoroutine3(CoroutineScope scope, MutableState loadingState, AvenirApi api, MutableState optionsState, MutableState errorState, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.loadingState = loadingState;
        this.api = api;
        this.optionsState = optionsState;
        this.errorState = errorState;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new RefreshCoroutine3(this.scope, this.loadingState, this.api, this.optionsState, this.errorState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        RefreshCoroutine3 coroutine = (RefreshCoroutine3) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.compose.foundation.shape.RoundedCornerShape shape = RegistrationComposablesKt.getRoundedShape();
        // This is set before the child is created, so the flag is already true when launch
        // returns, whatever the dispatcher does.
        this.loadingState.setValue(Boolean.TRUE);
        LoadGeographyCoroutine coroutine = new LoadGeographyCoroutine(this.api, this.loadingState, this.optionsState, this.errorState, null);
        // The child is built with a null continuation, and launch supplies the one it runs under.
        // It uses the default context and start.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }

    public final MutableState loadingState;
    public final CoroutineScope scope;
    public final AvenirApi api;
    public final MutableState optionsState;
    public final MutableState errorState;
}
