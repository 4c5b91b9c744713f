/*
 * Restart callback for three composables that take two strings and a modifier. Compose invokes it
 * with a composer, and it calls again the composable that actionId selects, passing the stored
 * values.
 */
package app.participant.ui;

public final class TextActionRunner implements kotlin.jvm.functions.Function2 {
   public final int actionId;
   public final String first;
   public final String second;
   public final androidx.compose.ui.Modifier modifier;
   public final int flags;

   public TextActionRunner(String first, String second, androidx.compose.ui.Modifier modifier, int flags, int actionId) {
      this.actionId = actionId;
      this.first = first;
      this.second = second;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).intValue();
      // 0 calls CabinetScreens.LabeledValue, 1 calls ProfileWidgetsKt.StatLine, and any other
      // value, for example 2, calls ProfileWidgetsKt.ProfileFieldRow.
      switch(this.actionId) {
      case 0:
         CabinetScreens.LabeledValue(this.first, this.second, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return kotlin.Unit.INSTANCE;
      case 1:
         // The two ProfileWidgetsKt calls take an extra defaults mask. It is passed as 0, so every
         // stored argument is used as given; LabeledValue takes no such mask.
         ProfileWidgetsKt.StatLine(this.first, this.second, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
         return kotlin.Unit.INSTANCE;
      default:
         ProfileWidgetsKt.ProfileFieldRow(this.first, this.second, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
         return kotlin.Unit.INSTANCE;
      }
   }
}
