package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsComment;
import cg.avenir.participant.data.NewsPost;

/**
 * Click action that launches the handling of the currently selected comment.
 */
public final class CommentSendAction implements u3.a_2 {
   public final L3.c_2 scope;
   public final M.e0_2 commentState;
   public final M.e0_2 first;
   public final AvenirApi api;
   public final u3.c_2 onDone;
   public final NewsPost post;
   public final M.e0_2 second;
   public final M.e0_2 third;
   public final M.e0_2 fourth;
   public final M.e0_2 fifth;
   public final M.e0_2 sixth;

   public CommentSendAction(L3.c_2 scope, M.e0_2 commentState, M.e0_2 first, M.e0_2 second, M.e0_2 third, M.e0_2 fourth, M.e0_2 fifth, M.e0_2 sixth, AvenirApi api, NewsPost post, u3.c_2 onDone) {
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
      M.e0_2 commentState = this.commentState;
      NewsComment comment = (NewsComment)commentState.getValue();
      // Does nothing when no comment is selected, so repeated clicks start at most one job.
      if (comment != null) {
         // Clear the selected comment, then handle it in the background
         commentState.setValue(null);
         CommentActionJob job = new CommentActionJob(this.first, this.api, comment, this.onDone, this.post, this.second, this.third, this.fourth, this.fifth, this.sixth, null);
         // The job runs in the given scope; the trailing 3 is passed as the call's mask argument.
         G3.G.x(this.scope, null, null, job, 3);
      }
      return h3.G.a;
   }
}
