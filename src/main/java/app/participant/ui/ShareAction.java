/*
 * Callback over a captured text. Variant 0 passes it to shareText with the application context and
 * a fixed chooser title. Any other variant opens the YouTube watch page whose video id is the
 * text.
 */
package app.participant.ui;

public final class ShareAction implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final String text;

    public ShareAction(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        String text = this.text;
        switch (this.variant) {
            case 0:
                FeedPagesKt.shareText(app.participant.PrefsStore.INSTANCE.appContext(), text, "Partager l’invitation");
                break;
            default:
                AppUtils.openUrl("https://www.youtube.com/watch?v=" + text);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
