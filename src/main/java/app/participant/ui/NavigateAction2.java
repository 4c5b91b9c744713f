/*
 * Click handler that performs one navigation step on a NavController, chosen by an int index fixed
 * at construction. Some indexes switch tabs through MainScreenKt.navigateToTab and some open the
 * chat/support route. The rest, including any index not listed, pop the back stack.
 */
package app.participant.ui;

public final class NavigateAction2 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final int index;
   public final androidx.navigation.NavController navController;

   public NavigateAction2(androidx.navigation.NavController navController, int index) {
      this.index = index;
      this.navController = navController;
   }

   @Override
   public final kotlin.Unit invoke() {
      // Tabs: 0 is archives, 1 and 8 are missions, 9 is recompenses, 11 and 13 are actions. 3, 12
      // and 14 navigate to chat/support. 2, 4, 5, 6, 7, 10 and every other value, for example 15
      // or -1, pop the back stack.
      switch(this.index) {
      case 0:
         MainScreenKt.navigateToTab(this.navController, "archives");
         return kotlin.Unit.INSTANCE;
      case 1:
         MainScreenKt.navigateToTab(this.navController, "missions");
         return kotlin.Unit.INSTANCE;
      case 2:
         // popBackStack's boolean result is dropped, so the caller gets no signal when nothing was
         // popped.
         this.navController.popBackStack();
         return kotlin.Unit.INSTANCE;
      case 3:
         // navigate pushes the chat/support route onto the back stack as a new entry.
         this.navController.navigate("chat/support");
         return kotlin.Unit.INSTANCE;
      case 4:
         this.navController.popBackStack();
         return kotlin.Unit.INSTANCE;
      case 5:
         this.navController.popBackStack();
         return kotlin.Unit.INSTANCE;
      case 6:
         this.navController.popBackStack();
         return kotlin.Unit.INSTANCE;
      case 7:
         this.navController.popBackStack();
         return kotlin.Unit.INSTANCE;
      case 8:
         MainScreenKt.navigateToTab(this.navController, "missions");
         return kotlin.Unit.INSTANCE;
      case 9:
         MainScreenKt.navigateToTab(this.navController, "recompenses");
         return kotlin.Unit.INSTANCE;
      case 10:
         this.navController.popBackStack();
         return kotlin.Unit.INSTANCE;
      case 11:
         MainScreenKt.navigateToTab(this.navController, "actions");
         return kotlin.Unit.INSTANCE;
      case 12:
         this.navController.navigate("chat/support");
         return kotlin.Unit.INSTANCE;
      case 13:
         MainScreenKt.navigateToTab(this.navController, "actions");
         return kotlin.Unit.INSTANCE;
      case 14:
         this.navController.navigate("chat/support");
         return kotlin.Unit.INSTANCE;
      default:
         this.navController.popBackStack();
         return kotlin.Unit.INSTANCE;
      }
   }
}
