// Stand-in for ObjectBox (io.objectbox.ModelBuilder): its JVM native library exists for x86-64 only.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Builds the model that a store is opened with: each entity with its id and its properties'
 * names, types, ids and flags. build() gives it as bytes, one line per entity or property.
 */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private final String name;
        private final StringBuilder properties = new StringBuilder();
        private int id;
        private long uid;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder(this, name, type);
        }

        public ModelBuilder entityDone() {
            model.append("entity ").append(name).append(' ').append(id).append(' ').append(uid).append('\n');
            model.append(properties);
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        private final EntityBuilder entity;
        private final String name;
        private final int type;
        private int id;
        private long uid;
        private int flags;
        private boolean added;

        PropertyBuilder(EntityBuilder entity, String name, int type) {
            this.entity = entity;
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return add();
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return add();
        }

        /** Writes (or rewrites) this property's line at the end of its entity. */
        private PropertyBuilder add() {
            String line = "property " + name + ' ' + type + ' ' + id + ' ' + uid + ' ' + flags + '\n';
            StringBuilder properties = entity.properties;
            if (added) {
                int start = properties.lastIndexOf("property " + name + ' ');
                properties.setLength(start);
            }
            properties.append(line);
            added = true;
            return this;
        }
    }
}
