package app.participant.ui;

/**
 * Recompose callback that redraws one cabinet screen picked by action id, with any other id
 * drawing the body.
 */
public final class ActionRunner implements u3.e_2 {
   public final int actionId;
   public final DashboardViewModel owner;
   public final int flags;

   public ActionRunner(DashboardViewModel owner, int flags, int actionId) {
      this.actionId = actionId;
      this.owner = owner;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      int counter = this.actionId;
      M.n_2 composer = (M.n_2)p0;
      ((Integer)p1).intValue();
      switch(counter) {
      case 0:
         // Setting the lowest bit of the flags forces the redraw instead of a skip.
         CabinetScreens.CabinetScreen(this.owner, composer, M.e_2.c0(this.flags | 1));
         return h3.G.a;
      case 1:
         CabinetScreens.CabinetHeader(this.owner, composer, M.e_2.c0(this.flags | 1));
         return h3.G.a;
      default:
         CabinetScreens.CabinetBody(this.owner, composer, M.e_2.c0(this.flags | 1));
         return h3.G.a;
      }
   }
}
