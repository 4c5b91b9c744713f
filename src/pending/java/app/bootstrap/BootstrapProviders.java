/*
 * Wraps LazyProvider kind 0, which builds a Codec, through IconResources.lazy into one shared
 * static.
 */
package app.bootstrap;

import app.core.Lazy;
import app.resources.IconResources;

public abstract class BootstrapProviders {
    public static final Lazy lazyValueProvider = IconResources.lazy(new LazyProvider(0));
}
