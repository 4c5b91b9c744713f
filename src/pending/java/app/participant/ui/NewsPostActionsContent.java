package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsPost;

/**
 * Composable content that draws the delete button for a post, remembering its click action.
 */
public final class NewsPostActionsContent implements u3.e_2 {
   public final L3.c_2 scope;
   public final AvenirApi api;
   public final NewsPost post;
   public final M.e0_2 first;
   public final M.e0_2 second;
   public final u3.c_2 onDone;
   public final M.e0_2 third;
   public final M.e0_2 fourth;
   public final M.e0_2 fifth;
   public final M.e0_2 sixth;
   public final M.e0_2 seventh;

   public NewsPostActionsContent(L3.c_2 scope, M.e0_2 first, M.e0_2 second, M.e0_2 third, M.e0_2 fourth, M.e0_2 fifth, M.e0_2 sixth, M.e0_2 seventh, AvenirApi api, NewsPost post, u3.c_2 onDone) {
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
      M.n_2 composer = (M.n_2)p0;
      M.r_2 skipping;
      if ((((Number)p1).intValue() & 3) == 2 && (skipping = (M.r_2)composer).C()) {
         skipping.P();
      } else {
         M.r_2 composerImpl = (M.r_2)composer;
         // Opens a replaceable group that must be closed by the call that passes false below.
         composerImpl.W(1234795584);
         // The action is rebuilt when any captured input changes; the fourth to seventh states are
         // not checked.
         boolean changed = composerImpl.h(this.scope) | composerImpl.h(this.api) | composerImpl.h(this.post) | composerImpl.f(this.first) | composerImpl.f(this.second) | composerImpl.f(this.onDone) | composerImpl.f(this.third);
         // Remembered click action, rebuilt when its inputs change
         Object action = composerImpl.L();
         if (changed || action == M.m_2.a) {
            // The state fields are passed in a different order than they are named; the
            // constructor's parameter order decides their meaning.
            action = new CommentSendAction(this.scope, this.fourth, this.fifth, this.first, this.second, this.sixth, this.seventh, this.third, this.api, this.post, this.onDone);
            composerImpl.g0(action);
         }
         composerImpl.p(false);
         // The button content is the shared delete button lambda.
         J.p0_2.e((u3.a_2)action, null, false, null, null, null, null, null, null, FilterKeys.deleteButton, composerImpl, 805306368);
      }
      return h3.G.a;
   }
}
