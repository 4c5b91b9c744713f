/*
 * A no-argument provider whose result depends on the kind fixed at construction. Kind 0 builds a
 * Codec and kind 4 an HTTP Client. Kinds 5 to 8 return the matching JsonElementSerializer factory
 * result, and any other value, negatives included, falls to f(). Kinds 1 to 3 return Unit. Kinds 0
 * and 4 create a new object on every call, since nothing is cached here.
 */
package app.bootstrap;

import app.codec.Codec;
import app.codec.CodecOptions;
import app.core.Unit;
import app.functions.Function0;
import app.http.Client;
import app.http.ClientBuilder;
import app.participant.ui.ChatComponents;
import app.participant.ui.MainScreenKt;
import app.shape.Shape;
import app.util.CloseableUtilsKt;

import java.util.List;

import kotlinx.serialization.json.JsonElementSerializer;

public final class LazyProvider implements Function0 {
    public final int kind;

    public LazyProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return new Codec(CloseableUtilsKt.wrap(new CodecOptions()));
            case 1:
                // Kinds 1 and 3 only read a static field before returning Unit; reading it loads
                // the owning class and runs its static initialiser if that has not yet happened.
                List navItems = MainScreenKt.navItems;
                return unit;
            case 2:
                break;
            case 3:
                Shape ownBubbleShape = ChatComponents.ownBubbleShape;
                break;
            case 4:
                return new Client(new ClientBuilder());
            case 5:
                return JsonElementSerializer.b();
            case 6:
                return JsonElementSerializer.c();
            case 7:
                return JsonElementSerializer.d();
            case 8:
                return JsonElementSerializer.e();
            default:
                return JsonElementSerializer.f();
        }
        return unit;
    }
}
