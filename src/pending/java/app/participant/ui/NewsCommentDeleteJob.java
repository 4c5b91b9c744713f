package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsComment;

/**
 * Coroutine body that deletes one news comment by id; a failed call yields null.
 */
public final class NewsCommentDeleteJob extends n3.i_2 implements u3.e_2 {
   public Object data;
   public final AvenirApi api;
   public final NewsComment comment;

   public NewsCommentDeleteJob(AvenirApi api, NewsComment comment, l3.d_2 continuation) {
      super(2, continuation);
      this.api = api;
      this.comment = comment;
   }

   @Override
   public final l3.d_2 create(Object data, l3.d_2 continuation) {
      NewsCommentDeleteJob job = new NewsCommentDeleteJob(this.api, this.comment, continuation);
      job.data = data;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs on a fresh copy bound to the continuation.
      return ((NewsCommentDeleteJob)this.create(scope, (l3.d_2)continuation)).invokeSuspend(h3.G.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.google.crypto.tink.shaded.protobuf.q0_2.i0(result);
      Object response;
      try {
         // Any failure, including a bad id, is wrapped and turns into null below.
         response = this.api.newsDeleteComment(this.comment.getId());
      } catch (Throwable error) {
         response = com.google.crypto.tink.shaded.protobuf.q0_2.y(error);
      }
      // A failed call yields null
      return response instanceof h3.n_2 ? null : response;
   }
}
