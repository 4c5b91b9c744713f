/*
 * Runs the headquarters join request as a coroutine body and hands the outcome to
 * DailyLoginScreensKt.boxResult, so callers get a boxed value rather than a thrown exception. The
 * view model, row and phone state are captured at construction. create copies them into a new
 * instance and records the scope, and invoke runs that new instance straight away with Unit.
 */
package app.participant.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;

import cg.avenir.participant.data.HeadquartersCatalog;
import cg.avenir.participant.data.HeadquartersRow;

/**
 * Joins a headquarters with the row's number, its catalogue line and the trimmed phone number.
 */
public final class JoinHeadquartersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from its first argument, the coroutine scope.
     */
    public Object scope;
    public final DashboardViewModel viewModel;
    public final HeadquartersRow row;
    /**
     * Compose state holding the phone text; its value is read when the body runs, not when the
     * coroutine is built, so edits made before it runs are included.
     */
    public final MutableState phone;

    public JoinHeadquartersCoroutine(DashboardViewModel viewModel, HeadquartersRow row, MutableState phone, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.row = row;
        this.phone = phone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JoinHeadquartersCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance that keeps the captured row and phone state but has its own
        // continuation and scope.
        JoinHeadquartersCoroutine continuation2 = new JoinHeadquartersCoroutine(this.viewModel, this.row, this.phone, continuation);
        continuation2.scope = obj;
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the resume value is a failed Result; through invoke it is Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        DashboardViewModel viewModel = this.viewModel;
        HeadquartersRow qg = this.row;
        State phoneState = this.phone;
        // Any throwable, including one from reading or trimming the phone, becomes a failure
        // value instead of escaping.
        try {
            // The phone text loses its leading and trailing whitespace, so "  0612 " is sent as
            // "0612"; the catalogue line is looked up for the same row that supplies the number.
            obj = viewModel.getApi().joinHq(qg.getNumber(), HeadquartersCatalog.INSTANCE.line(qg), StringsKt.trim((CharSequence) (String) phoneState.getValue()).toString());
        } catch (Throwable th) {
            obj = kotlin.ResultKt.createFailure(th);
        }
        // Success and failure values pass through the same boxing helper, so the caller always
        // sees one return shape.
        return DailyLoginScreensKt.boxResult(obj);
    }
}
