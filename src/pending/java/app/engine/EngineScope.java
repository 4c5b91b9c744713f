/*
 * Implements EngineHost by taking settings, state holder, renderer and attribute store from an
 * EngineSource at construction, and its coroutine context from the given ClientCall. Most getters
 * return the captured references, but getCoroutineContext asks the call on each use.
 */
package app.engine;

import app.attributes.AttributeStore;
import app.client.ClientCall;
import app.coroutines.CoroutineContext;
import app.model.DefaultRenderer;
import app.model.Renderer;
import app.model.Settings;
import app.model.StateHolder;

public final class EngineScope implements EngineHost {
    public final ClientCall context;
    public final StateHolder stateHolder;
    public final Settings settings;
    public final DefaultRenderer renderer;
    public final AttributeStore store;

    /**
     * The source's fields are read once here, so later reassignment of those fields on the source
     * is not seen by this scope.
     */
    public EngineScope(ClientCall context, EngineSource source) {
        this.context = context;
        this.settings = source.settings;
        this.stateHolder = source.stateHolder;
        this.renderer = source.renderer;
        this.store = source.store;
    }

    @Override
    public final AttributeStore getStore() {
        return this.store;
    }

    @Override
    public final Renderer getRenderer() {
        return this.renderer;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context.getCoroutineContext();
    }

    @Override
    public final StateHolder getStateHolder() {
        return this.stateHolder;
    }

    @Override
    public final Settings getSettings() {
        return this.settings;
    }
}
