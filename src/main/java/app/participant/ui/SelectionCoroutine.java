/*
 * Coroutine body that keeps a selected name consistent with a list of choices. A single choice is
 * selected outright. Otherwise a non-blank selection is kept only if isSameName matches it to some
 * item, and is cleared to an empty string if not. The body never suspends and returns Unit.
 */
package app.participant.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public SelectionCoroutine(List items, MutableState selection, Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.selection = selection;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SelectionCoroutine(this.items, this.selection, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SelectionCoroutine coroutine = (SelectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List list = this.items;
        int size = list.size();
        MutableState mutableState = this.selection;
        // With exactly one item, that item is chosen even if something else was selected.
        if (size == 1) {
            String str = (String) kotlin.collections.CollectionsKt.first(list);
            androidx.compose.foundation.shape.RoundedCornerShape shape = RegistrationComposablesKt.getRoundedShape();
            mutableState.setValue(str);
        } else {
            androidx.compose.foundation.shape.RoundedCornerShape shape2 = RegistrationComposablesKt.getRoundedShape();
            // A blank selection is left as it is. The state must hold a non-null String for this
            // call.
            if (!kotlin.text.StringsKt.isBlank((String) mutableState.getValue())) {
                // Keep the current value if it matches any available item
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (RegistrationComposablesKt.isSameName((String) iterator.next(), (String) mutableState.getValue())) {
                            // The first match returns at once, so the stored text keeps its own
                            // spelling rather than taking the item's.
                            return Unit.INSTANCE;
                        }
                    }
                }
                mutableState.setValue("");
            }
        }
        return Unit.INSTANCE;
    }

    public final MutableState selection;
    public final List items;
}
