package app.participant.ui;

/**
 * Recompose callback that redraws one action button with the captured arguments.
 */
public final class ContentBinder implements u3.e_2 {
   public final String text;
   public final Y.q_2 modifier;
   public final boolean enabled;
   public final u3.a_2 onClick;
   public final int flags;
   public final int defaults;

   public ContentBinder(int flags, int defaults, Y.q_2 modifier, String text, u3.a_2 onClick, boolean enabled) {
      this.text = text;
      this.modifier = modifier;
      this.enabled = enabled;
      this.onClick = onClick;
      this.flags = flags;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      M.n_2 composer = (M.n_2)p0;
      ((Integer)p1).intValue();
      // The lowest bit of the flags is set to force the redraw; the defaults are passed through
      // unchanged.
      ProfileFlowHelper.ActionButton(this.text, this.modifier, this.enabled, this.onClick, composer, M.e_2.c0(this.flags | 1), this.defaults);
      return h3.G.a;
   }
}
