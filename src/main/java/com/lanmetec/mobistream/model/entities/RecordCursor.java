package com.lanmetec.mobistream.model.entities;

import app.data.common.RecordEntityInfo;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for Record: puts a Record's values by their property ids and writes the id the
 * store gives back into the Record.
 */
public final class RecordCursor extends Cursor<Record> {

    @Internal
    public static final class Factory implements CursorFactory<Record> {
        @Override
        public Cursor<Record> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RecordCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final RecordEntityInfo.RecordIdGetter ID_GETTER = RecordEntityInfo.idGetter;

    private static final int ID_TITLE = RecordEntityInfo.title.id;
    private static final int ID_IMAGE = RecordEntityInfo.image.id;
    private static final int ID_TIME = RecordEntityInfo.time.id;
    private static final int ID_DURATION = RecordEntityInfo.duration.id;
    private static final int ID_PATH = RecordEntityInfo.path.id;

    public RecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RecordEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(Record entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Record entity) {
        // the call for three strings, a byte array, three longs, three ints, a float and a double;
        // the slots that Record doesn't fill take property id 0
        long assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                ID_TITLE, entity.getTitle(), ID_IMAGE, entity.getImage(), ID_PATH, entity.getPath(),
                0, null, ID_TIME, entity.getTime(), ID_DURATION, entity.getDuration(), 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(assignedId);
        return assignedId;
    }
}
