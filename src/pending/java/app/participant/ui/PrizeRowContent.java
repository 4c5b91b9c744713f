/*
 * Builds the body of a prize row from the captured prize, view model and selection. It either
 * returns early, or reuses or creates an ActionHandler and passes it as the click action, with
 * FilterKeys.prizeButtonContent, to J.p0_2.e.
 */
package app.participant.ui;

import cg.avenir.participant.data.PrizeRow;

public final class PrizeRowContent implements u3.e_2 {
    public final PrizeRow prize;
    public final DashboardViewModel viewModel;
    public final M.e0_2 selection;

    public PrizeRowContent(PrizeRow prize, DashboardViewModel viewModel, M.e0_2 selection) {
        this.prize = prize;
        this.viewModel = viewModel;
        this.selection = selection;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M.n_2 slotComposer = (M.n_2) p1;
        // The early return happens only when the low two bits of the second argument equal 2 and
        // composer.C() is true; for example, 6 & 3 = 2 qualifies, while 7 & 3 = 3 does not.
        if ((((Number) p2).intValue() & 3) == 2) {
            M.r_2 composer = (M.r_2) slotComposer;
            if (composer.C()) {
                composer.P();
                return h3.G.a;
            }
        }
        M.r_2 composer = (M.r_2) slotComposer;
        composer.W(1313258158);
        PrizeRow prize = this.prize;
        DashboardViewModel viewModel = this.viewModel;
        // The non-short-circuit | means both f(prize) and h(viewModel) are always called.
        boolean changedInstance = composer.f(prize) | composer.h(viewModel);
        Object rememberedValue = composer.L();
        // A new ActionHandler, with 6 as its last argument, is built when either check reports
        // true or L() returns M.m_2.a; otherwise the object from L() is reused.
        if (changedInstance || rememberedValue == M.m_2.a) {
            rememberedValue = new ActionHandler(this.prize, this.viewModel, this.selection, 6);
            composer.g0(rememberedValue);
        }
        u3.a_2 onClick = (u3.a_2) rememberedValue;
        composer.p(false);
        J.p0_2.e(onClick, null, false, null, null, null, null, null, null, FilterKeys.prizeButtonContent, composer, 805306368);
        return h3.G.a;
    }
}
