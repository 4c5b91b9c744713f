/*
 * Loads the notification list through the view model's API and, once past the start check, returns
 * a list in every case. That list holds the fetched notifications on success. It is empty when the
 * call throws, the response is null or its notifications field is null. create binds a fresh
 * instance to the scope, and invoke runs it at once.
 */
package app.participant.ui;

import kotlin.collections.EmptyList;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import cg.avenir.participant.data.NoticeRow;
import cg.avenir.participant.data.NoticesResponse;

import java.util.List;

public final class NoticesCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final DashboardViewModel viewModel;

    public NoticesCoroutine(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoticesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NoticesCoroutine continuation2 = new NoticesCoroutine(this.viewModel, continuation);
        continuation2.scope = obj;
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            obj = this.viewModel.getApi().notices();
        } catch (Throwable th) {
            obj = kotlin.ResultKt.createFailure(th);
        }
        // A caught throwable becomes a failure value here and is then mapped to a null response.
        NoticesResponse response = obj instanceof Failure ? null : (NoticesResponse) obj;
        List<NoticeRow> notices = response != null ? response.getNotifications() : null;
        // EmptyList.INSTANCE is the shared empty list, so callers never receive null; for example,
        // a thrown exception gives a list of size 0.
        return notices == null ? EmptyList.INSTANCE : notices;
    }
}
