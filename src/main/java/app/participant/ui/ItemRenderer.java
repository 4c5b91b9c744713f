package app.participant.ui;

/**
 * Replays a captured avatarImage call; note the field named style holds the Modifier and the field
 * named modifier holds the ContentScale.
 */
public final class ItemRenderer implements kotlin.jvm.functions.Function2 {
    public final Object item;
    public final String title;
    public final androidx.compose.ui.Modifier style;
    public final androidx.compose.ui.layout.ContentScale modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;
    public final int index;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Object item = this.item;
        String title = this.title;
        androidx.compose.ui.Modifier modifier = this.style;
        androidx.compose.ui.layout.ContentScale contentScale = this.modifier;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        int index = this.index;
        // Index goes after the changed flags here, matching avatarImage's parameter order rather
        // than the constructor's.
        AppUtils.avatarImage(item, title, modifier, contentScale, onClick, composer, changed, index);
        return kotlin.Unit.INSTANCE;
    }

    public ItemRenderer(Object item, String title, androidx.compose.ui.Modifier modifier, androidx.compose.ui.layout.ContentScale contentScale, kotlin.jvm.functions.Function0 onClick, int flags, int index) {
        this.item = item;
        this.title = title;
        this.style = modifier;
        this.modifier = contentScale;
        this.onClick = onClick;
        this.flags = flags;
        this.index = index;
    }
}
