package app.participant.ui;

/**
 * Replays a captured avatarImage call; note the field named style holds the Modifier and the field
 * named modifier holds the ContentScale.
 */
public final class ItemRenderer implements u3.ComposableSlot {
    public final Object item;
    public final String title;
    public final Y.Modifier style;
    public final u0.ContentScale modifier;
    public final u3.Function0 onClick;
    public final int flags;
    public final int index;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.Composer composer = (M.Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = M.ComposeFlags.updateChangedFlags(this.flags | 1);
        Object item = this.item;
        String title = this.title;
        Y.Modifier modifier = this.style;
        u0.ContentScale contentScale = this.modifier;
        u3.Function0 onClick = this.onClick;
        int index = this.index;
        // Index goes after the changed flags here, matching avatarImage's parameter order rather
        // than the constructor's.
        AppUtils.avatarImage(item, title, modifier, contentScale, onClick, composer, changed, index);
        return h3.Unit.INSTANCE;
    }

    public ItemRenderer(Object item, String title, Y.Modifier modifier, u0.ContentScale contentScale, u3.Function0 onClick, int flags, int index) {
        this.item = item;
        this.title = title;
        this.style = modifier;
        this.modifier = contentScale;
        this.onClick = onClick;
        this.flags = flags;
        this.index = index;
    }
}
