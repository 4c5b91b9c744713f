package app.participant.ui;

import app.collections.Joiner;
import app.platform.UrlHandler;
import app.richtext.ResolvedUrl;
import app.richtext.UrlResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tap handler for linked text: the tapped character offset is looked up for a "URL" annotation and
 * opened.
 */
public final class OpenUrlAction implements Function1 {
   public final int kind;
   public final UrlHandler onUrl;
   public final UrlResolver source;

   public OpenUrlAction(UrlResolver source, UrlHandler onUrl, int kind) {
      this.kind = kind;
      this.source = source;
      this.onUrl = onUrl;
   }

   // Opens the "URL" annotation at the tapped offset; failures are ignored.
   @Override
   public final Object invoke(Object offsetArg) {
      switch(this.kind) {
      case 0: {
         UrlHandler handler = this.onUrl;
         int offset = (Integer)offsetArg;
         // Start and end are both the tapped offset, so only an annotation covering that single
         // character matches; none gives null and nothing opens.
         ResolvedUrl range = (ResolvedUrl)Joiner.unwrapOrNull(this.source.resolve(offset, offset, "URL"));
         if (range != null) {
            // An error thrown while opening the link is caught and wrapped, not rethrown, so a bad
            // link does not crash the tap.
            try {
               handler.open((String)range.url);
            } catch (Throwable error) {
               com.google.crypto.tink.shaded.protobuf.q0_2.y(error);
            }
         }

         return Unit.INSTANCE;
      }
      default: {
         UrlHandler handler = this.onUrl;
         int offset = (Integer)offsetArg;
         ResolvedUrl range = (ResolvedUrl)Joiner.unwrapOrNull(this.source.resolve(offset, offset, "URL"));
         if (range != null) {
            try {
               handler.open((String)range.url);
            } catch (Throwable error) {
               com.google.crypto.tink.shaded.protobuf.q0_2.y(error);
            }
         }

         return Unit.INSTANCE;
      }
      }
   }
}
