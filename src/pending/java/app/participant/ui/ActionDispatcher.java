package app.participant.ui;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One invoke() shared by several behaviours chosen by kind; the meaning of each Object field
 * depends on the constructor used.
 */
public final class ActionDispatcher
implements u3.a_2 {
    public final int kind;
    public final Object mutex;
    public final Object result;
    public final Object types;
    public final Object updateWork;

    public ActionDispatcher(L3.c_2 coroutineScopeHolder, M.e0_2 mutableState, v.y_2 listState, ArrayList arrayList) {
        this.kind = 1;
        this.updateWork = coroutineScopeHolder;
        this.mutex = mutableState;
        this.result = listState;
        this.types = arrayList;
    }

    /**
     * Generic constructor; kind 0 and any unlisted kind go through here, with fields cast back in
     * invoke().
     */
    public ActionDispatcher(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.updateWork = first;
        this.result = second;
        this.mutex = third;
        this.types = fourth;
    }

    public ActionDispatcher(u3.c_2 function1, M.e0_2 mutableState, M.e0_2 mutableState2, M.e0_2 mutableState3) {
        this.kind = 2;
        this.updateWork = function1;
        this.mutex = mutableState;
        this.types = mutableState2;
        this.result = mutableState3;
    }

    @Override
    public final Object invoke() {
        h3.G unit = h3.G.a;
        Object types = this.types;
        Object mutex = this.mutex;
        Object result = this.result;
        Object updateWork = this.updateWork;
        switch (this.kind) {
            case 0: {
                W.t_2 itemList = (W.t_2)updateWork;
                M.e0_2 mutableState = (M.e0_2)mutex;
                M.e0_2 mutableState2 = (M.e0_2)types;
                String text = (String)mutableState.getValue();
                MentorScreenKt.sendMessage((G3.D_2)result, mutableState, mutableState2, itemList, text);
                return unit;
            }
            case 1: {
                z.d_2 bubbleShape = ChatComponents.ownBubbleShape;
                M.e0_2 mutableState = (M.e0_2)mutex;
                // The flag is set before the coroutine is launched, so it is already true when
                // ChatListCoroutine starts.
                mutableState.setValue(Boolean.TRUE);
                ArrayList arrayList = (ArrayList)types;
                v.y_2 listState = (v.y_2)result;
                ChatListCoroutine task = new ChatListCoroutine(listState, arrayList, null);
                G3.G.x((L3.c_2)updateWork, null, null, task, 3);
                return unit;
            }
            // Kind 2 falls out of the switch to the date formatting below.
            case 2: 
        }
        // Nothing is reported until day, month and year are all set; any null returns early.
        Integer day = (Integer)((M.e0_2)mutex).getValue();
        if (day == null) return unit;
        Integer month = (Integer)((M.e0_2)types).getValue();
        if (month == null) return unit;
        Integer year = (Integer)((M.e0_2)result).getValue();
        if (year == null) return unit;
        // Zero-padded day.month.year, e.g. day 5, month 3, year 2024 gives "05.03.2024".
        String date = String.format("%02d.%02d.%04d", Arrays.copyOf(new Object[]{day, month, year}, 3));
        ((u3.c_2)updateWork).invoke(date);
        return unit;
    }
}
