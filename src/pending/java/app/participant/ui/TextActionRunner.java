package app.participant.ui;

/**
 * Recompose callback that draws a two-text row or column picked by action id; any other id uses
 * the column.
 */
public final class TextActionRunner implements u3.e_2 {
   public final int actionId;
   public final String first;
   public final String second;
   public final Y.q_2 modifier;
   public final int flags;

   public TextActionRunner(String first, String second, Y.q_2 modifier, int flags, int actionId) {
      this.actionId = actionId;
      this.first = first;
      this.second = second;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      int counter = this.actionId;
      M.n_2 composer = (M.n_2)p0;
      ((Integer)p1).intValue();
      switch(counter) {
      case 0:
         // Each branch sets the lowest bit of the flags to force the redraw.
         CabinetScreens.LabeledValue(this.first, this.second, this.modifier, composer, M.e_2.c0(this.flags | 1));
         return h3.G.a;
      case 1:
         DetailTexts.DetailRow(this.first, this.second, this.modifier, composer, M.e_2.c0(this.flags | 1));
         return h3.G.a;
      default:
         DetailTexts.DetailColumn(this.first, this.second, this.modifier, composer, M.e_2.c0(this.flags | 1));
         return h3.G.a;
      }
   }
}
