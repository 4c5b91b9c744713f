package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

import java.util.List;

/** 0 : envoi du message ; 1 : réinitialisation du formulaire ; 2 : lancement de LoadGeographyCoroutine. */
public final class AuthFormResetAction implements u3.a_2 {
    public final int kind;
    public final M.e0_2 mutex;
    public final M.e0_2 mutex$ui_release;
    public final Object result;
    public final Object types;
    public final Object updateWork;

    public AuthFormResetAction(DashboardViewModel dashboardViewModel, M.e0_2 mutableState, M.e0_2 mutableState2, M.e0_2 mutableState3, M.e0_2 mutableState4) {
        this.kind = 1;
        this.updateWork = dashboardViewModel;
        this.mutex$ui_release = mutableState;
        this.mutex = mutableState2;
        this.result = mutableState3;
        this.types = mutableState4;
    }

    public AuthFormResetAction(G3.D_2 coroutineScope, M.e0_2 mutableState, M.e0_2 mutableState2, W.t_2 itemList, String message) {
        this.kind = 0;
        this.updateWork = message;
        this.result = itemList;
        this.types = coroutineScope;
        this.mutex$ui_release = mutableState;
        this.mutex = mutableState2;
    }

    public AuthFormResetAction(G3.D_2 coroutineScope, M.e0_2 mutableState, AvenirApi avenirApi, M.e0_2 mutableState2, M.e0_2 mutableState3) {
        this.kind = 2;
        this.types = coroutineScope;
        this.mutex$ui_release = mutableState;
        this.updateWork = avenirApi;
        this.mutex = mutableState2;
        this.result = mutableState3;
    }

    @Override
    public final Object invoke() {
        // Field roles differ by kind: the constructor used decides which value each field holds.
        M.e0_2 mutex = this.mutex;
        M.e0_2 mutableState = this.mutex$ui_release;
        h3.G unit = h3.G.a;
        Object types = this.types;
        Object result = this.result;
        Object updateWork = this.updateWork;
        switch (this.kind) {
            case 0: {
                W.t_2 itemList = (W.t_2) result;
                MentorScreenKt.sendMessage((G3.D_2) types, mutableState, mutex, itemList, (String) updateWork);
                return unit;
            }
            case 1: {
                List list = AuthScreens.items;
                // Clears the three text fields and the error, stops loading, then raises the
                // boolean flag last.
                mutableState.setValue("");
                mutex.setValue("");
                ((M.e0_2) result).setValue("");
                DashboardViewModel dashboardViewModel = (DashboardViewModel) updateWork;
                dashboardViewModel.setLoading(false);
                dashboardViewModel.setError("");
                ((M.e0_2) types).setValue(Boolean.TRUE);
                return unit;
            }
            default: {
                M.e0_2 mutableState2 = this.mutex;
                z.d_2 roundedShape = RegistrationComposablesKt.roundedShape;
                Boolean loading = Boolean.TRUE;
                M.e0_2 mutableState3 = this.mutex$ui_release;
                // Loading is set true before the coroutine starts so the screen shows progress
                // immediately.
                mutableState3.setValue(loading);
                LoadGeographyCoroutine coroutine = new LoadGeographyCoroutine((AvenirApi) updateWork, mutableState3, mutableState2, (M.e0_2) result, null);
                G3.G.x((G3.D_2) types, null, null, coroutine, 3);
                return unit;
            }
        }
    }
}
