/*
 * Suspend lambda that sends a chat message with attached files. Each file is uploaded in list
 * order through AvenirApi.uploadChatFile and the returned attachments are collected; sendChat is
 * then called once with the message, the room id and that list. An upload without an attachment,
 * or any thrown error, stops the run, and the failure is returned through
 * DailyLoginScreensKt.boxResult instead of being thrown. create copies the captured values into a
 * fresh instance for each run.
 */
package app.participant.ui;

import app.participant.FileSnapshot;
import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.ChatAttachment;
import cg.avenir.participant.data.ChatUploadResponse;

import java.util.ArrayList;

/** API: téléverser chaque fichier (uploadChatFile) puis envoyer le message (sendChat) */
public final class SendChatWithAttachments extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final java.util.List files;
    public final AvenirApi api;
    public final String roomId;
    public final String message;

    public SendChatWithAttachments(java.util.List files, AvenirApi api, String roomId, String message, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.files = files;
        this.api = api;
        this.roomId = roomId;
        this.message = message;
    }

    @Override
    public final Object invoke(Object coroutineScope,
            Object continuation) {
        return ((SendChatWithAttachments) create((kotlinx.coroutines.CoroutineScope) coroutineScope,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj,
            kotlin.coroutines.Continuation continuation) {
        java.util.List<FileSnapshot> list = this.files;
        String roomId = this.roomId;
        String message = this.message;
        SendChatWithAttachments sendChatWithAttachments = new SendChatWithAttachments(list, this.api, roomId, message, continuation);
        sendChatWithAttachments.L$0 = obj;
        return sendChatWithAttachments;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        java.util.List<FileSnapshot> list = this.files;
        String roomId = this.roomId;
        String message = this.message;
        try {
            // Sized from the file list. With an empty list, no upload happens and the message is
            // sent with no attachments.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            for (FileSnapshot fileSnapshot : list) {
                String mimeType = fileSnapshot.getMimeType();
                // A blank MIME type is replaced by the generic binary content type so the upload
                // always carries a type.
                if (kotlin.text.StringsKt.isBlank(mimeType)) {
                    mimeType = "application/octet-stream";
                }
                // The file name is taken from the snapshot; uploads run one after another, not in
                // parallel.
                ChatUploadResponse response = this.api.uploadChatFile(fileSnapshot, mimeType, fileSnapshot.getFileName());
                ChatAttachment attachment = response.getAttachment();
                // A response without an attachment aborts the whole send: files uploaded earlier
                // in the loop stay uploaded, and sendChat is not called.
                if (attachment == null) {
                    String message2 = response.getMessage();
                    if (message2 == null) {
                        // Fallback text used when the server gives no message.
                        message2 = "Téléversement refusé.";
                    }
                    String obj2 = message2.toString();
                    throw new IllegalStateException(obj2);
                }
                arrayList.add(attachment);
            }
            // Reached only after every file yielded an attachment; the attachments keep the order
            // of the files.
            result = this.api.sendChat(message, roomId, arrayList);
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        return DailyLoginScreensKt.boxResult(result);
    }
}
