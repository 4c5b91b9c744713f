/*
 * Coroutine body that marks a single notice as read through the view model's API client. The id is
 * wrapped in a one-element list because markNoticesRead takes a list. Any failure of that call is
 * caught and dropped, so the coroutine completes with Unit whether or not the request succeeded.
 * create copies the view model and id into a new instance before each run.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MarkNoticeReadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String noticeId;
    public final DashboardViewModel viewModel;

    public MarkNoticeReadCoroutine(DashboardViewModel viewModel, String noticeId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.noticeId = noticeId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MarkNoticeReadCoroutine coroutine = new MarkNoticeReadCoroutine(this.viewModel, this.noticeId, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MarkNoticeReadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        try {
            // For noticeId n1 the request carries the one-element list [n1].
            this.viewModel.getApi().markNoticesRead(kotlin.collections.CollectionsKt.listOf(this.noticeId));
        } catch (Throwable error) {
            kotlin.ResultKt.createFailure(error);
        }
        return Unit.INSTANCE;
    }
}
