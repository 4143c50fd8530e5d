// Stand-in for ObjectBox (io.objectbox.Cursor): its JVM native library exists for x86-64 only.
package io.objectbox;

/**
 * Writes the entities of one type; an entity's generated cursor hands its values to collect().
 */
public abstract class Cursor<T> {
    protected final Transaction tx;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * Stores a row: the id (0 takes the next free id) and the other properties' values in the
     * order of getAllProperties(). Returns the row's id.
     */
    protected long collect(long id, Object... values) {
        return tx.store.putRow(entityInfo, id, values);
    }
}
