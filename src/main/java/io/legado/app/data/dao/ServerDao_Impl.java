/*
 * Implements ServerDao on the `servers` table, with columns id, name, type, config and sortNumber.
 * Each public method wraps its SQL in a connection callback. It runs the callback through
 * DBUtil.performBlocking or, for observeAll, FlowUtil.createFlow. Batch writes go through three
 * Room adapters built once in the constructor, while single-statement deletes and reads prepare,
 * step and close their own statement. Server.TYPE is stored as text through a pair of enum
 * converters that accept only WEBDAV, so any other value throws IllegalArgumentException on both
 * write and read.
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

import io.legado.app.data.entities.Server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServerDao_Impl implements ServerDao {
  // The database that every read and write runs against. It is passed as the first argument of
  // each performBlocking and createFlow call.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Server> __insertAdapterOfServer;

  private final EntityDeleteOrUpdateAdapter<Server> __deleteAdapterOfServer;

  private final EntityDeleteOrUpdateAdapter<Server> __updateAdapterOfServer;

  public ServerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds parameters 1–5 in the same order as the column list. INSERT OR REPLACE means a Server
    // whose id already exists overwrites that row instead of failing.
    this.__insertAdapterOfServer = new EntityInsertAdapter<Server>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `servers` (`id`,`name`,`type`,`config`,`sortNumber`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Server entity) {
        statement.bindLong(1, entity.getId());
        // name is bound without a null check, unlike config.
        statement.bindText(2, entity.getName());
        // Writes the enum as its converted text. An unmapped type throws here, before the row is
        // stepped.
        statement.bindText(3, __TYPE_enumToString(entity.getType()));
        // config is the only column bound as SQL NULL when absent. Reads mirror this through
        // isNull.
        if (entity.getConfig() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getConfig());
        }
        statement.bindLong(5, entity.getSortNumber());
      }
    };
    // Matches rows on id alone, so the other fields of the passed Server are ignored when
    // deleting.
    this.__deleteAdapterOfServer = new EntityDeleteOrUpdateAdapter<Server>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `servers` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Server entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // The same Server id is bound twice. Slot 1 sets it and slot 6 finds the row, so an update
    // never moves a row to a new id.
    this.__updateAdapterOfServer = new EntityDeleteOrUpdateAdapter<Server>() {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR REPLACE `servers` SET `id` = ?,`name` = ?,`type` = ?,`config` = ?,`sortNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Server entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getName());
        statement.bindText(3, __TYPE_enumToString(entity.getType()));
        if (entity.getConfig() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getConfig());
        }
        statement.bindLong(5, entity.getSortNumber());
        // Example: a Server with id 3 binds 3 into both slot 1 and slot 6, so only the row with id
        // 3 is rewritten.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public void insert(final Server... server) {
    // getClass on a null array throws NullPointerException before any transaction is opened.
    server.getClass();
    // read-only is false and in-transaction is true, so all servers in one call are written in a
    // single transaction.
    DBUtil.performBlocking(__db, false, true, new ServerBatchAction(this, server, 0));
  }

  @Override
  public void delete(final Server... server) {
    server.getClass();
    DBUtil.performBlocking(__db, false, true, new ServerBatchAction(this, server, 1));
  }

  @Override
  public void update(final Server... server) {
    server.getClass();
    DBUtil.performBlocking(__db, false, true, new ServerBatchAction(this, server, 2));
  }

  @Override
  public void delete(final long id) {
    // The lambda captures id and passes it to runDeleteById together with the connection it is
    // given.
    DBUtil.performBlocking(__db, false, true, _connection -> runDeleteById(id, _connection));
  }

  @Override
  public void deleteAll() {
    // runDeleteAll already takes only a connection, so a method reference fits the callback shape.
    DBUtil.performBlocking(__db, false, true, ServerDao_Impl::runDeleteAll);
  }

  @Override
  public void deleteDefault() {
    DBUtil.performBlocking(__db, false, true, ServerDao_Impl::runDeleteDefault);
  }

  @Override
  public Server get(final long id) {
    // Runs read-only with no transaction. The cast is needed because performBlocking returns
    // Object, and the result is null when no row has that id.
    return (Server) DBUtil.performBlocking(__db, true, false, _connection -> runGet(this, id, _connection));
  }

  @Override
  public Flow<List<Server>> observeAll() {
    // The flow is tied to the `servers` table name, so changes to that table lead it to run the
    // query again and emit a fresh list.
    return FlowUtil.createFlow(__db, false, new String[] {
        "servers"}, new ServerDaoAction(this, 1));
  }

  @Override
  public List<Server> getAll() {
    // Same read-only, no-transaction settings as get, returning the list in sortNumber order.
    return (List<Server>) DBUtil.performBlocking(__db, true, false, new ServerDaoAction(this, 0));
  }

  // Returns null only because the callback contract needs an Object result. Callers of insert
  // discard it.
  private Object insertServers(final Server[] server, final SQLiteConnection __connection) {
    __insertAdapterOfServer.insert(__connection, server);
    return null;
  }

  private Object deleteServers(final Server[] server, final SQLiteConnection __connection) {
    __deleteAdapterOfServer.handleMultiple(__connection, server);
    return null;
  }

  private Object updateServers(final Server[] server, final SQLiteConnection __connection) {
    __updateAdapterOfServer.handleMultiple(__connection, server);
    return null;
  }

  // When no row has the id, stepping changes nothing and still returns null.
  private static Object deleteById(final long idId, final SQLiteConnection _connection) {
    final String _sql = "delete from servers where id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, idId);
      _stmt.step();
      return null;
    } finally {
      // Closing in finally releases the statement even when bind or step throws.
      _stmt.close();
    }
  }

  private static Object deleteAllServers(final SQLiteConnection _connection) {
    final String _sql = "delete from servers";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  private static Object deleteDefaultServers(final SQLiteConnection _connection) {
    // Removes every row with a negative id and leaves ids of zero or above untouched.
    final String _sql = "delete from servers where id < 0";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  // Reads at most one row with a single step. The result stays null when the query yields none.
  private Server getById(final long id, final SQLiteConnection _connection) {
    final String _sql = "select * from servers where id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // The query is select *, so each column is looked up by name and a missing column throws
      // instead of reading the wrong index.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfConfig = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config");
      final int _columnIndexOfSortNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortNumber");
      final Server _result;
      if (_stmt.step()) {
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final String _tmpName;
        _tmpName = _stmt.getText(_columnIndexOfName);
        final Server.TYPE _tmpType;
        final String _tmp;
        _tmp = _stmt.getText(_columnIndexOfType);
        // A stored type text other than WEBDAV makes the lookup throw, and get fails instead of
        // returning a partial Server.
        _tmpType = __TYPE_stringToEnum(_tmp);
        final String _tmpConfig;
        if (_stmt.isNull(_columnIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _stmt.getText(_columnIndexOfConfig);
        }
        final int _tmpSortNumber;
        // sortNumber is read as a long and narrowed to int, so a stored value beyond the int range
        // wraps.
        _tmpSortNumber = (int) (_stmt.getLong(_columnIndexOfSortNumber));
        _result = new Server(_tmpId,_tmpName,_tmpType,_tmpConfig,_tmpSortNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Fixed indexes 0–4 are valid because the select list names the columns explicitly in exactly
  // that order.
  private List observeAllServers(final SQLiteConnection _connection) {
    final String _sql = "select `servers`.`id` AS `id`, `servers`.`name` AS `name`, `servers`.`type` AS `type`, `servers`.`config` AS `config`, `servers`.`sortNumber` AS `sortNumber` from servers order by sortNumber";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfId = 0;
      final int _columnIndexOfName = 1;
      final int _columnIndexOfType = 2;
      final int _columnIndexOfConfig = 3;
      final int _columnIndexOfSortNumber = 4;
      final List<Server> _result = new ArrayList<Server>();
      // Steps until no rows remain, so an empty table yields an empty list rather than null.
      while (_stmt.step()) {
        final Server _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final String _tmpName;
        _tmpName = _stmt.getText(_columnIndexOfName);
        final Server.TYPE _tmpType;
        final String _tmp;
        _tmp = _stmt.getText(_columnIndexOfType);
        _tmpType = __TYPE_stringToEnum(_tmp);
        final String _tmpConfig;
        if (_stmt.isNull(_columnIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _stmt.getText(_columnIndexOfConfig);
        }
        final int _tmpSortNumber;
        _tmpSortNumber = (int) (_stmt.getLong(_columnIndexOfSortNumber));
        _item = new Server(_tmpId,_tmpName,_tmpType,_tmpConfig,_tmpSortNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Uses the same fixed-index mapping as observeAllServers. Changing the select list means
  // updating the index constants too.
  private List getAllServers(final SQLiteConnection _connection) {
    final String _sql = "select `servers`.`id` AS `id`, `servers`.`name` AS `name`, `servers`.`type` AS `type`, `servers`.`config` AS `config`, `servers`.`sortNumber` AS `sortNumber` from servers order by sortNumber";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfId = 0;
      final int _columnIndexOfName = 1;
      final int _columnIndexOfType = 2;
      final int _columnIndexOfConfig = 3;
      final int _columnIndexOfSortNumber = 4;
      final List<Server> _result = new ArrayList<Server>();
      while (_stmt.step()) {
        final Server _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final String _tmpName;
        _tmpName = _stmt.getText(_columnIndexOfName);
        final Server.TYPE _tmpType;
        final String _tmp;
        _tmp = _stmt.getText(_columnIndexOfType);
        _tmpType = __TYPE_stringToEnum(_tmp);
        final String _tmpConfig;
        if (_stmt.isNull(_columnIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _stmt.getText(_columnIndexOfConfig);
        }
        final int _tmpSortNumber;
        _tmpSortNumber = (int) (_stmt.getLong(_columnIndexOfSortNumber));
        _item = new Server(_tmpId,_tmpName,_tmpType,_tmpConfig,_tmpSortNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Static entry points used by the connection callbacks.
  public static Object runInsert(final ServerDao_Impl impl, final Server[] servers,
      final SQLiteConnection connection) {
    return impl.insertServers(servers, connection);
  }

  public static Object runDeleteById(final long id, final SQLiteConnection connection) {
    return deleteById(id, connection);
  }

  public static List runObserveAll(final ServerDao_Impl impl, final SQLiteConnection connection) {
    return impl.observeAllServers(connection);
  }

  public static List runGetAll(final ServerDao_Impl impl, final SQLiteConnection connection) {
    return impl.getAllServers(connection);
  }

  public static Object runUpdate(final ServerDao_Impl impl, final Server[] servers,
      final SQLiteConnection connection) {
    return impl.updateServers(servers, connection);
  }

  public static Object runDeleteAll(final SQLiteConnection connection) {
    return deleteAllServers(connection);
  }

  public static Object runDelete(final ServerDao_Impl impl, final Server[] servers,
      final SQLiteConnection connection) {
    return impl.deleteServers(servers, connection);
  }

  public static Object runDeleteDefault(final SQLiteConnection connection) {
    return deleteDefaultServers(connection);
  }

  public static Server runGet(final ServerDao_Impl impl, final long id,
      final SQLiteConnection connection) {
    return impl.getById(id, connection);
  }

  // The table needs no type converters, since the enum is handled by the private methods below.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // WEBDAV is written as its own constant name. Any other constant throws
  // IllegalArgumentException, which blocks insert and update of that Server.
  private String __TYPE_enumToString(@NonNull final Server.TYPE _value) {
    switch (_value) {
      case WEBDAV: return "WEBDAV";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Exact, case-sensitive match: text such as webdav in a row throws IllegalArgumentException and
  // aborts the whole read.
  private Server.TYPE __TYPE_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "WEBDAV": return Server.TYPE.WEBDAV;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
