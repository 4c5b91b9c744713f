/*
 * invoke calls create, which binds a new instance to the continuation and stores the scope, then
 * runs invokeSuspend on that instance. invokeSuspend rethrows a failed resume value and asks the
 * view model's API to redeem the slug. It then passes the value, or the caught failure, to
 * DailyLoginScreensKt.boxResult.
 */
package app.participant.ui;

/**
 * Redeems a prize slug through the view model's API and returns the outcome wrapped, never
 * thrown.
 */
public final class RedeemPrizeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;
    /**
     * Slug passed verbatim to redeemPrize; it is not checked here, so an empty or null slug
     * reaches the API as is.
     */
    public final String slug;
    public Object scope;

    public RedeemPrizeCoroutine(DashboardViewModel viewModel, String slug, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.slug = slug;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        RedeemPrizeCoroutine coroutine = new RedeemPrizeCoroutine(viewModel, slug, completion);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RedeemPrizeCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        DashboardViewModel viewModel = this.viewModel;
        String slug = this.slug;
        Object result;
        try {
            // Each launch copies viewModel and slug into a new instance, so concurrent
            // redemptions do not share state.
            result = viewModel.getApi().redeemPrize(slug);
        } catch (Throwable e) {
            // The Throwable is wrapped instead of rethrown, so a failed redemption reaches
            // boxResult through the same path as a success.
            result = kotlin.ResultKt.createFailure(e);
        }
        return DailyLoginScreensKt.boxResult(result);
    }
}
