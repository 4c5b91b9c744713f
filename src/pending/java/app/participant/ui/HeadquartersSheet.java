package app.participant.ui;

import cg.avenir.participant.data.HeadquartersCatalog;
import cg.avenir.participant.data.HeadquartersRow;
import theme.ThemeColors;

/**
 * Composable text row for one headquarters entry, styled by whether the sheet is expanded.
 */
public final class HeadquartersSheet implements u3.e_2 {
   public final HeadquartersRow headquarters;
   public final boolean expanded;

   public HeadquartersSheet(HeadquartersRow headquarters, boolean expanded) {
      this.headquarters = headquarters;
      this.expanded = expanded;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      M.n_2 composer = (M.n_2)p0;
      M.r_2 composerImpl;
      // When the changed bits equal 2 and the composer can skip, nothing changed and drawing is
      // skipped.
      if ((((Number)p1).intValue() & 3) == 2 && (composerImpl = (M.r_2)composer).C()) {
         composerImpl.P();
      } else {
         // At most two lines; the font weight follows the expanded flag
         J.e2_2.b(HeadquartersCatalog.INSTANCE.line(this.headquarters), null, ThemeColors.secondaryText, a.a_2.u(14), null, this.expanded ? K0.k_2.i : K0.k_2.h, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 3456, 3120, 120786);
      }
      return h3.G.a;
   }
}
