/*
 * Click handler that takes the NewsComment held in commentState and hands it to a
 * SuppressCommentAction coroutine launched in the given scope. The coroutine also gets the api,
 * the post, the done callback and the sort order, comments, name, error, loading and refresh
 * states. The constructor only stores these references; all work happens when invoke runs.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsComment;
import cg.avenir.participant.data.NewsPost;

public final class CommentSendAction implements kotlin.jvm.functions.Function0 {
   public final kotlinx.coroutines.CoroutineScope scope;
   public final androidx.compose.runtime.MutableState commentState;
   public final androidx.compose.runtime.MutableState refreshState;
   public final AvenirApi api;
   public final kotlin.jvm.functions.Function1 onDone;
   public final NewsPost post;
   public final androidx.compose.runtime.MutableState sortOrder;
   public final androidx.compose.runtime.MutableState comments;
   public final androidx.compose.runtime.MutableState commentName;
   public final androidx.compose.runtime.MutableState commentError;
   public final androidx.compose.runtime.MutableState isLoading;

   public CommentSendAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState commentState, androidx.compose.runtime.MutableState refreshState, androidx.compose.runtime.MutableState sortOrder, androidx.compose.runtime.MutableState comments, androidx.compose.runtime.MutableState commentName, androidx.compose.runtime.MutableState commentError, androidx.compose.runtime.MutableState isLoading, AvenirApi api, NewsPost post, kotlin.jvm.functions.Function1 onDone) {
      this.scope = scope;
      this.commentState = commentState;
      this.refreshState = refreshState;
      this.api = api;
      this.onDone = onDone;
      this.post = post;
      this.sortOrder = sortOrder;
      this.comments = comments;
      this.commentName = commentName;
      this.commentError = commentError;
      this.isLoading = isLoading;
   }

   @Override
   public final Object invoke() {
      androidx.compose.runtime.MutableState commentState = this.commentState;
      // commentState holds the pending comment. If it is null there is nothing to act on, and
      // invoke returns unit without launching anything.
      NewsComment comment = (NewsComment)commentState.getValue();
      if (comment != null) {
         // Clear the selected comment, then handle it in the background
         commentState.setValue(null);
         // The state is set to null before the launch. A repeated invoke on the same thread
         // therefore finds null and starts no second job until a new comment is stored.
         SuppressCommentAction job = new SuppressCommentAction(this.refreshState, this.api, comment, this.onDone, this.post, this.sortOrder, this.comments, this.commentName, this.commentError, this.isLoading, null);
         // The job runs in the scope's own context and is scheduled immediately; invoke does not
         // wait for it.
         kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
      }
      return kotlin.Unit.INSTANCE;
   }
}
