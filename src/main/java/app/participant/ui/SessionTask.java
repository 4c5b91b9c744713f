package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.SessionStore;

/**
 * Slot that renders HomeScreen for every kind; kind only selects among identical branches.
 */
public final class SessionTask implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final AvenirApi api;
    public final SessionStore store;
    public final ScreenshotAutomation context;
    public final String key;
    public final int flagsA;
    public final int flagsB;

    public SessionTask(AvenirApi avenirApi, SessionStore sessionStore, ScreenshotAutomation screenshotAutomation, String str, int i, int i2, int type) {
        this.kind = type;
        this.api = avenirApi;
        this.store = sessionStore;
        this.context = screenshotAutomation;
        this.key = str;
        // flagsA is the changed-flags mask and gets bit 1 forced on each call; flagsB is passed on
        // unchanged as the defaults mask.
        this.flagsA = i;
        this.flagsB = i2;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
        ((Integer)value1).intValue() ;
        // All four branches, including the default, make the same HomeScreen call, so any kind
        // value gives the same output.
        switch(i) {
            case 0:  {
                MainScreenKt.MainScreen(this.api, this.store, this.context, this.key, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
                return kotlin.Unit.INSTANCE;
            }
            case 1:  {
                MainScreenKt.MainScreen(this.api, this.store, this.context, this.key, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
                return kotlin.Unit.INSTANCE;
            }
            case 2:  {
                MainScreenKt.MainScreen(this.api, this.store, this.context, this.key, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
                return kotlin.Unit.INSTANCE;
            }
            default:  {
                MainScreenKt.MainScreen(this.api, this.store,
                        this.context, this.key, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
