package app.participant.ui;

import app.participant.theme.ThemeColors;

/**
 * Restart block for wrapper composables taking one content slot; kind selects the wrapper, and any
 * value from 4 up picks AppTheme.
 */
public final class BranchInvoker implements u3.e_2 {
    public final int kind;
    public final U.b_2 content;
    public final int changed;

    public BranchInvoker(U.b_2 content, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override public Object invoke(Object o, Object o2) {
        switch (kind) {
        case 0: {
            M.n_2 c = (M.n_2) o;
            ((Integer) o2).intValue();
            // Each branch forces recomposition through changed | 1.
            MenuScreensKt.Container(content, c, M.e_2.c0(changed | 1));
            return h3.G.a;
        }
        case 1: {
            M.n_2 c = (M.n_2) o;
            ((Integer) o2).intValue();
            DailyLoginScreensKt.FillContent(content, c, M.e_2.c0(changed | 1));
            return h3.G.a;
        }
        case 2: {
            M.n_2 c = (M.n_2) o;
            ((Integer) o2).intValue();
            DailyLoginScreensKt.previewContent(content, c, M.e_2.c0(changed | 1));
            return h3.G.a;
        }
        case 3: {
            M.n_2 c = (M.n_2) o;
            ((Integer) o2).intValue();
            UiUtilsKt.ContentBox(content, c, M.e_2.c0(changed | 1));
            return h3.G.a;
        }
        default: {
            M.n_2 c = (M.n_2) o;
            ((Integer) o2).intValue();
            ThemeColors.AppTheme(content, c, M.e_2.c0(changed | 1));
            return h3.G.a;
        }
        }
    }
}
