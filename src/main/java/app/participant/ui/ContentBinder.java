/*
 * Restart callback for HomeScreenKt.ActionButton. When Compose invokes it with a composer, it
 * calls the button again with the stored text, modifier, enabled flag and click handler.
 */
package app.participant.ui;

public final class ContentBinder implements kotlin.jvm.functions.Function2 {
   public final String text;
   public final androidx.compose.ui.Modifier modifier;
   public final boolean enabled;
   public final kotlin.jvm.functions.Function0 onClick;
   public final int flags;
   public final int defaults;

   public ContentBinder(int flags, int defaults, androidx.compose.ui.Modifier modifier, String text, kotlin.jvm.functions.Function0 onClick, boolean enabled) {
      this.text = text;
      this.modifier = modifier;
      this.enabled = enabled;
      this.onClick = onClick;
      this.flags = flags;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p0;
      ((Integer)p1).intValue();
      // The stored flags get their low bit forced before updateChangedFlags. defaults passes
      // through unchanged, so the same parameters keep their default values. The incoming changed
      // argument is not used.
      HomeScreenKt.ActionButton(this.text, this.modifier, this.enabled, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
      return kotlin.Unit.INSTANCE;
   }
}
