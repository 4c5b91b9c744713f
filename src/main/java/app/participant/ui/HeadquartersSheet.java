/*
 * Composable content lambda that renders the label for one headquarters row through
 * FormWidgetsKt.HeadquartersItemLabel, passing the stored expanded flag through.
 */
package app.participant.ui;

import cg.avenir.participant.data.HeadquartersCatalog;
import cg.avenir.participant.data.HeadquartersRow;

public final class HeadquartersSheet implements kotlin.jvm.functions.Function2 {
   public final HeadquartersRow headquarters;
   public final boolean expanded;

   public HeadquartersSheet(HeadquartersRow headquarters, boolean expanded) {
      this.headquarters = headquarters;
      this.expanded = expanded;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p0;
      // If the low two bits equal 2, no input changed. When the composer may also skip, the
      // previous output is kept and the label is not called.
      if ((((Number)p1).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // At most two lines; the font weight follows the expanded flag
         FormWidgetsKt.HeadquartersItemLabel(this.headquarters, this.expanded, composer, 0);
      }
      return kotlin.Unit.INSTANCE;
   }
}
