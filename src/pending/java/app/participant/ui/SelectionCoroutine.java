package app.participant.ui;

import G3.CoroutineScope;
import com.google.crypto.tink.shaded.protobuf.q0_2;
import h3.Unit;
import java.util.Iterator;
import java.util.List;
import l3.Continuation;
import m3.CoroutineSingletons;
import M.MutableState;
import n3.SuspendLambda;
import u3.Function2;

/**
 * Keeps the selection consistent with the options: a single option is chosen automatically, and a
 * value missing from the options is cleared.
 */
public final class SelectionCoroutine extends SuspendLambda implements Function2 {

    public SelectionCoroutine(List list, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.query = mutableState;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SelectionCoroutine(this.items, this.query, continuation);
    }

    @Override // u3.Function2
    public final Object invoke(Object obj, Object obj2) {
        SelectionCoroutine coroutine = (SelectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        q0_2.i0(obj);
        List list = this.items;
        int size = list.size();
        MutableState mutableState = this.query;
        // Exactly one option always replaces the current value, even a non-blank one.
        if (size == 1) {
            String str = (String) i3.o_2.I(list);
            z.d_2 shape = RegistrationComposablesKt.roundedShape;
            mutableState.setValue(str);
        } else {
            z.d_2 shape2 = RegistrationComposablesKt.roundedShape;
            // A blank value is left as is; an empty list with a non-blank value skips the loop and
            // is cleared.
            if (!D3.p_2.isBlank((String) mutableState.getValue())) {
                // Keep the current value if it matches any available item
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // Matching uses isSameName rather than equals.
                        if (RegistrationComposablesKt.isSameName((String) iterator.next(), (String) mutableState.getValue())) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                mutableState.setValue("");
            }
        }
        return Unit.INSTANCE;
    }

    public final MutableState query;
    public final List items;
}
