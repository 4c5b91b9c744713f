package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsComment;
import cg.avenir.participant.data.NewsPost;

/**
 * Click action that launches the handling of the currently selected comment.
 */
public final class CommentSendAction implements kotlin.jvm.functions.Function0 {
   public final kotlinx.coroutines.CoroutineScope scope;
   public final androidx.compose.runtime.MutableState commentState;
   public final androidx.compose.runtime.MutableState first;
   public final AvenirApi api;
   public final kotlin.jvm.functions.Function1 onDone;
   public final NewsPost post;
   public final androidx.compose.runtime.MutableState second;
   public final androidx.compose.runtime.MutableState third;
   public final androidx.compose.runtime.MutableState fourth;
   public final androidx.compose.runtime.MutableState fifth;
   public final androidx.compose.runtime.MutableState sixth;

   public CommentSendAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState commentState, androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, androidx.compose.runtime.MutableState third, androidx.compose.runtime.MutableState fourth, androidx.compose.runtime.MutableState fifth, androidx.compose.runtime.MutableState sixth, AvenirApi api, NewsPost post, kotlin.jvm.functions.Function1 onDone) {
      this.scope = scope;
      this.commentState = commentState;
      this.first = first;
      this.api = api;
      this.onDone = onDone;
      this.post = post;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
   }

   @Override
   public final Object invoke() {
      androidx.compose.runtime.MutableState commentState = this.commentState;
      NewsComment comment = (NewsComment)commentState.getValue();
      // Does nothing when no comment is selected, so repeated clicks start at most one job.
      if (comment != null) {
         // Clear the selected comment, then handle it in the background
         commentState.setValue(null);
         SuppressCommentAction job = new SuppressCommentAction(this.first, this.api, comment, this.onDone, this.post, this.second, this.third, this.fourth, this.fifth, this.sixth, null);
         // The job runs in the given scope; the trailing 3 is passed as the call's mask argument.
         kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
      }
      return kotlin.Unit.INSTANCE;
   }
}
