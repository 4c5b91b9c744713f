package app.participant.ui;

/**
 * Coroutine body that only raises the owner's refreshing flag; it always returns unit.
 */
public final class LoadingToggleJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final DashboardViewModel owner;

   public LoadingToggleJob(DashboardViewModel owner, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new LoadingToggleJob(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      LoadingToggleJob job = (LoadingToggleJob)this.create(scope, (kotlin.coroutines.Continuation)continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // The suspend result is ignored; unit is returned either way.
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      this.owner.setRefreshingFlag(true);
      return kotlin.Unit.INSTANCE;
   }
}
