package app.db.keyword;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.activity.ComponentActivity;
import androidx.room.CoroutinesRoom$Companion$createFlow$1;
import androidx.room.CoroutinesRoom$Companion$execute$4$1;
import androidx.room.CoroutinesRoom$Companion$execute$4$job$1;
import androidx.room.RoomDatabase;

import e.t.g_2;
import e.t.h_2;
import e.t.n_2;
import e.t.p_2;
import e.t.q_2;
import e.v.a.f_2;

import i.l_2;
import i.n.m_2;

import j.a.c1;
import j.a.d2.l1;
import j.a.j_2;
import j.a.v0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style data access for the Keywords table. Writes run inside a transaction, and reads go on
 * the database's dispatcher unless a transaction is already open.
 */
public final class KeywordDaoImpl implements KeywordDao {
    public final RoomDatabase database;

    public final h_2<Keyword> insertionAdapter;

    public final g_2<Keyword> updateAdapter;

    public KeywordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new h_2<Keyword>(database) {
            @Override
            public String c() {
                // ABORT makes a duplicate text fail instead of replacing the existing row.
                return "INSERT OR ABORT INTO `Keywords` (`text`,`updateTime`) VALUES (?,?)";
            }
        };
        this.updateAdapter = new g_2<Keyword>(database) {
            @Override
            public String c() {
                // Rows are found by their old text, so changing text on the object cannot match
                // the stored row.
                return "UPDATE OR ABORT `Keywords` SET `text` = ?,`updateTime` = ? WHERE `text` = ?";
            }
        };
    }

    @Override
    public Object insert(final Keyword value,
            i.o.c<? super l_2> $continuation) {
        // The true flag marks this as work inside a transaction that is run through e.t.d_2.a as a
        // suspend call.
        return e.t.d_2.a(database, true, new Callable<l_2>() {
            @Override
            public l_2 call() throws Exception {
                database.c();
                try {
                    // The statement comes from the adapter and is reused. On failure it is handed
                    // back through d before the error is rethrown.
                    final p_2 _insertStatement = insertionAdapter;
                    final f_2 _stmt = _insertStatement.a();
                    try {
                        final String _text = value.text;
                        if (_text == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindString(1, _text);
                        }
                        _stmt.bindLong(2, value.updateTime);
                        _stmt.executeInsert();
                    } catch (Throwable e) {
                        _insertStatement.d(_stmt);
                        throw e;
                    }
                    // Give the shared statement back once it is no longer in use
                    if (_stmt == _insertStatement.c) {
                        _insertStatement.a.set(false);
                    }
                    // l marks the transaction successful, and it runs only if the insert did not
                    // throw. The d call in the finally block then ends it, or rolls it back on
                    // error.
                    database.l();
                    return l_2.a;
                } finally {
                    database.d();
                }
            }
        }, $continuation);
    }

    @Override
    public Object update(final Keyword value,
            i.o.c<? super l_2> $continuation) {
        return e.t.d_2.a(database, true, new Callable<l_2>() {
            @Override
            public l_2 call() throws Exception {
                database.c();
                try {
                    // An update that matches no row does not throw and still commits.
                    updateAdapter.e(value);
                    database.l();
                    return l_2.a;
                } finally {
                    database.d();
                }
            }
        }, $continuation);
    }

    @Override
    public Object findByText(final String text,
            i.o.c<? super Keyword> $continuation) {
        // Binding a null text gives no match, because "text = NULL" is never true in SQL. The
        // result is then null.
        final String _sql = "SELECT * FROM keywords WHERE text=?";
        final n_2 _statement = n_2.c(_sql, 1);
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
                final Cursor _cursor = ComponentActivity.c.v0(database, _statement, false, null);
                try {
                    final int _cursorIndexOfText = ComponentActivity.c.H(_cursor, "text");
                    final int _cursorIndexOfUpdateTime = ComponentActivity.c.H(_cursor, "updateTime");
                    final Keyword _result;
                    // text is the primary key, so at most the first row is read.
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
                    _cursor.close();
                    // The statement is released after one use, so this callable must run only
                    // once.
                    _statement.h();
                }
            }
        };
        // Already inside an open transaction: run the query directly
        if (database.h() && database.e()) {
            try {
                return _callable.call();
            } catch (Exception e) {
                throw rethrow(e);
            }
        }
        final q_2 _transactionElement = $continuation.getContext().get(q_2.d);
        i.o.d_2 _dispatcher;
        // Uses the dispatcher of a transaction the coroutine already belongs to, otherwise falls
        // back to the database's default dispatcher.
        if (_transactionElement == null || (_dispatcher = _transactionElement.b) == null) {
            _dispatcher = ComponentActivity.c.W(database);
        }
        final j_2 _cancellable = new j_2<>(m_2.X($continuation), 1);
        _cancellable.u();
        final c1 _job = m_2.d0(v0.a, _dispatcher, null,
                new CoroutinesRoom$Companion$execute$4$job$1(_callable, _cancellable, null), 2, null);
        // Cancelling the coroutine also cancels the job and the query.
        _cancellable.m(new CoroutinesRoom$Companion$execute$4$1(_cancellationSignal, _job));
        return _cancellable.t();
    }

    @Override
    public j.a.d2.c<List<Keyword>> getAll() {
        final String _sql = "SELECT * FROM keywords ORDER BY updateTime DESC";
        final n_2 _statement = n_2.c(_sql, 0);
        final Callable<List<Keyword>> _callable = new Callable<List<Keyword>>() {
            @Override
            public void finalize() {
                _statement.h();
            }

            @Override
            public List<Keyword> call() throws Exception {
                final Cursor _cursor = ComponentActivity.c.v0(database, _statement, false, null);
                try {
                    final int _cursorIndexOfText = ComponentActivity.c.H(_cursor, "text");
                    final int _cursorIndexOfUpdateTime = ComponentActivity.c.H(_cursor, "updateTime");
                    // Newest first, following ORDER BY updateTime DESC.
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
        // The flow queries again whenever the keywords table changes. The false flag means these
        // reads do not run in a transaction.
        return new l1<>(new CoroutinesRoom$Companion$createFlow$1(false, database, new String[] {"keywords"}, _callable, null));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
