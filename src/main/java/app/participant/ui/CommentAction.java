/*
 * Binds a NewsComment to a one-argument callback so the pair can run later as a no-argument
 * action. Invoking it passes the stored comment to the callback and returns Unit.
 */
package app.participant.ui;

import cg.avenir.participant.data.NewsComment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommentAction implements Function0 {
   public final Function1 callback;
   public final NewsComment comment;
   public final int kind;

   public CommentAction(Function1 callback, NewsComment comment, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.comment = comment;
   }

   @Override
   public final Object invoke() {
      // Every kind, including values other than 0 and 1, makes the same single callback call.
      switch(this.kind) {
      case 0:
         this.callback.invoke(this.comment);
         return Unit.INSTANCE;
      case 1:
         this.callback.invoke(this.comment);
         return Unit.INSTANCE;
      default:
         this.callback.invoke(this.comment);
         return Unit.INSTANCE;
      }
   }
}
