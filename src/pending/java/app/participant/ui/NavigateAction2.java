package app.participant.ui;

/**
 * Click action whose index picks the navigation: a route, the support chat, or going back.
 */
public final class NavigateAction2 implements u3.a_2 {
   public final int index;
   public final B1.G navController;

   public NavigateAction2(B1.G navController, int index) {
      this.index = index;
      this.navController = navController;
   }

   @Override
   public final Object invoke() {
      // Several indexes share a target; any index not listed also goes back, so new indexes need
      // their own case.
      switch(this.index) {
      case 0:
         NavigationHelper.navigateTo(this.navController, "archives");
         return h3.G.a;
      case 1:
         NavigationHelper.navigateTo(this.navController, "missions");
         return h3.G.a;
      case 2:
         this.navController.m();
         return h3.G.a;
      case 3:
         // Opens the support chat route; the trailing 6 is passed as the call's mask argument.
         B1.G.l(this.navController, "chat/support", null, 6);
         return h3.G.a;
      case 4:
         this.navController.m();
         return h3.G.a;
      case 5:
         this.navController.m();
         return h3.G.a;
      case 6:
         this.navController.m();
         return h3.G.a;
      case 7:
         this.navController.m();
         return h3.G.a;
      case 8:
         NavigationHelper.navigateTo(this.navController, "missions");
         return h3.G.a;
      case 9:
         NavigationHelper.navigateTo(this.navController, "recompenses");
         return h3.G.a;
      case 10:
         this.navController.m();
         return h3.G.a;
      case 11:
         NavigationHelper.navigateTo(this.navController, "actions");
         return h3.G.a;
      case 12:
         B1.G.l(this.navController, "chat/support", null, 6);
         return h3.G.a;
      case 13:
         NavigationHelper.navigateTo(this.navController, "actions");
         return h3.G.a;
      case 14:
         B1.G.l(this.navController, "chat/support", null, 6);
         return h3.G.a;
      default:
         this.navController.m();
         return h3.G.a;
      }
   }
}
