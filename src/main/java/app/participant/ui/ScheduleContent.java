/*
 * Replays one ChatComponents.LinkifiedText call as a Composer-and-change lambda, passing the
 * stored text and both stored long values unchanged.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScheduleContent implements Function2 {
   public final String text;
   public final long startTime;
   public final long duration;
   public final int flags;

   public ScheduleContent(String text, long startTime, long duration, int flags) {
      this.text = text;
      this.startTime = startTime;
      this.duration = duration;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The stored flags with 1 OR-ed in pass through updateChangedFlags, forcing the replayed
      // call to recompose; the incoming change value is ignored.
      int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      ChatComponents.LinkifiedText(this.text, this.startTime, this.duration, composer, changed);
      return Unit.INSTANCE;
   }
}
