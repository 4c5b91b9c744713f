/*
 * Turns a tap offset inside an AnnotatedString into opening a link. It looks up string annotations
 * tagged "URL" at that offset and passes the first one's item to the UriHandler. Both kinds take
 * the same path.
 */
package app.participant.ui;

import kotlin.collections.CollectionsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenUrlAction implements Function1 {
   public final int kind;
   public final UriHandler onUrl;
   public final AnnotatedString source;

   public OpenUrlAction(AnnotatedString source, UriHandler onUrl, int kind) {
      this.kind = kind;
      this.source = source;
      this.onUrl = onUrl;
   }

   // Opens the "URL" annotation at the tapped offset; failures are ignored.
   @Override
   public final Object invoke(Object offsetArg) {
      switch(this.kind) {
      case 0: {
         UriHandler handler = this.onUrl;
         int offset = (Integer)offsetArg;
         // Using the offset as both start and end asks for annotations touching just that
         // position. With a URL annotation over 10..14, offset 12 opens it, while offset 3 finds
         // none and nothing happens.
         AnnotatedString.Range range = (AnnotatedString.Range)CollectionsKt.firstOrNull(this.source.getStringAnnotations("URL", offset, offset));
         if (range != null) {
            try {
               handler.openUri((String)range.getItem());
            } catch (Throwable error) {
               // The failure value is built and dropped, so a link that cannot be opened leaves
               // the tap with no effect and no crash.
               kotlin.ResultKt.createFailure(error);
            }
         }

         return Unit.INSTANCE;
      }
      default: {
         UriHandler handler = this.onUrl;
         int offset = (Integer)offsetArg;
         AnnotatedString.Range range = (AnnotatedString.Range)CollectionsKt.firstOrNull(this.source.getStringAnnotations("URL", offset, offset));
         if (range != null) {
            try {
               handler.openUri((String)range.getItem());
            } catch (Throwable error) {
               kotlin.ResultKt.createFailure(error);
            }
         }

         return Unit.INSTANCE;
      }
      }
   }
}
