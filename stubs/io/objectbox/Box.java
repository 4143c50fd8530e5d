// Stand-in for ObjectBox (io.objectbox.Box): its JVM native library exists for x86-64 only.
package io.objectbox;

import java.util.Collection;
import java.util.List;

/** Puts, reads and removes the entities of one type. */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    /** Stores the entity; one with id 0 gets the next free id, written back into it. */
    public long put(T entity) {
        return store.cursor(info).put(entity);
    }

    /** Every stored entity, as new objects, in id order. */
    public List<T> getAll() {
        return store.rows(info);
    }

    public boolean remove(T entity) {
        return store.removeRow(info, info.getIdGetter().getId(entity));
    }

    public void remove(Collection<T> entities) {
        for (T entity : entities) remove(entity);
    }
}
