package app.participant.ui;

public final class NavigateAction implements u3.Function0 {
    public final g.Navigator navigator;
    public final int tab;
    public final d.NavTarget primaryTarget;
    public final d.NavTarget secondaryTarget;

    @Override
    public final Object invoke() {
        g.Navigator navigator = this.navigator;
        f.NavigateRequest request = new f.NavigateRequest();
        request.navigator = navigator;
        // Tabs 0, 1 and any negative value use the primary target; everything above 1 uses the
        // secondary.
        d.NavTarget target = this.tab <= 1 ? this.primaryTarget : this.secondaryTarget;
        target.launch(request);
        return h3.Unit.INSTANCE;
    }

    public NavigateAction(g.Navigator navigator, int tab, d.NavTarget primaryTarget, d.NavTarget secondaryTarget) {
        this.navigator = navigator;
        this.tab = tab;
        this.primaryTarget = primaryTarget;
        this.secondaryTarget = secondaryTarget;
    }

}
