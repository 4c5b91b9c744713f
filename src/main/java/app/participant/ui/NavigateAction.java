/*
 * Launches the system visual media picker for one media type. The request goes to one of two
 * result launchers, chosen by a tab number.
 */
package app.participant.ui;

public final class NavigateAction implements kotlin.jvm.functions.Function0 {
    public final androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType;
    public final int tab;
    public final androidx.activity.result.ActivityResultLauncher primaryTarget;
    public final androidx.activity.result.ActivityResultLauncher secondaryTarget;

    @Override
    public final Object invoke() {
        // A new request is built on every call from the stored media type.
        androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder().setMediaType(this.mediaType).build();
        // Tabs 0 and 1, and any negative value, go to primaryTarget, while tab 2 or higher goes to
        // secondaryTarget.
        androidx.activity.result.ActivityResultLauncher target = this.tab <= 1 ? this.primaryTarget : this.secondaryTarget;
        target.launch(request);
        return kotlin.Unit.INSTANCE;
    }

    public NavigateAction(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType, int tab, androidx.activity.result.ActivityResultLauncher primaryTarget, androidx.activity.result.ActivityResultLauncher secondaryTarget) {
        this.mediaType = mediaType;
        this.tab = tab;
        this.primaryTarget = primaryTarget;
        this.secondaryTarget = secondaryTarget;
    }

}
