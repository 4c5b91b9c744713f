/*
 * Coroutine body that asks the dashboard view model's api for cabinet data and returns the
 * response, or null when the call throws. invoke builds a fresh job through create, then runs
 * invokeSuspend on it with unit as the resume value.
 */
package app.participant.ui;

public final class CabinetFetchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object scope;
   public final DashboardViewModel viewModel;

   public CabinetFetchJob(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
      CabinetFetchJob job = new CabinetFetchJob(this.viewModel, continuation);
      job.scope = scope;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CabinetFetchJob)this.create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any api call is made.
      kotlin.ResultKt.throwOnFailure(result);
      Object response;
      try {
         response = this.viewModel.getApi().cabinet();
      } catch (Throwable error) {
         response = kotlin.ResultKt.createFailure(error);
      }
      // A failed call yields null
      return response instanceof kotlin.Result.Failure ? null : response;
   }
}
