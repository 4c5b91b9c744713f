package app.participant.ui;

/**
 * Recompose callback that draws a two-text message picked by action id; any other id draws the
 * simple message.
 */
public final class DialogActionRunner implements u3.e_2 {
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
   public final Object invoke(Object p0, Object p1) {
      int counter = this.actionId;
      M.n_2 composer = (M.n_2)p0;
      ((Integer)p1).intValue();
      switch(counter) {
      case 0:
         // The lowest bit of the flags is set in each branch to force the redraw.
         CabinetScreens.TitledText(this.first, this.second, composer, M.e_2.c0(this.flags | 1));
         return h3.G.a;
      case 1:
         CabinetScreens.TitledCard(this.first, this.second, composer, M.e_2.c0(this.flags | 1));
         return h3.G.a;
      case 2:
         DailyLoginScreensKt.DailyLoginMessage(this.first, this.second, composer, M.e_2.c0(this.flags | 1));
         return h3.G.a;
      default:
         SimpleMessageKt.SimpleMessage(this.first, this.second, composer, M.e_2.c0(this.flags | 1));
         return h3.G.a;
      }
   }
}
