/*
 * Each invoke builds a new instance for the given continuation through create and runs its body at
 * once. The body does not suspend, so the call completes before invoke returns.
 */
package app.participant.ui;

/**
 * Coroutine body that only raises the view model's refreshing flag; it always returns unit.
 */
public final class LoadingToggleJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final DashboardViewModel viewModel;

   public LoadingToggleJob(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new LoadingToggleJob(this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      LoadingToggleJob job = (LoadingToggleJob)this.create(scope, (kotlin.coroutines.Continuation)continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // The body's result is discarded and unit is returned directly. This gives the same value,
      // because the body always returns unit.
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // This only sets the flag to true; nothing in this job sets it back to false.
      this.viewModel.setRefreshingFlag(true);
      return kotlin.Unit.INSTANCE;
   }
}
