// Stand-in for ObjectBox (io.objectbox.BoxStoreBuilder): its JVM native library exists for x86-64 only.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens a store for a model and the entity types registered with entity(). build() refuses an
 * entity type whose name, entity id or property ids the model doesn't hold, as the real store
 * refuses a model that doesn't match.
 */
public class BoxStoreBuilder {
    private final byte[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private Object context;

    public BoxStoreBuilder(byte[] model) {
        if (model == null) throw new IllegalArgumentException("Model may not be null");
        this.model = model;
    }

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) throw new NullPointerException("Context may not be null");
        this.context = context;
        return this;
    }

    public BoxStore build() {
        if (context == null) throw new IllegalStateException("Call androidContext() before build()");
        // entity name -> its id, and "entity.property" -> property id
        Map<String, Integer> ids = new HashMap<>();
        String entity = null;
        for (String line : new String(model, StandardCharsets.UTF_8).split("\n")) {
            String[] part = line.split(" ");
            if (part[0].equals("entity")) {
                entity = part[1];
                ids.put(entity, Integer.parseInt(part[2]));
            } else if (part[0].equals("property")) {
                ids.put(entity + "." + part[1], Integer.parseInt(part[3]));
            }
        }
        for (EntityInfo<?> info : entities) {
            Integer entityId = ids.get(info.getDbName());
            if (entityId == null || entityId != info.getEntityId()) {
                throw new IllegalStateException("Entity " + info.getDbName() + " doesn't match the model");
            }
            for (Property<?> property : info.getAllProperties()) {
                Integer id = ids.get(info.getDbName() + "." + property.dbName);
                if (id == null || id != property.id) {
                    throw new IllegalStateException("Property " + info.getDbName() + "." + property.dbName
                            + " doesn't match the model");
                }
            }
        }
        return new BoxStore(entities);
    }
}
