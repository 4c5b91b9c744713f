/*
 * Coroutine body that asks the api to delete one news comment by its id. It returns the api's
 * response, or null when the call throws. invoke creates a fresh instance through create and runs
 * invokeSuspend on it with unit as the resume value.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsComment;

public final class NewsCommentDeleteJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object data;
   public final AvenirApi api;
   public final NewsComment comment;

   public NewsCommentDeleteJob(AvenirApi api, NewsComment comment, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.api = api;
      this.comment = comment;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object data, kotlin.coroutines.Continuation continuation) {
      // Each launch gets a new instance with the same api and comment; the passed value is stored
      // in data.
      NewsCommentDeleteJob job = new NewsCommentDeleteJob(this.api, this.comment, continuation);
      job.data = data;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((NewsCommentDeleteJob)this.create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume is rethrown here, before the comment id is read.
      kotlin.ResultKt.throwOnFailure(result);
      Object response;
      try {
         // getId() is called inside the try, so a Throwable from either the id read or the api
         // call ends in the catch and yields null.
         response = this.api.newsDeleteComment(this.comment.getId());
      } catch (Throwable error) {
         response = kotlin.ResultKt.createFailure(error);
      }
      // A failed call yields null
      return response instanceof kotlin.Result.Failure ? null : response;
   }
}
