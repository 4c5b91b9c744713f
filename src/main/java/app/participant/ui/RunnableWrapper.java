/*
 * Invokes a wrapped Function0 and returns Unit, whatever the action returned.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableWrapper implements Function0 {

    public RunnableWrapper(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 2 and any other value call the action directly and throw
                // NullPointerException if it is null. Only kind 1 checks first.
                this.action.invoke();
                return Unit.INSTANCE;
            case 1: {
                // The action may be absent in this variant
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    public final int kind;
    public final Function0 action;
}
