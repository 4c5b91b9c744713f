package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.ChatMessage;

/**
 * Click action that deletes one chat message in the background.
 */
public final class ChatDeleteAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final ChatMessage message;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final androidx.compose.runtime.MutableState state;
   public final AvenirApi api;
   public final String messageId;
   public final androidx.compose.runtime.MutableState first;
   public final androidx.compose.runtime.MutableState second;
   public final androidx.compose.runtime.MutableState third;
   public final androidx.compose.runtime.MutableState fourth;

   public ChatDeleteAction(ChatMessage message, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState state, AvenirApi api, String messageId, androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, androidx.compose.runtime.MutableState third, androidx.compose.runtime.MutableState fourth) {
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
   public final kotlin.Unit invoke() {
      String id = this.message.getId();
      // Messages with a blank id are left alone
      if (!kotlin.text.StringsKt.isBlank(id)) {
         // Cleared before the job starts, so the same message is not acted on twice.
         this.state.setValue(null);
         SubmitMissionCoroutine job = new SubmitMissionCoroutine(this.api, id, this.messageId, this.first, this.second, this.third, this.fourth);
         // The job is launched in the given scope with the message id and the related states.
         kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
      }
      return kotlin.Unit.INSTANCE;
   }
}
