/*
 * Runs the daily login request of the dashboard view model's API as a coroutine body and hands
 * back the response, or null when the call throws.
 */
package app.participant.ui;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body for the daily login call, run on the view model's API.
 */
public final class DailyLoginSuspend extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object scope;
   public final DashboardViewModel viewModel;

   public DailyLoginSuspend(DashboardViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      // Each run gets a fresh instance with the launching scope stored on it, so invoke never
      // reuses this object's state.
      DailyLoginSuspend copy = new DailyLoginSuspend(this.viewModel, continuation);
      copy.scope = scope;
      return copy;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DailyLoginSuspend)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // A failed login yields null instead of an error.
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before any request is made.
      kotlin.ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;

      Object response;
      try {
         // dailyLogin is called here without a suspension point. Any Throwable it raises is
         // wrapped into a Result failure, which the return below turns into null.
         response = this.viewModel.getApi().dailyLogin();
      } catch (Throwable error) {
         response = kotlin.ResultKt.createFailure(error);
      }

      return response instanceof Result.Failure ? null : response;
   }
}
