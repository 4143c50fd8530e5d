// Stand-in for ObjectBox (io.objectbox.BoxStore): its JVM native library exists for x86-64 only.
package io.objectbox;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The store: for each entity type a table of rows (one value per property, by ordinal) kept in
 * memory for the life of the store, with ids given in rising order from 1.
 */
public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> infos = new HashMap<>();
    private final Map<Class<?>, TreeMap<Long, Object[]>> tables = new HashMap<>();
    private final Map<Class<?>, Long> lastIds = new HashMap<>();

    BoxStore(List<EntityInfo<?>> entities) {
        for (EntityInfo<?> info : entities) {
            infos.put(info.getEntityClass(), info);
            tables.put(info.getEntityClass(), new TreeMap<>());
            lastIds.put(info.getEntityClass(), 0L);
        }
    }

    public <T> Box<T> boxFor(Class<T> entityClass) {
        @SuppressWarnings("unchecked")
        EntityInfo<T> info = (EntityInfo<T>) infos.get(entityClass);
        if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
        return new Box<>(this, info);
    }

    <T> Cursor<T> cursor(EntityInfo<T> info) {
        return info.getCursorFactory().createCursor(new Transaction(this), 0, this);
    }

    synchronized long putRow(EntityInfo<?> info, long id, Object[] values) {
        Class<?> type = info.getEntityClass();
        long lastId = lastIds.get(type);
        if (id == 0) id = lastId + 1;
        lastIds.put(type, Math.max(lastId, id));
        Property<?>[] properties = info.getAllProperties();
        Object[] row = new Object[properties.length];
        int next = 0;
        for (Property<?> property : properties) {
            row[property.ordinal] = property.isId ? (Object) id : values[next++];
        }
        tables.get(type).put(id, row);
        return id;
    }

    synchronized <T> List<T> rows(EntityInfo<T> info) {
        List<T> result = new ArrayList<>();
        try {
            for (Object[] row : tables.get(info.getEntityClass()).values()) {
                T entity = info.getEntityClass().getDeclaredConstructor().newInstance();
                for (Property<T> property : info.getAllProperties()) {
                    Field field = info.getEntityClass().getDeclaredField(property.name);
                    field.setAccessible(true);
                    field.set(entity, row[property.ordinal]);
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't read " + info.getEntityName(), e);
        }
        return result;
    }

    synchronized boolean removeRow(EntityInfo<?> info, long id) {
        return tables.get(info.getEntityClass()).remove(id) != null;
    }
}
