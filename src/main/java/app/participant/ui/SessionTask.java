/*
 * Renders the main screen composable as a function of a Composer and an Integer. It forwards the
 * api, session store, screenshot automation and start path given at construction. Every kind, 0
 * through 3 or any other value, makes the same MainScreen call with the same arguments, so the
 * output does not depend on kind.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.SessionStore;

public final class SessionTask implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final AvenirApi api;
    public final SessionStore store;
    public final ScreenshotAutomation automation;
    public final String startPath;
    public final int changed;
    public final int defaults;

    /**
     * Parameter order differs from field order: i and i2 are the two flag masks, and the last
     * parameter, type, becomes kind.
     */
    public SessionTask(AvenirApi avenirApi, SessionStore sessionStore, ScreenshotAutomation screenshotAutomation, String str, int i, int i2, int type) {
        this.kind = type;
        this.api = avenirApi;
        this.store = sessionStore;
        this.automation = screenshotAutomation;
        this.startPath = str;
        // changed is the changed-flags mask and gets bit 1 forced on each call; defaults is passed
        // on unchanged as the defaults mask.
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
        ((Integer)value1).intValue() ;
        switch(i) {
            case 0:  {
                // Example: changed 4 becomes 4 | 1 = 5 before updateChangedFlags, while defaults 8
                // reaches MainScreen as 8.
                MainScreenKt.MainScreen(this.api, this.store, this.automation, this.startPath, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 1:  {
                MainScreenKt.MainScreen(this.api, this.store, this.automation, this.startPath, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 2:  {
                MainScreenKt.MainScreen(this.api, this.store, this.automation, this.startPath, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            default:  {
                MainScreenKt.MainScreen(this.api, this.store,
                        this.automation, this.startPath, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
