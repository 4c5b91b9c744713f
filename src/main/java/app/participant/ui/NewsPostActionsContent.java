package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsPost;

/**
 * Composable content that draws the delete button for a post, remembering its click action.
 */
public final class NewsPostActionsContent implements kotlin.jvm.functions.Function2 {
   public final kotlinx.coroutines.CoroutineScope scope;
   public final AvenirApi api;
   public final NewsPost post;
   public final androidx.compose.runtime.MutableState first;
   public final androidx.compose.runtime.MutableState second;
   public final kotlin.jvm.functions.Function1 onDone;
   public final androidx.compose.runtime.MutableState third;
   public final androidx.compose.runtime.MutableState fourth;
   public final androidx.compose.runtime.MutableState fifth;
   public final androidx.compose.runtime.MutableState sixth;
   public final androidx.compose.runtime.MutableState seventh;

   public NewsPostActionsContent(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, androidx.compose.runtime.MutableState third, androidx.compose.runtime.MutableState fourth, androidx.compose.runtime.MutableState fifth, androidx.compose.runtime.MutableState sixth, androidx.compose.runtime.MutableState seventh, AvenirApi api, NewsPost post, kotlin.jvm.functions.Function1 onDone) {
      this.scope = scope;
      this.api = api;
      this.post = post;
      this.first = first;
      this.second = second;
      this.onDone = onDone;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p0;
      androidx.compose.runtime.Composer skipping;
      if ((((Number)p1).intValue() & 3) == 2 && (skipping = composer).getSkipping()) {
         skipping.skipToGroupEnd();
      } else {
         androidx.compose.runtime.Composer composerImpl = composer;
         // Opens a replaceable group that must be closed by the call that passes false below.
         composerImpl.startReplaceGroup(1234795584);
         // The action is rebuilt when any captured input changes; the fourth to seventh states are
         // not checked.
         boolean changed = composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.api) | composerImpl.changedInstance(this.post) | composerImpl.changed(this.first) | composerImpl.changed(this.second) | composerImpl.changed(this.onDone) | composerImpl.changed(this.third);
         // Remembered click action, rebuilt when its inputs change
         Object action = composerImpl.rememberedValue();
         if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // The state fields are passed in a different order than they are named; the
            // constructor's parameter order decides their meaning.
            action = new CommentSendAction(this.scope, this.fourth, this.fifth, this.first, this.second, this.sixth, this.seventh, this.third, this.api, this.post, this.onDone);
            composerImpl.updateRememberedValue(action);
         }
         composerImpl.endReplaceGroup();
         // The button content is the shared delete button lambda.
         androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0)action, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3)FilterKeys.deleteButton, composerImpl, 805306368, 510);
      }
      return kotlin.Unit.INSTANCE;
   }
}
