package app.participant.ui;

/**
 * Maps mode to the fixed tab key passed to onSelect. The strings must match what onSelect expects,
 * so renaming one detaches its tab.
 */
public final class TabSelector implements functions.Function0 {
    public final functions.Function1 onSelect;
    public final int mode;

    public TabSelector(int mode, functions.Function1 onSelect) {
        this.mode = mode;
        this.onSelect = onSelect;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.onSelect.invoke("parrainage");
                return core.Unit.INSTANCE;
            case 1:
                this.onSelect.invoke("formulaires");
                return core.Unit.INSTANCE;
            case 2:
                this.onSelect.invoke("regles");
                return core.Unit.INSTANCE;
            case 3:
                this.onSelect.invoke("confidentialite");
                return core.Unit.INSTANCE;
            case 4:
                this.onSelect.invoke("choisis");
                return core.Unit.INSTANCE;
            case 5:
                this.onSelect.invoke("activiste");
                return core.Unit.INSTANCE;
            case 6:
                this.onSelect.invoke("formation");
                return core.Unit.INSTANCE;
            case 7:
                this.onSelect.invoke("recompenses");
                return core.Unit.INSTANCE;
            case 8:
                this.onSelect.invoke("missions");
                return core.Unit.INSTANCE;
            // Any mode outside 0 to 8 falls back to "parrainage", the same key as mode 0.
            default:
                this.onSelect.invoke("parrainage");
                return core.Unit.INSTANCE;
        }
    }
}
