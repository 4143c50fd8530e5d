/*
 * Supplies the ObjectBox metadata for the Record entity: its six properties, entity id and names,
 * the cursor factory and a getter that reads an object's id. The static block fills all shared
 * fields once, when the class loads, and the overridden methods only return those fields. The
 * singleton instance is created first because every Property is built with it as its owning
 * entity.
 */
package app.data.common;

import com.lanmetec.mobistream.model.entities.Record;
import com.lanmetec.mobistream.model.entities.RecordCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class RecordEntityInfo implements EntityInfo<Record> {

    public static final Property<Record> id;
    public static final Property<Record> title;
    public static final Property<Record> image;
    public static final Property<Record> time;
    public static final Property<Record> path;
    public static final Property<Record> duration;

    public static final RecordEntityInfo instance;

    @Internal
    public static final RecordIdGetter idGetter;

    public static final CursorFactory<Record> cursorFactory;

    public static final Property<Record>[] allProperties;

    public static final Property<Record> primaryIdProperty;

    static {
        // Assigned before the properties, since each Property constructor below receives instance;
        // doing this later would hand them a null entity.
        instance = new RecordEntityInfo();
        idGetter = new RecordIdGetter();
        cursorFactory = new RecordCursor.Factory();
        // Arguments are position in allProperties, property id, Java type and name; the added true
        // and "id" mark this as the id property and give its database column name.
        id = new Property<>
                (
                        instance,
                        0,
                        1,
                        Long.TYPE,
                        "id",
                        true,
                        "id"
                );
        title = new Property<>
                (
                        instance,
                        1,
                        2,
                        String.class,
                        "title"
                );
        image = new Property<>
                (
                        instance,
                        2,
                        3,
                        String.class,
                        "image"
                );
        time = new Property<>
                (
                        instance,
                        3,
                        4,
                        Long.TYPE,
                        "time"
                );
        // duration sits at position 4 but carries property id 6, while path at position 5 has id
        // 5; position follows array order and the id is separate, so the two need not match.
        duration = new Property<>
                (
                        instance,
                        4,
                        6,
                        Long.TYPE,
                        "duration"
                );
        path = new Property<>
                (
                        instance,
                        5,
                        5,
                        String.class,
                        "path"
                );
        // Array order must agree with each property's position argument, here 0 through 5.
        allProperties = new Property[]{id, title, image, time, duration, path};
        primaryIdProperty = RecordEntityInfo.id;
    }

    @Override
    public Property<Record>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public String getEntityName() {
        return "Record";
    }

    @Override
    public String getDbName() {
        return "Record";
    }

    @Override
    public Class<Record> getEntityClass() {
        return Record.class;
    }

    @Override
    public CursorFactory<Record> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<Record> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<Record> getIdProperty() {
        return primaryIdProperty;
    }

    @Internal
    public static final class RecordIdGetter implements IdGetter {
        @Override
        public long getId(Object obj) {
            // The cast is unchecked, so passing anything other than a Record throws
            // ClassCastException.
            return ((Record)obj).getId();
        }
    }
}
