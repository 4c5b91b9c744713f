/*
 * A no-argument callback whose action depends on kind. The general constructor stores its three
 * arguments as value, target and state, and the second constructor fixes kind 1 with the view
 * model as target. Each branch casts those fields to the types it needs, so the arguments must
 * match the kind or invoke throws ClassCastException. Two branches hand longer work to a coroutine
 * launched in the view model's scope and return without waiting for it.
 */
package app.participant.ui;

import app.compose.MutableState;
import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.internal.CoroutineBuilders;
import app.navigation.NavController;
import app.snapshot.StateMap;
import app.text.StringUtils;

import cg.avenir.participant.data.HeadquartersRow;
import cg.avenir.participant.data.PrizeRow;
import cg.avenir.participant.data.SanctionRow;
import cg.avenir.participant.data.SurveyOption;
import cg.avenir.participant.data.SurveyQuestion;

import java.util.List;

public final class ActionHandler implements Function0 {
    public final int kind;
    public final Object target;
    public final Object value;
    public final Object state;

    /**
     * Argument order is value, target, state, then kind: the first argument becomes value, not
     * target.
     */
    public ActionHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.value = obj;
        this.target = obj2;
        this.state = obj3;
    }

    /**
     * Kind 1: the first state is the text to clear, and the second is set to true afterwards.
     */
    public ActionHandler(DashboardViewModel viewModel, MutableState mutableState, MutableState mutableState2) {
        this.kind = 1;
        this.target = viewModel;
        this.value = mutableState;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Navigation to the rules route happens first, whether or not a mission load
                // follows.
                MainScreenKt.navigateTo((NavController) this.state, "regles");
                String link = ((SanctionRow) this.value).getId();
                // A blank sanction id counts as absent, so no loader starts for "" or "  ".
                if (StringUtils.isBlank(link)) {
                    link = null;
                }
                if (link != null) {
                    DashboardViewModel vm3 = (DashboardViewModel) this.target;
                    CoroutineBuilders.launch(androidx.lifecycle.X_2.i(vm3), null, null, new MissionLoader(vm3, link, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                // Clears the text state, resets the view model's flag and participant name, then
                // sets the second state to true; a filled name field ends empty with that state at
                // true.
                List navItems = MainScreenKt.navItems;
                ((MutableState) this.value).setValue("");
                DashboardViewModel vm2 = (DashboardViewModel) this.target;
                vm2.setFlag(false);
                vm2.setParticipantName("");
                ((MutableState) this.state).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                String url = (String) this.value;
                // A blank value falls back to target; if both are blank nothing is copied and the
                // state keeps its old value.
                if (StringUtils.isBlank(url)) {
                    url = (String) this.target;
                }
                List list = CabinetScreens.cabinetRules;
                if (!StringUtils.isBlank(url)) {
                    AppUtils.copyToClipboard(url, "Horizon");
                    ((MutableState) this.state).setValue("lien");
                }
                return Unit.INSTANCE;
            case 3:
                // The selected row goes to the callback before the state is set to false.
                HeadquartersRow row2 = (HeadquartersRow) this.target;
                ((Function1) this.value).invoke(row2);
                ((MutableState) this.state).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                // Stores the chosen option's id under the question's id in the map held in value.
                String id = ((SurveyQuestion) this.target).getId();
                String id2 = ((SurveyOption) this.state).getId();
                ((StateMap) this.value).put(id, id2);
                return Unit.INSTANCE;
            case 5:
                // The sort id is written to target before state is set to false.
                String id3 = ((CommentSort) this.value).id;
                List reactions = NewsComposables.REACTIONS;
                ((MutableState) this.target).setValue(id3);
                ((MutableState) this.state).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                PrizeRow row = (PrizeRow) this.value;
                String slugForLot = row.getSlug();
                // A prize row without a slug does nothing but clear the state below.
                if (slugForLot != null) {
                    DashboardViewModel vm = (DashboardViewModel) this.target;
                    // An active ban stops the redeem: the search-query state gets a suspension
                    // message instead of a coroutine being started.
                    if (vm.hasActiveBan()) {
                        vm.setSearchQuery("Compte suspendu. Consulte le r\u00e8glement.");
                    } else {
                        CoroutineBuilders.launch(androidx.lifecycle.X_2.i(vm), null, null, new RedeemRewardCoroutine(vm, slugForLot, null), 3);
                    }
                }
                // The state is cleared on every path of this branch, with or without a slug or
                // ban.
                Object uploadImageMap = LotteryUiKt.uploadImageMap;
                ((MutableState) this.state).setValue(null);
                return Unit.INSTANCE;
        }
    }
}
