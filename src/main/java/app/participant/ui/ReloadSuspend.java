/*
 * Coroutine body that asks the dashboard view model to reload. Each run builds a fresh instance
 * holding only the view model.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReloadSuspend extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final DashboardViewModel viewModel;

   public ReloadSuspend(DashboardViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ReloadSuspend(this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ReloadSuspend)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // loadDashboard is called directly with no suspension point, so this body finishes in one
      // step; any loading or error handling is up to loadDashboard.
      this.viewModel.loadDashboard();
      return Unit.INSTANCE;
   }
}
