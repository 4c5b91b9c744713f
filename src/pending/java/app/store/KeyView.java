/*
 * A persistent set view over the keys of a PersistentMap. Size and membership are delegated to the
 * map, so they always match its entry count and containsKey. Iteration uses a KeyIterator given
 * the stored key and the map. EMPTY uses the end marker for both key and value, over the empty
 * map.
 */
package app.store;

import app.collections.AbstractCollection;
import app.iteration.KeyIterator;
import app.maps.PersistentMap;
import app.markers.EndMarker;
import app.persistent.PersistentSet;

import java.util.Iterator;

public final class KeyView extends AbstractCollection implements PersistentSet {
    public static final KeyView EMPTY;
    public final Object key;
    public final Object value;
    public final PersistentMap map;

    static {
        EMPTY = new KeyView(EndMarker.INSTANCE, EndMarker.INSTANCE, PersistentMap.EMPTY);
    }

    public KeyView(Object obj, Object obj2, PersistentMap persistentMap) {
        this.key = obj;
        this.value = obj2;
        this.map = persistentMap;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this.key, this.map);
    }
}
