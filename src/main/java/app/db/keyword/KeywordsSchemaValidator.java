package app.db.keyword;

import android.database.Cursor;

import com.lorneno.merchant.model.repository.AppDatabase_Impl;

import e.t.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 如果 Entity 有修改, 通过数据库版本更新去更新数据库表, 那么需要校验新的 Entity 是和更新以后的数据库表 schema 是对应的
 */

public class KeywordsSchemaValidator extends m_2.a {

    public final AppDatabase_Impl database;

    public KeywordsSchemaValidator(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public m_2.b a(e.v.a.b db) {
        final HashMap<String, e.t.t.b.a> _columnsKeywords = new HashMap<String, e.t.t.b.a>(2);
        _columnsKeywords.put("text", new e.t.t.b.a("text", "TEXT", true, 1, null, 1));
        _columnsKeywords.put("updateTime", new e.t.t.b.a("updateTime", "INTEGER", true, 0, null, 1));
        // Both sets are empty: the expected shape lists no foreign keys and no indices.
        final HashSet<e.t.t.b.b_2> _foreignKeysKeywords = new HashSet<e.t.t.b.b_2>(0);
        final HashSet<e.t.t.b.d_2> _indicesKeywords = new HashSet<e.t.t.b.d_2>(0);
        final e.t.t.b _infoKeywords = new e.t.t.b("Keywords", _columnsKeywords, _foreignKeysKeywords, _indicesKeywords);

        // Columns actually present in the table
        final Cursor _columnsCursor = db.x("PRAGMA table_info(`Keywords`)");
        final HashMap<String, e.t.t.b.a> _existingColumns = new HashMap<String, e.t.t.b.a>();
        try {
            // When the cursor reports no columns, the loop is skipped and the found column map
            // stays empty.
            if (_columnsCursor.getColumnCount() > 0) {
                final int _nameIndex = _columnsCursor.getColumnIndex("name");
                final int _typeIndex = _columnsCursor.getColumnIndex("type");
                final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
                final int _pkIndex = _columnsCursor.getColumnIndex("pk");
                final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
                while (_columnsCursor.moveToNext()) {
                    final String _name = _columnsCursor.getString(_nameIndex);
                    final String _type = _columnsCursor.getString(_typeIndex);
                    final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
                    final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
                    // A column without a default has NULL here, which getString returns as null.
                    final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
                    _existingColumns.put(_name, new e.t.t.b.a(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                }
            }
        } finally {
            _columnsCursor.close();
        }

        // Foreign keys actually present in the table
        final HashSet<e.t.t.b.b_2> _existingForeignKeys = new HashSet<e.t.t.b.b_2>();
        final Cursor _foreignKeysCursor = db.x("PRAGMA foreign_key_list(`Keywords`)");
        try {
            final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
            final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
            final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
            final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
            final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
            // All column mappings are read from this cursor up front, before the loop below moves
            // it by position.
            final List<e.t.t.b.c> _mappings = e.t.t.b.a(_foreignKeysCursor);
            final int _count = _foreignKeysCursor.getCount();
            for (int _position = 0; _position < _count; _position++) {
                _foreignKeysCursor.moveToPosition(_position);
                // foreign_key_list gives one row per column of each key, with seq counting 0, 1
                // and so on; only the seq 0 row creates an entry. A two-column key with id 0 thus
                // yields one entry, not two.
                if (_foreignKeysCursor.getInt(_seqIndex) != 0) {
                    continue;
                }
                final int _id = _foreignKeysCursor.getInt(_idIndex);
                final ArrayList<String> _fromColumns = new ArrayList<String>();
                final ArrayList<String> _toColumns = new ArrayList<String>();
                for (e.t.t.b.c _mapping : _mappings) {
                    // Mappings whose a equals this id add their c to the from list and their d to
                    // the to list, in mapping order.
                    if (_mapping.a == _id) {
                        _fromColumns.add(_mapping.c);
                        _toColumns.add(_mapping.d);
                    }
                }
                _existingForeignKeys.add(new e.t.t.b.b_2(_foreignKeysCursor.getString(_tableIndex),
                        _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                        _fromColumns, _toColumns));
            }
        } finally {
            _foreignKeysCursor.close();
        }

        // Indices actually present in the table; stays null when they cannot be read
        HashSet<e.t.t.b.d_2> _existingIndices = null;
        final Cursor _indicesCursor = db.x("PRAGMA index_list(`Keywords`)");
        try {
            final int _nameIndex = _indicesCursor.getColumnIndex("name");
            final int _originIndex = _indicesCursor.getColumnIndex("origin");
            final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
            // If any of the three columns is absent, reading is skipped and the found indices stay
            // null.
            if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
                final HashSet<e.t.t.b.d_2> _readIndices = new HashSet<e.t.t.b.d_2>();
                boolean _complete = true;
                while (_indicesCursor.moveToNext()) {
                    // Origin "c" marks indices made by CREATE INDEX; indices SQLite creates for
                    // UNIQUE or PRIMARY KEY constraints are skipped here.
                    if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                        continue;
                    }
                    final e.t.t.b.d_2 _index = e.t.t.b.b(db, _indicesCursor.getString(_nameIndex),
                            _indicesCursor.getInt(_uniqueIndex) == 1);
                    // One unreadable index discards the whole set, so a partial list never stands
                    // in for the full one.
                    if (_index == null) {
                        _complete = false;
                        break;
                    }
                    _readIndices.add(_index);
                }
                if (_complete) {
                    _existingIndices = _readIndices;
                }
            }
        } finally {
            _indicesCursor.close();
        }

        final e.t.t.b _existingKeywords = new e.t.t.b("Keywords", _existingColumns, _existingForeignKeys, _existingIndices);

        // Comparison covers columns, foreign keys and indices together; the message prints the
        // expected and found descriptions one after the other.
        if (!_infoKeywords.equals(_existingKeywords)) {
            return new m_2.b(false, "Keywords(com.lorneno.merchant.model.repository.Keywords).\n"
                    + " Expected:\n" + _infoKeywords + "\n"
                    + " Found:\n" + _existingKeywords);
        }

        return new m_2.b(true, null);
    }

}
