package com.lanmetec.mobistream.model.entities;

import app.data.common.RecordEntityInfo;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for Record: puts a Record's values in the order of RecordEntityInfo's
 * properties and writes the id the store gives back into the Record.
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

    public RecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RecordEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(Record entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Record entity) {
        long assignedId = collect(entity.getId(), entity.getTitle(), entity.getImage(), entity.getTime(),
                entity.getDuration(), entity.getPath());
        entity.setId(assignedId);
        return assignedId;
    }
}
