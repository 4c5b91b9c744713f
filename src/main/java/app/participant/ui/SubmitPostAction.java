/*
 * Submit handler for two forms, chosen by the constructor used. Kind 0 checks a
 * photo-and-description form and launches BriefSubmitter; kind 1 checks a text form and launches
 * SubmitNewsPostCoroutine. Validation and the first state changes happen synchronously on the
 * click. The network work runs in a coroutine started in the captured scope with no extra context.
 * The fields change meaning between kinds: subject is an id string or a NewsPost, and owner is a
 * view model or a callback.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsPost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;

public final class SubmitPostAction implements Function0 {
    public final int kind;
    public final AvenirApi api;
    /**
     * Holds a String id for kind 0 and a NewsPost for kind 1. Each constructor sets kind to match
     * the type it stores here, and invoke casts according to kind.
     */
    public final Object subject;
    public final Object owner;
    public final MutableState contentState;
    public final MutableState statusState;
    public final MutableState textState;
    public final MutableState progressState;
    public final MutableState extraState;
    public final MutableState doneState;
    public final MutableState resultState;
    public final MutableState listState;
    public final CoroutineScope scope;

    public SubmitPostAction(CoroutineScope scope, MutableState contentState, MutableState statusState, MutableState textState, MutableState progressState, AvenirApi api, String subject, MutableState extraState, DashboardViewModel owner, MutableState resultState, MutableState listState, MutableState doneState) {
        this.kind = 0;
        this.scope = scope;
        this.contentState = contentState;
        this.statusState = statusState;
        this.textState = textState;
        this.progressState = progressState;
        this.api = api;
        this.subject = subject;
        this.extraState = extraState;
        this.owner = owner;
        this.resultState = resultState;
        this.listState = listState;
        this.doneState = doneState;
    }

    public SubmitPostAction(CoroutineScope scope, MutableState contentState, MutableState statusState, AvenirApi api, NewsPost subject, MutableState textState, Function1 owner, MutableState progressState, MutableState extraState, MutableState resultState, MutableState listState, MutableState doneState) {
        this.kind = 1;
        this.scope = scope;
        this.contentState = contentState;
        this.statusState = statusState;
        this.api = api;
        this.subject = subject;
        this.textState = textState;
        this.owner = owner;
        this.progressState = progressState;
        this.extraState = extraState;
        this.resultState = resultState;
        this.listState = listState;
        this.doneState = doneState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CoroutineScope launchScope = this.scope;
        Object ownerValue = this.owner;
        Object subjectValue = this.subject;
        switch (this.kind) {
            case 0: {
                MutableState content = this.contentState;
                // An empty photo list stops the submit with a message asking for at least one
                // photo, before progress is raised or anything is launched.
                if (((List) content.getValue()).isEmpty()) {
                    this.statusState.setValue("Ajoute au moins une photo.");
                    return unit;
                }
                // The description is trimmed before both the blank check and the upload, so "
                // text  " is sent as "text" and a text made only of spaces is rejected.
                String trimmed = StringsKt.trim((CharSequence) (String) this.textState.getValue()).toString();
                if (StringsKt.isBlank(trimmed)) {
                    this.statusState.setValue("Décris ce que tu as fait.");
                    return unit;
                }
                // Progress is raised and the status cleared before the launch, so the UI shows the
                // change at once. BriefSubmitter receives these states along with the list, result
                // and done holders.
                this.progressState.setValue(Boolean.TRUE);
                this.statusState.setValue("");
                String id = (String) subjectValue;
                DashboardViewModel viewModel = (DashboardViewModel) ownerValue;
                MutableState result = this.resultState;
                MutableState list = this.listState;
                MutableState done = this.doneState;
                AvenirApi avenirApi = this.api;
                MutableState extra = this.extraState;
                BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BriefSubmitter(avenirApi, id, trimmed, content, extra, this.progressState, viewModel, result, list, done, this.statusState, null));
                return unit;
            }
            default: {
                List reactions = NewsComposables.REACTIONS;
                String trimmed = StringsKt.trim((CharSequence) (String) this.contentState.getValue()).toString();
                // Kind 1 launches only for non-empty trimmed text while the Boolean in statusState
                // is false. Here statusState holds a Boolean flag, not a message as in kind 0, so
                // a tap while that flag is true does nothing.
                if (trimmed.length() != 0 && !((Boolean) this.statusState.getValue()).booleanValue()) {
                    BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitNewsPostCoroutine(this.statusState, this.api, (NewsPost) subjectValue, trimmed, this.textState, this.contentState, (Function1) ownerValue, this.progressState, this.extraState, this.resultState, this.listState, this.doneState, null));
                    return unit;
                }
                return unit;
            }
        }
    }
}
