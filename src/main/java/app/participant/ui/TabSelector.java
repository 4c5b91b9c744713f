package app.participant.ui;

/**
 * Click handler that reports a fixed section key to onSelect, chosen by mode. Modes 0 to 8 each
 * map to one key string, and any other mode sends the same key as mode 0. It always returns Unit
 * and keeps no state beyond its two fields.
 */
public final class TabSelector implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int mode;

    public TabSelector(int mode, kotlin.jvm.functions.Function1 onSelect) {
        this.mode = mode;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.onSelect.invoke("parrainage");
                return kotlin.Unit.INSTANCE;
            case 1:
                this.onSelect.invoke("formulaires");
                return kotlin.Unit.INSTANCE;
            case 2:
                this.onSelect.invoke("regles");
                return kotlin.Unit.INSTANCE;
            case 3:
                this.onSelect.invoke("confidentialite");
                return kotlin.Unit.INSTANCE;
            case 4:
                this.onSelect.invoke("choisis");
                return kotlin.Unit.INSTANCE;
            case 5:
                this.onSelect.invoke("activiste");
                return kotlin.Unit.INSTANCE;
            case 6:
                this.onSelect.invoke("formation");
                return kotlin.Unit.INSTANCE;
            case 7:
                this.onSelect.invoke("recompenses");
                return kotlin.Unit.INSTANCE;
            case 8:
                this.onSelect.invoke("missions");
                return kotlin.Unit.INSTANCE;
            default:
                // Out-of-range modes, such as 9 or -1, repeat the mode 0 key rather than failing.
                this.onSelect.invoke("parrainage");
                return kotlin.Unit.INSTANCE;
        }
    }
}
