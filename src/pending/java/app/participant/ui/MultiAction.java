/*
 * Packs the arguments of one of five screen composables into six shared slots and renders the
 * chosen screen when invoked with a Composer and an Integer. Each constructor fills label, action,
 * text, target, extra and flags in its own layout. invoke casts the slots back by the layout that
 * matches kind, so the meaning of a slot depends on kind. Three constructors fix kind at 1, 4 or
 * 0; the fourth takes kind from its caller.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsPost;
import cg.avenir.participant.data.SessionStore;

public final class MultiAction implements functions.ComposableSlot {

    // Selects which screen composable is rendered.
    public final int kind;
    /**
     * These slots are typed Object because their contents differ by kind; each constructor shows
     * what it stores in them.
     */
    public final Object label;
    public final Object action;
    public final functions.Function0 text;
    public final Object target;
    public final Object extra;
    public final int flags;

    public MultiAction(AvenirApi avenirApi, SessionStore sessionStore, functions.Function0 function1, functions.Function0 function2, functions.Function0 function3, int i) {
        this.kind = 1;
        // In this layout label holds the api and action holds the session store, the reverse of
        // the other constructors. The kind 1 branch reads them back in this order.
        this.label = avenirApi;
        this.action = sessionStore;
        this.text = function1;
        this.target = function2;
        this.extra = function3;
        this.flags = i;
    }

    /**
     * Here target holds an untyped object, which branch 2 casts to DashboardViewModel and branch 3
     * to NewsPost. extra holds a function, cast to Function0 in branch 2 and Function1 in branch
     * 3.
     */
    public MultiAction(AvenirApi object, Object modifier, String object2, functions.Function0 action, core.Function target, int flags,
                       int kind) {
        this.kind = kind;
        this.action = object;
        this.target = modifier;
        this.label = object2;
        this.text = action;
        this.extra = target;
        this.flags = flags;
    }

    /**
     * Kind 4 has no case of its own in invoke, so it reaches the default branch, which renders the
     * registration form.
     */
    public MultiAction(AvenirApi avenirApi, String str, functions.Function0 function0, functions.Function0 function02, functions.Function1 function1, int i) {
        this.kind = 4;
        this.action = avenirApi;
        this.label = str;
        this.text = function0;
        this.target = function02;
        this.extra = function1;
        this.flags = i;
    }

    /**
     * The first and second strings go to label and action, the icon painter to target, the
     * function to text and the Modifier to extra.
     */
    public MultiAction(String object, String string, painter.IconPainter iconPainter, functions.Function0 function0, compose.Modifier modifier, int i) {
        this.kind = 0;
        this.label = object;
        this.action = string;
        this.target = iconPainter;
        this.text = function0;
        this.extra = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        // Each branch casts its slots without checks, so it must see the layout written by the
        // constructor that set this kind. A mismatch throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                runtime.Composer composer1 = (runtime.Composer)value;
                ((Integer)value1).intValue() ;
                // Every branch passes updateChangedFlags(flags | 1); for example, stored flags 6
                // become 7 before that call.
                MenuScreensKt.HelpCard((String)this.label, (String)this.action, (painter.IconPainter)this.target, this.text, (compose.Modifier)this.extra, composer1, runtime.ComposeRuntime.updateChangedFlags(this.flags | 1));
                return core.Unit.INSTANCE;
            case 1:
                runtime.Composer composer2 = (runtime.Composer)value;
                ((Integer)value1).intValue() ;
                AvenirApi avenirApi = (AvenirApi) this.label;
                SessionStore sessionStore = (SessionStore) this.action;
                functions.Function0 function01 = this.text;
                functions.Function0 function02 = (functions.Function0) this.target;
                functions.Function0 function03 = (functions.Function0) this.extra;
                MentorChatScreenKt.MentorChat(avenirApi, sessionStore, function01, function02, function03, composer2, runtime.ComposeRuntime.updateChangedFlags(this.flags | 1));
                return core.Unit.INSTANCE;
            case 2:
                runtime.Composer composer3 = (runtime.Composer)value;
                ((Integer)value1).intValue() ;
                ProfileScreen.ProofScreen((AvenirApi) this.action, (DashboardViewModel) this.target,  ((String)this.label), this.text, (functions.Function0)this.extra, composer3, runtime.ComposeRuntime.updateChangedFlags(this.flags | 1));
                return core.Unit.INSTANCE;
            case 3:
                runtime.Composer composer4 = (runtime.Composer)value;
                ((Integer)value1).intValue() ;
                NewsComposables.renderCommentsSheet((AvenirApi) this.action, (NewsPost) this.target, ((String)this.label), this.text, (functions.Function1)this.extra, composer4, runtime.ComposeRuntime.updateChangedFlags(this.flags | 1));
                return core.Unit.INSTANCE;
            default:
                runtime.Composer composer5 = (runtime.Composer)value;
                ((Integer)value1).intValue() ;
                // Both function slots are read here: target as a Function0 and extra as a
                // Function1, matching the kind 4 constructor's layout.
                RegistrationComposablesKt.RegistrationForm((AvenirApi) this.action, ((String)this.label), this.text,
                        (functions.Function0)this.target, (functions.Function1)this.extra, composer5, runtime.ComposeRuntime.updateChangedFlags(this.flags | 1));
                return core.Unit.INSTANCE;
        }
    }
}
