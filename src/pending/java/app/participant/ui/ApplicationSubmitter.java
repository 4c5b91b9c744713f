package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

/**
 * Re-invokes the login content composable with the api, the close callback, three texts and four
 * callbacks, keeping the same order as the target's parameters.
 */
public final class ApplicationSubmitter implements u3.e_2 {
    public final AvenirApi api;
    public final u3.a_2 onClose;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final u3.a_2 onFirst;
    public final u3.a_2 onSecond;
    public final u3.a_2 onThird;
    public final u3.a_2 onFourth;
    public final int changed;

    public ApplicationSubmitter(AvenirApi api, u3.a_2 onClose, String firstText, String secondText, String thirdText, u3.a_2 onFirst, u3.a_2 onSecond, u3.a_2 onThird, u3.a_2 onFourth, int changed) {
        this.api = api;
        this.onClose = onClose;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.n_2 composer = (M.n_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the stored changed flags before recomposing, as in the other
        // re-invokers.
        int flags = M.e_2.c0(this.changed | 1);
        u3.a_2 onThird = this.onThird;
        u3.a_2 onFourth = this.onFourth;
        LoginScreen.LoginContent(this.api, this.onClose, this.firstText, this.secondText, this.thirdText, this.onFirst, this.onSecond, onThird, onFourth, composer, flags);
        return h3.G.a;
    }
}
