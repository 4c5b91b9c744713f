/*
 * Forwards the route of a GuideStep to a callback when launched as a coroutine. It keeps no scope,
 * and invoke returns Unit whatever the body yields.
 */
package app.participant.ui;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GuideStep item;
    public final Function1 onNotify;

    public NotifyCoroutine(GuideStep item, Function1 onNotify, Continuation continuation) {
        super(2, continuation);
        this.item = item;
        this.onNotify = onNotify;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new NotifyCoroutine(item, onNotify, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NotifyCoroutine coroutine = (NotifyCoroutine) create(
                (CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before the callback can run.
        kotlin.ResultKt.throwOnFailure(result);
        String route = item.getRoute();
        // A step without a route does nothing; with a route, onNotify is called exactly once per
        // launch.
        if (route != null) {
            onNotify.invoke(route);
        }
        return Unit.INSTANCE;
    }
}
