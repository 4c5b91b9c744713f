/*
 * Supplies fixed content slots as shared, stateless composable lambdas taking a Composer and a
 * change value. Each named constant is one instance holding an index, and invoke switches on that
 * index to emit exactly one element. That element is a back arrow icon, a calendar or search icon,
 * or a fixed French text label; some labels are coloured from ThemeColors or set semi-bold. The
 * instances carry no other state, so the same constant can be handed to any caller that expects
 * such a lambda.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.outlined.CalendarMonthKt;
import androidx.compose.material.icons.outlined.SearchKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import app.participant.theme.ThemeColors;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogActionContent implements Function2 {
   /**
    * Several constants render identical content. Indices 0, 7, 8, 9, 10, 14, 15 and 19 all draw
    * the same back arrow described as "Retour". Editing one of those cases changes only the
    * constant with that index.
    */
   public static final DialogActionContent AskWhatDone = new DialogActionContent(11);
   public static final DialogActionContent BackFromCart = new DialogActionContent(14);
   public static final DialogActionContent BackFromDetails = new DialogActionContent(8);
   public static final DialogActionContent BackFromEdit = new DialogActionContent(19);
   public static final DialogActionContent BackFromList = new DialogActionContent(15);
   public static final DialogActionContent BackFromOrder = new DialogActionContent(10);
   public static final DialogActionContent BackFromPayment = new DialogActionContent(7);
   public static final DialogActionContent BackFromSummary = new DialogActionContent(9);
   public static final DialogActionContent BackToStart = new DialogActionContent(0);
   public static final DialogActionContent CalendarIcon = new DialogActionContent(16);
   public static final DialogActionContent ChooseHq = new DialogActionContent(6);
   public static final DialogActionContent CloseSheet = new DialogActionContent(17);
   public static final DialogActionContent ConfirmOrder = new DialogActionContent(20);
   public static final DialogActionContent ConfirmSend = new DialogActionContent(3);
   public static final DialogActionContent DeleteComment = new DialogActionContent(12);
   public static final DialogActionContent DeleteWarning = new DialogActionContent(13);
   public static final DialogActionContent ExplainAppeal = new DialogActionContent(4);
   public static final DialogActionContent NewPost = new DialogActionContent(2);
   public static final DialogActionContent SearchIcon = new DialogActionContent(18);
   public static final DialogActionContent ShowCurrent = new DialogActionContent(1);
   public static final DialogActionContent WhatsAppPhone = new DialogActionContent(5);
   /**
    * index selects the case in invoke. The constants use 0 through 20, each once. Any value not
    * matched by cases 0 to 19, such as 20, falls to the default case.
    */
   public final int index;

   public DialogActionContent(int index) {
      this.index = index;
   }

   // Each case first skips when nothing changed and the composer is skipping.
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      Composer composer;
      int i;
      Composer composerImpl;
      ImageVector painter;
      // The branch taken for a given index never varies, so two instances with equal index render
      // the same thing.
      switch(this.index) {
      case 0:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         // The low two bits of the change value decide skipping. For example, 2 & 3 is 2, so the
         // case may skip. With 3 or 0 the case always draws. So the first composition and forced
         // recompositions always emit content.
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               // skipToGroupEnd keeps what was emitted before, and nothing more may be emitted in
               // this group afterwards, hence the immediate return.
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         // The arrow comes from the auto-mirrored set, so it flips in right-to-left layouts; it is
         // tinted with the onSurface alias. The trailing constants go with this exact argument
         // list and must change with it.
         ButtonLabel.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Retour", null, ThemeColors.INSTANCE.onSurfaceAlias(), composer, 3120, 4);
         return unit;
      case 1:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         // Plain text with every optional styling argument left at its zero or null value. Passing
         // a colour, weight or size also changes the trailing constants, as cases 5, 12 and 13
         // show.
         TextComposable.Text("Actuel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
         return unit;
      case 2:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         TextComposable.Text("Nouveau (8+)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
         return unit;
      case 3:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         // "Confirmer" differs from the default case's "Confirmer la commande" in both text and
         // styling, so ConfirmSend and ConfirmOrder are not interchangeable.
         TextComposable.Text("Confirmer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
         return unit;
      case 4:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         // The ellipsis in this label is a single character, not three dots.
         TextComposable.Text("Explique ton recours…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
         return unit;
      case 5:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         // Cases 5 and 6 pass the primary alias colour as the third argument, which is why their
         // trailing constants differ from the plain-text cases.
         TextComposable.Text("Téléphone WhatsApp", null, ThemeColors.INSTANCE.primaryAlias(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
         return unit;
      case 6:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         // Same styling as case 5; only the label differs.
         TextComposable.Text("Choisir un QG", null, ThemeColors.INSTANCE.primaryAlias(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
         return unit;
      case 7:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         // Identical to case 0; editing this case affects only BackFromPayment.
         ButtonLabel.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Retour", null, ThemeColors.INSTANCE.onSurfaceAlias(), composer, 3120, 4);
         return unit;
      case 8:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         ButtonLabel.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Retour", null, ThemeColors.INSTANCE.onSurfaceAlias(), composer, 3120, 4);
         return unit;
      case 9:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         ButtonLabel.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Retour", null, ThemeColors.INSTANCE.onSurfaceAlias(), composer, 3120, 4);
         return unit;
      case 10:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         ButtonLabel.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Retour", null, ThemeColors.INSTANCE.onSurfaceAlias(), composer, 3120, 4);
         return unit;
      case 11:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         // The apostrophe here is the typographic one, so a search for the straight quote will not
         // find this label.
         TextComposable.Text("Qu’as-tu fait ?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
         return unit;
      case 12:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         // Case 12 and the default case share colour, semi-bold weight and trailing constants,
         // differing only in text.
         TextComposable.Text("Supprimer ce commentaire ?", null, ThemeColors.INSTANCE.onSurfaceAlias(), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
         return unit;
      case 13:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         // The only case with an explicit font size, 14 sp from TextUnitKt.getSp(14); this moves
         // its trailing constants to 3462 and 131058.
         TextComposable.Text("Cette action est définitive.", null, ThemeColors.INSTANCE.primaryAlias(), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
         return unit;
      case 14:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         ButtonLabel.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Retour", null, ThemeColors.INSTANCE.onSurfaceAlias(), composer, 3120, 4);
         return unit;
      case 15:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         ButtonLabel.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Retour", null, ThemeColors.INSTANCE.onSurfaceAlias(), composer, 3120, 4);
         return unit;
      case 16:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         // The calendar icon comes from the outlined set and is tinted with the tint alias rather
         // than onSurface, unlike the arrow cases.
         painter = CalendarMonthKt.getCalendarMonth(Icons.Outlined.INSTANCE);

         ButtonLabel.Icon(painter, "Calendrier", null, ThemeColors.INSTANCE.tintAlias(), composer, 3120, 4);
         return unit;
      case 17:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         // Same arrow image as the "Retour" cases but described as "Fermer", so accessibility
         // services announce a different action for the same glyph.
         ButtonLabel.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Fermer", null, ThemeColors.INSTANCE.onSurfaceAlias(), composer, 3120, 4);
         return unit;
      case 18:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         painter = SearchKt.getSearch(Icons.Outlined.INSTANCE);

         // The only case with a null content description, which Compose treats as decorative, and
         // an explicit size of 20 through LayoutSizes.size. Its last argument is 0 where the other
         // icon cases pass 4.
         ButtonLabel.Icon(painter, (String)null, LayoutSizes.size(Modifier.Companion, 20), ThemeColors.INSTANCE.primaryAlias(), composer, 3504, 0);
         return unit;
      case 19:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         ButtonLabel.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Retour", null, ThemeColors.INSTANCE.onSurfaceAlias(), composer, 3120, 4);
         return unit;
      default:
         composer = (Composer)composerArg;
         i = ((Number)changedArg).intValue();
         if ((i & 3) == 2) {
            composerImpl = composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return unit;
            }
         }

         // The default case serves index 20 (ConfirmOrder) and any other unmatched index.
         TextComposable.Text("Confirmer la commande", null, ThemeColors.INSTANCE.onSurfaceAlias(), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
         return unit;
      }
   }
}
