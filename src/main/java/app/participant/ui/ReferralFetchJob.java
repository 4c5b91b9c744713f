package app.participant.ui;

/**
 * Coroutine body that fetches referral data through the view model's api; the result is the response,
 * or null when the call failed.
 */
public final class ReferralFetchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object data;
   public final DashboardViewModel viewModel;

   public ReferralFetchJob(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object data, kotlin.coroutines.Continuation continuation) {
      ReferralFetchJob job = new ReferralFetchJob(this.viewModel, continuation);
      job.data = data;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invocation runs on a fresh copy bound to the given continuation, so this instance is
      // never resumed twice.
      return ((ReferralFetchJob)this.create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      Object response;
      try {
         // Any throwable from the call is wrapped rather than propagated, so callers see only a
         // value or null.
         response = this.viewModel.getApi().referral();
      } catch (Throwable error) {
         response = kotlin.ResultKt.createFailure(error);
      }
      // A failed call yields null
      return response instanceof kotlin.Result.Failure ? null : response;
   }
}
