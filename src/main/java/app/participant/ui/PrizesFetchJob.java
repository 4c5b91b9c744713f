/*
 * invoke builds a fresh instance through create and runs invokeSuspend on it with unit as the
 * resume value, returning whatever the body returns.
 */
package app.participant.ui;

/**
 * Coroutine body that fetches prizes through the view model's api; a failed call yields null instead of
 * throwing.
 */
public final class PrizesFetchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object data;
   public final DashboardViewModel viewModel;

   public PrizesFetchJob(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object data, kotlin.coroutines.Continuation continuation) {
      PrizesFetchJob job = new PrizesFetchJob(this.viewModel, continuation);
      job.data = data;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PrizesFetchJob)this.create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume is rethrown here, before the api is reached.
      kotlin.ResultKt.throwOnFailure(result);
      Object response;
      try {
         response = this.viewModel.getApi().prizes();
      } catch (Throwable error) {
         response = kotlin.ResultKt.createFailure(error);
      }
      // A failed call yields null
      return response instanceof kotlin.Result.Failure ? null : response;
   }
}
