/*
 * Composable content lambda that shows a TextButton whose label is FilterKeys.deleteButton and
 * whose click runs a CommentSendAction. The action is remembered in the composition inside a
 * replace group and is rebuilt only when the checked inputs change, so recompositions reuse one
 * instance. On click, the action takes the comment held in commentState and launches background
 * work with the api, the post and the shared states captured here.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsPost;

public final class NewsPostActionsContent implements kotlin.jvm.functions.Function2 {
   public final kotlinx.coroutines.CoroutineScope scope;
   public final AvenirApi api;
   public final NewsPost post;
   public final androidx.compose.runtime.MutableState sortOrder;
   public final androidx.compose.runtime.MutableState comments;
   public final kotlin.jvm.functions.Function1 onDone;
   public final androidx.compose.runtime.MutableState isLoading;
   public final androidx.compose.runtime.MutableState commentState;
   public final androidx.compose.runtime.MutableState refreshState;
   public final androidx.compose.runtime.MutableState commentName;
   public final androidx.compose.runtime.MutableState commentError;

   public NewsPostActionsContent(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState sortOrder, androidx.compose.runtime.MutableState comments, androidx.compose.runtime.MutableState isLoading, androidx.compose.runtime.MutableState commentState, androidx.compose.runtime.MutableState refreshState, androidx.compose.runtime.MutableState commentName, androidx.compose.runtime.MutableState commentError, AvenirApi api, NewsPost post, kotlin.jvm.functions.Function1 onDone) {
      this.scope = scope;
      this.api = api;
      this.post = post;
      this.sortOrder = sortOrder;
      this.comments = comments;
      this.onDone = onDone;
      this.isLoading = isLoading;
      this.commentState = commentState;
      this.refreshState = refreshState;
      this.commentName = commentName;
      this.commentError = commentError;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p0;
      androidx.compose.runtime.Composer skipping;
      // If the low two bits equal 2, nothing changed. When the composer may also skip, the whole
      // button is left as it was last composed.
      if ((((Number)p1).intValue() & 3) == 2 && (skipping = composer).getSkipping()) {
         skipping.skipToGroupEnd();
      } else {
         androidx.compose.runtime.Composer composerImpl = composer;
         // This replace group encloses the remember logic. It must be closed by endReplaceGroup
         // before the button is emitted, or the composer's group structure goes out of balance.
         composerImpl.startReplaceGroup(1234795584);
         // The action is rebuilt when any captured input changes; the commentState, refreshState,
         // commentName and commentError states are not checked.
         boolean changed = composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.api) | composerImpl.changedInstance(this.post) | composerImpl.changed(this.sortOrder) | composerImpl.changed(this.comments) | composerImpl.changed(this.onDone) | composerImpl.changed(this.isLoading);
         // Remembered click action, rebuilt when its inputs change
         Object action = composerImpl.rememberedValue();
         // The non-short-circuit | above makes every changed call run on each composition, because
         // each one reads and writes its own slot. changedInstance compares by identity and
         // changed compares by equality. Empty means nothing is remembered yet, as on the first
         // composition.
         if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // The new action captures the same scope, api, post, callback and states as this
            // lambda holds.
            action = new CommentSendAction(this.scope, this.commentState, this.refreshState, this.sortOrder, this.comments, this.commentName, this.commentError, this.isLoading, this.api, this.post, this.onDone);
            // Storing the action replaces the remembered value, so later compositions without
            // changes reuse this instance.
            composerImpl.updateRememberedValue(action);
         }
         composerImpl.endReplaceGroup();
         // The remembered action becomes the click handler and the shared deleteButton singleton
         // the content. The two trailing int literals are the changed and default masks for this
         // call.
         androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0)action, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3)FilterKeys.deleteButton, composerImpl, 805306368, 510);
      }
      return kotlin.Unit.INSTANCE;
   }
}
