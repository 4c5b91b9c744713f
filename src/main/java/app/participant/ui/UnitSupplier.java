/*
 * A stateless no-argument function that always returns Unit; the single shared INSTANCE serves as
 * a do-nothing callback.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
