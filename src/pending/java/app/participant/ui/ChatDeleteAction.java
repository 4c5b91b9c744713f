package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.ChatMessage;

/**
 * Click action that deletes one chat message in the background.
 */
public final class ChatDeleteAction implements u3.a_2 {
   public final ChatMessage message;
   public final L3.c_2 scope;
   public final M.e0_2 state;
   public final AvenirApi api;
   public final String messageId;
   public final M.e0_2 first;
   public final M.e0_2 second;
   public final M.e0_2 third;
   public final M.e0_2 fourth;

   public ChatDeleteAction(ChatMessage message, L3.c_2 scope, M.e0_2 state, AvenirApi api, String messageId, M.e0_2 first, M.e0_2 second, M.e0_2 third, M.e0_2 fourth) {
      this.message = message;
      this.scope = scope;
      this.state = state;
      this.api = api;
      this.messageId = messageId;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke() {
      String id = this.message.getId();
      // Messages with a blank id are left alone
      if (!D3.p_2.p0(id)) {
         // Cleared before the job starts, so the same message is not acted on twice.
         this.state.setValue(null);
         ChatDeleteJob job = new ChatDeleteJob(this.api, id, this.messageId, this.first, this.second, this.third, this.fourth, null);
         // The job is launched in the given scope with the message id and the related states.
         G3.G.x(this.scope, null, null, job, 3);
      }
      return h3.G.a;
   }
}
