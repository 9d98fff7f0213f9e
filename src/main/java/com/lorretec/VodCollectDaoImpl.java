package com.lorretec;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Hand-built Room DAO for VodCollect rows.
 */
public final class VodCollectDaoImpl implements VodCollectDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<VodCollect> insertAdapter;

    public VodCollectDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds values by position, so the order must match the placeholders in the insert query.
        this.insertAdapter = new EntityInsertionAdapter<VodCollect>(database) {
            @Override
            public String createQuery() {
                return StringUtils.decode("", "");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VodCollect value) {
                // Columns are 1-based: id, vodId, updateTime, sourceKey, name, pic.
                statement.bindLong(1, value.getId());
                // Null strings go through bindNull because bindString rejects null.
                if (value.vodId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.vodId);
                }
                statement.bindLong(3, value.updateTime);
                if (value.sourceKey == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.sourceKey);
                }
                if (value.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.name);
                }
                if (value.pic == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.pic);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<VodCollect>(database) {
            @Override
            public String createQuery() {
                return StringUtils.decode("", "");
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, VodCollect vodCollect) {
                supportSQLiteStatement.bindLong(1, vodCollect.getId());
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringUtils.decode("", "");
                return StringUtils.decode("", "");
            }
        };
    }

    @Override
    public long insert(VodCollect history) {
        // Refuses to run inside a suspending Room transaction, since this call blocks.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(history);
            // Must come before endTransaction, or the insert is rolled back. If an exception is
            // thrown it is skipped, and the finally block then rolls back.
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }
}
