/*
 * Room data-access code for the Keywords table, where rows are matched by their text and carry an
 * updateTime. The constructor builds three statement adapters once, holding the insert, update and
 * delete SQL. insert, update and delete each run their adapter inside a transaction through
 * CoroutinesRoom.execute, so they are suspend calls finished through the passed Continuation.
 * findByText reads at most one row. getAll returns a Flow that re-runs its query whenever the
 * keywords table changes, listing rows newest updateTime first. Every read maps cursor columns to
 * a Keyword by column name.
 */
package app.db.keyword;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class KeywordDaoImpl implements KeywordDao {
    /**
     * Shared by the three adapters and every query; each write begins and ends its transaction on
     * it.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Keyword> insertionAdapter;

    /**
     * Binds the keyword's own text to both SET and WHERE, so only updateTime really changes; for
     * Keyword("cat", 500) it runs SET text='cat', updateTime=500 WHERE text='cat'.
     */
    public final EntityDeletionOrUpdateAdapter<Keyword> updateAdapter;

    /**
     * Matches only on text, so the updateTime of the passed value plays no part in which row is
     * removed.
     */
    public final EntityDeletionOrUpdateAdapter<Keyword> deletionAdapter;

    public KeywordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Keyword>(database) {
            @Override
            public String createQuery() {
                // REPLACE makes a duplicate text replace the existing row instead of failing.
                return "INSERT OR REPLACE INTO `Keywords` (`text`,`updateTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement _stmt, Keyword value) {
                // Placeholder 1 takes text, with a null text bound as SQL NULL; placeholder 2
                // takes updateTime.
                final String _text = value.getText();
                if (_text == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, _text);
                }
                _stmt.bindLong(2, value.getUpdateTime());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Keyword>(database) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation throws out of handle, so
                // setTransactionSuccessful is skipped and the surrounding transaction rolls back.
                return "UPDATE OR ABORT `Keywords` SET `text` = ?,`updateTime` = ? WHERE `text` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement _stmt, Keyword value) {
                _stmt.bindString(1, value.getText());
                _stmt.bindLong(2, value.getUpdateTime());
                _stmt.bindString(3, value.getText());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Keyword>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Keywords` WHERE `text` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement _stmt, Keyword value) {
                _stmt.bindString(1, value.getText());
            }
        };
    }

    @Override
    public Object insert(final Keyword value,
            Continuation<? super Unit> $continuation) {
        // The true flag marks this as work inside a transaction that is run through CoroutinesRoom.execute as a
        // suspend call.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Beginning here puts the write and its success mark in one unit, which
                // endTransaction later commits or rolls back.
                database.beginTransaction();
                try {
                    // The adapter binds the row to its reused statement and runs the insert.
                    insertionAdapter.insert(value);
                    // setTransactionSuccessful marks the transaction successful, and it runs only if the insert did not
                    // throw. The endTransaction call in the finally block then ends it, or rolls it back on
                    // error.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $continuation);
    }

    @Override
    public Object update(final Keyword value,
            Continuation<? super Unit> $continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle's affected-row count is dropped, so a keyword whose text matches no
                    // row finishes without error and changes nothing.
                    updateAdapter.handle(value);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $continuation);
    }

    @Override
    public Object findByText(final String text,
            Continuation<? super Keyword> $continuation) {
        // A null text binds NULL, and text = NULL is never true in SQL, so a null argument always
        // finds no row and yields null.
        final String _sql = "SELECT * FROM keywords WHERE text=?";
        // Takes a pooled query with one argument slot; the finally block below hands it back after
        // its single use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (text == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, text);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<Keyword> _callable = new Callable<Keyword>() {
            @Override
            public Keyword call() throws Exception {
                // The false flag leaves the result as a live cursor instead of copying it into
                // memory first.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are located by name, so the column order from SELECT * does not
                    // matter; a missing column throws instead of returning -1.
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final Keyword _result;
                    // Only the first row is mapped, and an empty result returns null rather than
                    // throwing.
                    if (_cursor.moveToFirst()) {
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _result = new Keyword(_tmpText, _tmpUpdateTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor before releasing the statement returns the pooled query
                    // only once nothing still reads from it.
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        // Already inside an open transaction the query runs directly; otherwise on the database's
        // query dispatcher, and cancelling the coroutine also cancels the query.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $continuation);
    }

    @Override
    public Flow<List<Keyword>> getAll() {
        final String _sql = "SELECT * FROM keywords ORDER BY updateTime DESC";
        // The statement is not released after each run, because the Flow calls the same callable
        // again on every table change.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<List<Keyword>> _callable = new Callable<List<Keyword>>() {
            @Override
            public void finalize() {
                // Releasing here ties the pooled statement's lifetime to the callable, which stays
                // alive for as long as the Flow can re-query.
                _statement.release();
            }

            @Override
            public List<Keyword> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    // Sizing the list to the row count avoids regrowth; an empty table yields an
                    // empty list, not null.
                    final List<Keyword> _result = new ArrayList<Keyword>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Keyword _item;
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item = new Keyword(_tmpText, _tmpUpdateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        };
        // The table-name array is what the Flow watches: each write to keywords triggers a fresh
        // run of the callable and a new list emission, and false keeps the query outside a
        // transaction.
        return CoroutinesRoom.createFlow(database, false, new String[] {"keywords"}, _callable);
    }

    @Override
    public Flow<List<Keyword>> observeAll() {
        // Returns the same observed query, so both methods emit identical lists.
        return getAll();
    }

    @Override
    public Object delete(final Keyword value, Continuation<? super Unit> $continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Deleting a keyword whose text matches no row is a no-op, and the transaction
                    // still commits.
                    deletionAdapter.handle(value);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $continuation);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
