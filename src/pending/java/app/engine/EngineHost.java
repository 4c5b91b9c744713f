/*
 * Contract for an engine host: it supplies an attribute store, a state holder and settings, owns a
 * renderer and acts as a coroutine scope.
 */
package app.engine;

import app.attributes.AttributeStore;
import app.coroutines.CoroutineContext;
import app.internal.CoroutineScope;
import app.model.RendererOwner;
import app.model.Settings;
import app.model.StateHolder;

public interface EngineHost extends RendererOwner, CoroutineScope {
    AttributeStore getStore();

    @Override
    CoroutineContext getCoroutineContext();

    StateHolder getStateHolder();

    Settings getSettings();
}
