package app.participant.ui;

/**
 * Replays a captured avatarImage call.
 */
public final class ItemRenderer implements kotlin.jvm.functions.Function2 {
    public final Object item;
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.layout.ContentScale contentScale;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;
    public final int index;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Index goes after the changed flags here, matching avatarImage's parameter order rather
        // than the constructor's.
        AppUtils.avatarImage(this.item, this.title, this.modifier, this.contentScale, this.onClick, composer, changed, this.index);
        return kotlin.Unit.INSTANCE;
    }

    public ItemRenderer(Object item, String title, androidx.compose.ui.Modifier modifier, androidx.compose.ui.layout.ContentScale contentScale, kotlin.jvm.functions.Function0 onClick, int flags, int index) {
        this.item = item;
        this.title = title;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.onClick = onClick;
        this.flags = flags;
        this.index = index;
    }
}
