/*
 * Restart callback shared by four composables that each take two strings. Compose invokes it with
 * a composer, and it calls again the composable that actionId selects, passing the stored first
 * and second strings and the stored flags.
 */
package app.participant.ui;

public final class DialogActionRunner implements kotlin.jvm.functions.Function2 {
   public final int actionId;
   public final String first;
   public final String second;
   public final int flags;

   public DialogActionRunner(int flags, int actionId, String first, String second) {
      this.actionId = actionId;
      this.first = first;
      this.second = second;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).intValue();
      // 0 is TitledText, 1 is TitledCard, 2 is DailyLoginMessage, and any other value, for example
      // 3 or -1, is SimpleMessage.
      switch(this.actionId) {
      case 0:
         // Every branch passes the stored flags to updateChangedFlags with the low bit set.
         CabinetScreens.TitledText(this.first, this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return kotlin.Unit.INSTANCE;
      case 1:
         CabinetScreens.TitledCard(this.first, this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return kotlin.Unit.INSTANCE;
      case 2:
         DailyLoginScreensKt.DailyLoginMessage(this.first, this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return kotlin.Unit.INSTANCE;
      default:
         ProfileWidgetsKt.SimpleMessage(this.first, this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return kotlin.Unit.INSTANCE;
      }
   }
}
