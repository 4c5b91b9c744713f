/*
 * Binds one string to a one-argument callback so it can run later as a no-argument action. invoke
 * passes the stored value to the callback and returns Unit. Each kind, 0, 1, 2 or any other, takes
 * the same path, so the result never depends on kind.
 */
package app.participant.ui;

public final class StringCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final String value;

    public StringCallbackAction(int kind, String value, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback's return value is dropped; invoke returns Unit whatever the
                // callback gives back.
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
