/*
 * Captures the arguments of one of two composable calls so they can be replayed as a two-argument
 * Compose lambda taking a Composer and a change value. The constructor picks the call. The
 * ReactionSpec constructor sets kind 0, which later renders NewsComposables.reactionButton. The
 * String constructor sets kind 1, which later renders PrivacyContent.info.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
   public final Object subject;
   public final Object detail;
   public final boolean flag;
   /**
    * The meaning of firstNumber and secondNumber swaps by kind. In kind 0, secondNumber holds the
    * flags given to updateChangedFlags. In kind 1, firstNumber does, and secondNumber becomes the
    * last argument of info.
    */
   public final int firstNumber;
   public final int secondNumber;
   public final int kind;

   public ContentWrapper(ReactionSpec subject, int firstNumber, boolean flag, Function0 detail, int secondNumber) {
      this.kind = 0;
      this.subject = subject;
      this.firstNumber = firstNumber;
      this.flag = flag;
      this.detail = detail;
      this.secondNumber = secondNumber;
   }

   public ContentWrapper(int firstNumber, int secondNumber, String subject, String detail, boolean flag) {
      this.kind = 1;
      this.subject = subject;
      this.detail = detail;
      this.flag = flag;
      this.firstNumber = firstNumber;
      this.secondNumber = secondNumber;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      Integer changed = (Integer)changedArg;
      switch(kind) {
      case 0: {
         changed.intValue();
         // OR-ing in 1 forces the replayed call to recompose rather than skip; the incoming change
         // value is only unboxed.
         int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.secondNumber | 1);
         NewsComposables.INSTANCE.reactionButton((ReactionSpec)this.subject, this.firstNumber, this.flag, (Function0)this.detail, composer, flags);
         return Unit.INSTANCE;
      }
      default: {
         changed.getClass();
         int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstNumber | 1);
         PrivacyContent.info((String)this.subject, (String)this.detail, this.flag, composer, flags, this.secondNumber);
         return Unit.INSTANCE;
      }
      }
   }
}
