/*
 * Bundles three form callbacks into one no-argument function, chosen by kind and built by a
 * matching constructor. Kind 0 sends a message fixed at construction through
 * MentorScreenKt.sendMessage. Kind 1 empties three text fields, stops the view model's loading
 * indicator, clears its error and raises a completion flag. Every other kind raises a loading flag
 * and launches LoadGeographyCoroutine in the given scope. The generic Object fields hold a
 * different value per kind, so each constructor and each branch must agree on that layout.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

/** 0 : envoi du message ; 1 : réinitialisation du formulaire ; 2 : lancement de LoadGeographyCoroutine. */
public final class AuthFormResetAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final androidx.compose.runtime.MutableState mutex;
    /**
     * mutex$ui_release is the first state passed to each constructor: the send target for kind 0,
     * the first cleared field for kind 1 and the loading flag for kind 2.
     */
    public final androidx.compose.runtime.MutableState mutex$ui_release;
    public final Object result;
    public final Object types;
    public final Object updateWork;

    public AuthFormResetAction(DashboardViewModel dashboardViewModel, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4) {
        this.kind = 1;
        this.updateWork = dashboardViewModel;
        this.mutex$ui_release = mutableState;
        this.mutex = mutableState2;
        this.result = mutableState3;
        this.types = mutableState4;
    }

    public AuthFormResetAction(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.snapshots.SnapshotStateList itemList, String message) {
        this.kind = 0;
        // The message text is fixed here, so later edits to any text state do not change what this
        // action sends.
        this.updateWork = message;
        this.result = itemList;
        this.types = coroutineScope;
        this.mutex$ui_release = mutableState;
        this.mutex = mutableState2;
    }

    public AuthFormResetAction(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, AvenirApi avenirApi, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        this.kind = 2;
        this.types = coroutineScope;
        this.mutex$ui_release = mutableState;
        this.updateWork = avenirApi;
        this.mutex = mutableState2;
        this.result = mutableState3;
    }

    @Override
    public final kotlin.Unit invoke() {
        androidx.compose.runtime.MutableState mutex = this.mutex;
        androidx.compose.runtime.MutableState mutableState = this.mutex$ui_release;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object types = this.types;
        Object result = this.result;
        Object updateWork = this.updateWork;
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.snapshots.SnapshotStateList itemList = (androidx.compose.runtime.snapshots.SnapshotStateList) result;
                MentorScreenKt.sendMessage((kotlinx.coroutines.CoroutineScope) types, mutableState, mutex, itemList, (String) updateWork);
                return unit;
            }
            case 1: {
                mutableState.setValue("");
                mutex.setValue("");
                ((androidx.compose.runtime.MutableState) result).setValue("");
                DashboardViewModel dashboardViewModel = (DashboardViewModel) updateWork;
                // Loading is stopped and the error emptied before types turns true, so that flag
                // is the last change this branch makes.
                dashboardViewModel.getLoadingState().setValue(Boolean.FALSE);
                dashboardViewModel.setError("");
                ((androidx.compose.runtime.MutableState) types).setValue(Boolean.TRUE);
                return unit;
            }
            // Any kind other than 0 and 1 lands here, not only kind 2.
            default: {
                androidx.compose.runtime.MutableState mutableState2 = this.mutex;
                androidx.compose.foundation.shape.RoundedCornerShape roundedShape = RegistrationComposablesKt.getRoundedShape();
                Boolean loading = Boolean.TRUE;
                androidx.compose.runtime.MutableState mutableState3 = this.mutex$ui_release;
                // The loading flag is raised before launch, so it is already true when
                // LoadGeographyCoroutine starts and when invoke returns.
                mutableState3.setValue(loading);
                LoadGeographyCoroutine coroutine = new LoadGeographyCoroutine((AvenirApi) updateWork, mutableState3, mutableState2, (androidx.compose.runtime.MutableState) result, null);
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) types, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
                return unit;
            }
        }
    }
}
