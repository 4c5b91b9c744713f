/*
 * Calls DailyLoginScreensKt.renderIllustration again with eight captured values and a composer.
 */
package app.participant.ui;

import M.Composer;
import M.e_2;
import Y.Modifier;
import h3.Unit;
import u3.Function2;

public final class ConfigInvoker implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final int mode;
    public final Modifier state;
    public final String text;
    public final String value;
    public final long extra;
    public final float scale;

    /**
     * Arguments are stored in the order renderIllustration takes them: i becomes flags and i2
     * becomes mode.
     */
    public ConfigInvoker(String str, String str2, Modifier modifier, float f, long j, boolean z, int i, int i2) {
        this.text = str;
        this.value = str2;
        this.state = modifier;
        this.scale = f;
        this.extra = j;
        this.enabled = z;
        this.flags = i;
        this.mode = i2;
    }

    @Override // u3.Function2
    public final Object invoke(Object composerIn, Object changedIn) {
        Composer composer = (Composer) composerIn;
        ((Integer) changedIn).intValue();
        // The changed mask is built from flags with its low bit set, and mode goes last,
        // unchanged. The incoming Int is only unboxed.
        DailyLoginScreensKt.renderIllustration(this.text, this.value, this.state, this.scale, this.extra, this.enabled, composer, e_2.updateChangedFlags(this.flags | 1), this.mode);
        return Unit.INSTANCE;
    }
}
