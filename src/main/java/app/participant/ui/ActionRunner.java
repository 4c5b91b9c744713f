/*
 * Restart callback for three composables that take the dashboard view model. Compose invokes it
 * with a composer and changed flags, and it calls again the screen, header or body that actionId
 * selects.
 */
package app.participant.ui;

public final class ActionRunner implements kotlin.jvm.functions.Function2 {
   public final int actionId;
   public final DashboardViewModel viewModel;
   public final int flags;

   public ActionRunner(DashboardViewModel viewModel, int flags, int actionId) {
      this.actionId = actionId;
      this.viewModel = viewModel;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).intValue();
      // 0 calls CabinetScreen, 1 calls CabinetHeader, and any other value, for example 2, calls
      // CabinetBody.
      switch(this.actionId) {
      case 0:
         // The low bit is forced on before updateChangedFlags, so the stored flags always go on
         // with it set; the incoming changed argument is read but not used.
         CabinetScreens.CabinetScreen(this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return kotlin.Unit.INSTANCE;
      case 1:
         CabinetScreens.CabinetHeader(this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return kotlin.Unit.INSTANCE;
      default:
         CabinetScreens.CabinetBody(this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return kotlin.Unit.INSTANCE;
      }
   }
}
