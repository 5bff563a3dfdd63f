/*
 * Stores, removes and reads keyboard assist records in the keyboardAssists table. Writes run as
 * blocking transactions through three statement adapters that the constructor builds once, each
 * pairing an SQL string with a bind routine that fills its placeholders from an entity. Reads
 * rebuild KeyboardAssist objects row by row, sorted by serialNo. They come as plain lists, or as
 * flows that query again whenever the table changes. deleteAll is the only suspending call, and
 * getMaxSerialNo gives callers the highest serialNo in use.
 */
package io.legado.app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.legado.app.data.entities.KeyboardAssist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class KeyboardAssistsDao_Impl implements KeyboardAssistsDao {
  /**
   * Database handle shared by every query and adapter below; the constructor takes it and it is
   * never reassigned.
   */
  private final RoomDatabase __db;

  /**
   * Adapter used by insert; built once so each insert call reuses the same SQL and binding logic.
   */
  private final EntityInsertAdapter<KeyboardAssist> __insertAdapterOfKeyboardAssist;

  private final EntityDeleteOrUpdateAdapter<KeyboardAssist> __deleteAdapterOfKeyboardAssist;

  private final EntityDeleteOrUpdateAdapter<KeyboardAssist> __updateAdapterOfKeyboardAssist;

  public KeyboardAssistsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are numbered from 1 and must follow the column list order: type, key, value,
    // serialNo.
    this.__insertAdapterOfKeyboardAssist = new EntityInsertAdapter<KeyboardAssist>() {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a unique constraint
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `keyboardAssists` (`type`,`key`,`value`,`serialNo`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final KeyboardAssist entity) {
        statement.bindLong(1, entity.getType());
        statement.bindText(2, entity.getKey());
        statement.bindText(3, entity.getValue());
        statement.bindLong(4, entity.getSerialNo());
      }
    };
    // Rows are matched only on type plus key, so the value and serialNo of the passed entity do
    // not affect which row is deleted.
    this.__deleteAdapterOfKeyboardAssist = new EntityDeleteOrUpdateAdapter<KeyboardAssist>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `keyboardAssists` WHERE `type` = ? AND `key` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final KeyboardAssist entity) {
        statement.bindLong(1, entity.getType());
        statement.bindText(2, entity.getKey());
      }
    };
    // Type and key are each bound twice: as new values in positions 1 and 2, and as the row
    // selector in positions 5 and 6. Both come from the same entity, so this update cannot move a
    // record to a different type or key. An entity whose type or key matches no row changes
    // nothing.
    this.__updateAdapterOfKeyboardAssist = new EntityDeleteOrUpdateAdapter<KeyboardAssist>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT stops the statement with an error on a constraint violation instead of
        // replacing or ignoring rows.
        return "UPDATE OR ABORT `keyboardAssists` SET `type` = ?,`key` = ?,`value` = ?,`serialNo` = ? WHERE `type` = ? AND `key` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final KeyboardAssist entity) {
        statement.bindLong(1, entity.getType());
        statement.bindText(2, entity.getKey());
        statement.bindText(3, entity.getValue());
        statement.bindLong(4, entity.getSerialNo());
        statement.bindLong(5, entity.getType());
        statement.bindText(6, entity.getKey());
      }
    };
  }

  @Override
  public void insert(final KeyboardAssist... assists) {
    // The arguments mark a write (not read-only) that runs inside a transaction, so all entities
    // in one call are stored together or not at all.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      this.__insertAdapterOfKeyboardAssist.insert(_connection, assists);
      return null;
    });
  }

  @Override
  public void delete(final KeyboardAssist... assists) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple binds and runs the delete statement once per entity; an empty array runs
      // nothing.
      this.__deleteAdapterOfKeyboardAssist.handleMultiple(_connection, assists);
      return null;
    });
  }

  @Override
  public void update(final KeyboardAssist... assists) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      this.__updateAdapterOfKeyboardAssist.handleMultiple(_connection, assists);
      return null;
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Suspends instead of blocking. It uses the same write and transaction settings as the
    // blocking methods and resumes the caller with Unit once the rows are gone.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from keyboardAssists";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE; the statement returns no rows to read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<KeyboardAssist>> getFlowAll() {
    // The flow is tied to the keyboardAssists table, so any change to that table makes it run the
    // query again and emit a fresh list.
    return FlowUtil.createFlow(__db, false, new String[] {"keyboardAssists"}, (_connection) -> {
      final String _sql = "select `keyboardAssists`.`type` AS `type`, `keyboardAssists`.`key` AS `key`, `keyboardAssists`.`value` AS `value`, `keyboardAssists`.`serialNo` AS `serialNo` from keyboardAssists order by serialNo";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Fixed indexes 0 to 3 work because the SELECT names its four columns explicitly in this
        // order.
        final int _columnIndexOfType = 0;
        final int _columnIndexOfKey = 1;
        final int _columnIndexOfValue = 2;
        final int _columnIndexOfSerialNo = 3;
        final List<KeyboardAssist> _result = new ArrayList<KeyboardAssist>();
        while (_stmt.step()) {
          final KeyboardAssist _item;
          final int _tmpType;
          // Integer columns are read as long and narrowed to int; a stored value beyond int range
          // would wrap.
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpKey;
          _tmpKey = _stmt.getText(_columnIndexOfKey);
          final String _tmpValue;
          _tmpValue = _stmt.getText(_columnIndexOfValue);
          final int _tmpSerialNo;
          _tmpSerialNo = (int) (_stmt.getLong(_columnIndexOfSerialNo));
          _item = new KeyboardAssist(_tmpType,_tmpKey,_tmpValue,_tmpSerialNo);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<KeyboardAssist> getAll() {
    // Read-only and without a transaction, so the whole list is built on the calling thread before
    // it returns; an empty table gives an empty list.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "select `keyboardAssists`.`type` AS `type`, `keyboardAssists`.`key` AS `key`, `keyboardAssists`.`value` AS `value`, `keyboardAssists`.`serialNo` AS `serialNo` from keyboardAssists order by serialNo";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfType = 0;
        final int _columnIndexOfKey = 1;
        final int _columnIndexOfValue = 2;
        final int _columnIndexOfSerialNo = 3;
        final List<KeyboardAssist> _result = new ArrayList<KeyboardAssist>();
        while (_stmt.step()) {
          final KeyboardAssist _item;
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpKey;
          _tmpKey = _stmt.getText(_columnIndexOfKey);
          final String _tmpValue;
          _tmpValue = _stmt.getText(_columnIndexOfValue);
          final int _tmpSerialNo;
          _tmpSerialNo = (int) (_stmt.getLong(_columnIndexOfSerialNo));
          _item = new KeyboardAssist(_tmpType,_tmpKey,_tmpValue,_tmpSerialNo);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<KeyboardAssist>> flowByType(final int type) {
    // The SQL string is built outside the lambda, and the type argument is bound anew each time
    // the flow runs its query.
    final String _sql = "select * from keyboardAssists where type = ? order by serialNo";
    return FlowUtil.createFlow(__db, false, new String[] {"keyboardAssists"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        // With select * the column order is not fixed in the query text, so each index is looked
        // up by name; a missing column throws instead of reading the wrong field.
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final int _columnIndexOfSerialNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serialNo");
        final List<KeyboardAssist> _result = new ArrayList<KeyboardAssist>();
        while (_stmt.step()) {
          final KeyboardAssist _item;
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpKey;
          _tmpKey = _stmt.getText(_columnIndexOfKey);
          final String _tmpValue;
          _tmpValue = _stmt.getText(_columnIndexOfValue);
          final int _tmpSerialNo;
          _tmpSerialNo = (int) (_stmt.getLong(_columnIndexOfSerialNo));
          _item = new KeyboardAssist(_tmpType,_tmpKey,_tmpValue,_tmpSerialNo);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<KeyboardAssist> getByType(final int type) {
    final String _sql = "select * from keyboardAssists where type = ? order by serialNo";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The single placeholder takes the type filter; for example, type 2 returns only rows
        // whose type is 2, ordered by serialNo.
        _stmt.bindLong(_argIndex, type);
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final int _columnIndexOfSerialNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serialNo");
        final List<KeyboardAssist> _result = new ArrayList<KeyboardAssist>();
        while (_stmt.step()) {
          final KeyboardAssist _item;
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpKey;
          _tmpKey = _stmt.getText(_columnIndexOfKey);
          final String _tmpValue;
          _tmpValue = _stmt.getText(_columnIndexOfValue);
          final int _tmpSerialNo;
          _tmpSerialNo = (int) (_stmt.getLong(_columnIndexOfSerialNo));
          _item = new KeyboardAssist(_tmpType,_tmpKey,_tmpValue,_tmpSerialNo);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getMaxSerialNo() {
    // max() always yields exactly one row. On an empty table that row holds NULL, which getLong
    // reads as 0, so callers get 0 either when the table is empty or when no row comes back. For
    // serialNos 1, 4 and 7 the result is 7.
    final String _sql = "select max(serialNo) from keyboardAssists order by serialNo";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list means the entity's columns need no custom type converters.
    return Collections.emptyList();
  }
}
