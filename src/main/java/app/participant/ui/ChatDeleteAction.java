/*
 * Click handler for a chat message whose id is not blank. It clears the selected-message state,
 * then launches a SubmitMissionCoroutine in the given scope. That coroutine receives the api, the
 * id, the thread id and the readonly, messages, error and loading states. The message and scope
 * are read only inside invoke; the work itself runs in the launched coroutine.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.ChatMessage;

public final class ChatDeleteAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final ChatMessage message;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final androidx.compose.runtime.MutableState selectedId;
   public final AvenirApi api;
   public final String threadId;
   public final androidx.compose.runtime.MutableState readonly;
   public final androidx.compose.runtime.MutableState messages;
   public final androidx.compose.runtime.MutableState error;
   public final androidx.compose.runtime.MutableState loading;

   public ChatDeleteAction(ChatMessage message, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState selectedId, AvenirApi api, String threadId, androidx.compose.runtime.MutableState readonly, androidx.compose.runtime.MutableState messages, androidx.compose.runtime.MutableState error, androidx.compose.runtime.MutableState loading) {
      this.message = message;
      this.scope = scope;
      this.selectedId = selectedId;
      this.api = api;
      this.threadId = threadId;
      this.readonly = readonly;
      this.messages = messages;
      this.error = error;
      this.loading = loading;
   }

   @Override
   public final kotlin.Unit invoke() {
      String id = this.message.getId();
      // Messages with a blank id are left alone
      if (!kotlin.text.StringsKt.isBlank(id)) {
         // The selection is cleared on the calling thread before the launch, so it is already gone
         // when the coroutine starts.
         this.selectedId.setValue(null);
         SubmitMissionCoroutine job = new SubmitMissionCoroutine(this.api, id, this.threadId, this.readonly, this.messages, this.error, this.loading);
         // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT schedules
         // the job at once. invoke returns without waiting for the job.
         kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
      }
      return kotlin.Unit.INSTANCE;
   }
}
