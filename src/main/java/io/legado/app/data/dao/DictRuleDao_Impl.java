/*
 * Stores and reads dictionary rules in the SQLite table dictRules through Room, mapping each row's
 * five columns (name, urlRule, showRule, enabled, sortNumber) to a DictRule object and back. The
 * constructor builds three statement adapters that the insert, update and delete methods reuse,
 * each running inside a write transaction on the shared database handle. The get methods block the
 * calling thread and return one result. The flow methods instead return a Flow that reruns its
 * query whenever dictRules changes, and every list is ordered by sortNumber. Rows are matched by
 * name in deletes, updates and single lookups.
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

import io.legado.app.data.entities.DictRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class DictRuleDao_Impl implements DictRuleDao {
   /**
    * Database handle shared by every method; each query or write gets its connection from it
    * through DBUtil or FlowUtil.
    */
   private final RoomDatabase __db;
   /**
    * Reused by insert for every rule in the batch, so the SQL is prepared from one fixed string.
    */
   private final EntityInsertAdapter<DictRule> __insertAdapterOfDictRule;
   private final EntityDeleteOrUpdateAdapter<DictRule> __deleteAdapterOfDictRule;
   private final EntityDeleteOrUpdateAdapter<DictRule> __updateAdapterOfDictRule;

   public DictRuleDao_Impl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfDictRule = new EntityInsertAdapter<DictRule>() {
         @NonNull
         @Override
         public String createQuery() {
            // Placeholders 1 to 5 follow the column list in this exact order, and bind below must
            // fill them in the same order; swapping one silently stores values in the wrong
            // columns.
            return "INSERT OR REPLACE INTO `dictRules` (`name`,`urlRule`,`showRule`,`enabled`,`sortNumber`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(@NonNull final SQLiteStatement statement, @NonNull final DictRule entity) {
            statement.bindText(1, entity.getName());
            statement.bindText(2, entity.getUrlRule());
            statement.bindText(3, entity.getShowRule());
            // SQLite has no boolean type, so enabled is stored as 1 for true and 0 for false; the
            // readers turn any non-zero value back into true.
            final int _tmp = entity.getEnabled() ? 1 : 0;
            statement.bindLong(4, (long)_tmp);
            statement.bindLong(5, (long)entity.getSortNumber());
         }
      };
      this.__deleteAdapterOfDictRule = new EntityDeleteOrUpdateAdapter<DictRule>() {
         @NonNull
         @Override
         public String createQuery() {
            // Only the name identifies the row to delete; the other fields of the passed rule are
            // ignored, so a rule whose name is not in the table deletes nothing.
            return "DELETE FROM `dictRules` WHERE `name` = ?";
         }

         @Override
         public void bind(@NonNull final SQLiteStatement statement, @NonNull final DictRule entity) {
            statement.bindText(1, entity.getName());
         }
      };
      this.__updateAdapterOfDictRule = new EntityDeleteOrUpdateAdapter<DictRule>() {
         @NonNull
         @Override
         public String createQuery() {
            // The name fills both the SET list and the WHERE clause from the same getter, so an
            // update can change every field except the name. For example, updating a rule named
            // "a" with sortNumber 3 rewrites row "a" and leaves other rows alone. A conflict
            // aborts the statement instead of replacing a row.
            return "UPDATE OR ABORT `dictRules` SET `name` = ?,`urlRule` = ?,`showRule` = ?,`enabled` = ?,`sortNumber` = ? WHERE `name` = ?";
         }

         @Override
         public void bind(@NonNull final SQLiteStatement statement, @NonNull final DictRule entity) {
            statement.bindText(1, entity.getName());
            statement.bindText(2, entity.getUrlRule());
            statement.bindText(3, entity.getShowRule());
            final int _tmp = entity.getEnabled() ? 1 : 0;
            statement.bindLong(4, (long)_tmp);
            statement.bindLong(5, (long)entity.getSortNumber());
            // Sixth placeholder is the WHERE key; it must be the name already stored, otherwise no
            // row matches.
            statement.bindText(6, entity.getName());
         }
      };
   }

   @Override
   public void insert(final DictRule... dictRules) {
      // The flags request a writable connection inside a transaction, so all rules in the varargs
      // are inserted together, and an exception rolls the whole batch back. The call blocks until
      // done.
      DBUtil.performBlocking(this.__db, false, true, (connection) -> {
         DictRuleDao_Impl.this.__insertAdapterOfDictRule.insert(connection, dictRules);
         return null;
      });
   }

   @Override
   public void update(final DictRule... dictRules) {
      DBUtil.performBlocking(this.__db, false, true, (connection) -> {
         // handleMultiple runs the prepared UPDATE once per rule on the same connection, within
         // the one transaction opened above.
         DictRuleDao_Impl.this.__updateAdapterOfDictRule.handleMultiple(connection, dictRules);
         return null;
      });
   }

   @Override
   public void delete(final DictRule... dictRules) {
      DBUtil.performBlocking(this.__db, false, true, (connection) -> {
         // Each rule is deleted by its own statement run, all inside one transaction.
         DictRuleDao_Impl.this.__deleteAdapterOfDictRule.handleMultiple(connection, dictRules);
         return null;
      });
   }

   @Override
   public void deleteAll() {
      DBUtil.performBlocking(this.__db, false, true, (connection) -> {
         // No WHERE clause, so every rule row is removed; the table itself stays.
         final String _sql = "delete from dictRules";
         final SQLiteStatement _stmt = connection.prepare(_sql);

         // The finally block closes the statement even if step throws, so a failed delete does not
         // leave the statement open on the connection.
         try {
            _stmt.step();
         } finally {
         _stmt.close();
         }

         return null;
      });
   }

   @Override
   public Flow<List<DictRule>> flowAll() {
      // The table list names dictRules as the watched table; any write to it makes the flow run
      // the lambda again and emit a fresh list.
      return FlowUtil.createFlow(this.__db, false, new String[]{"dictRules"}, (connection) -> {
         // Columns are aliased in a fixed order, which lets the loop read them by position 0 to 4
         // without looking up indices.
         final String _sql = "select `dictRules`.`name` AS `name`, `dictRules`.`urlRule` AS `urlRule`, `dictRules`.`showRule` AS `showRule`, `dictRules`.`enabled` AS `enabled`, `dictRules`.`sortNumber` AS `sortNumber` from dictRules order by sortNumber";
         final SQLiteStatement _stmt = connection.prepare(_sql);

         List<DictRule> _list;
         try {
            final List<DictRule> _result = new ArrayList<DictRule>();

            // step returns false once rows run out, so an empty table yields an empty list rather
            // than null.
            while(_stmt.step()) {
               final String _tmpName = _stmt.getText(0);
               final String _tmpUrlRule = _stmt.getText(1);
               final String _tmpShowRule = _stmt.getText(2);
               // The stored integer is narrowed to int and compared with zero, so 1 reads as true
               // and 0 as false.
               final boolean _tmpEnabled = (int)_stmt.getLong(3) != 0;
               // The column is read as a long and cast to int; values outside the int range would
               // wrap.
               final int _tmpSortNumber = (int)_stmt.getLong(4);
               _result.add(new DictRule(_tmpName, _tmpUrlRule, _tmpShowRule, _tmpEnabled, _tmpSortNumber));
            }

            _list = _result;
         } finally {
         _stmt.close();
         }

         return _list;
      });
   }

   @Override
   public Flow<List<DictRule>> flowEnabled() {
      return FlowUtil.createFlow(this.__db, false, new String[]{"dictRules"}, (connection) -> {
         // Only rows storing exactly 1 match; the adapters above only ever write 0 or 1.
         final String _sql = "select `dictRules`.`name` AS `name`, `dictRules`.`urlRule` AS `urlRule`, `dictRules`.`showRule` AS `showRule`, `dictRules`.`enabled` AS `enabled`, `dictRules`.`sortNumber` AS `sortNumber` from dictRules where enabled = 1 order by sortNumber";
         final SQLiteStatement _stmt = connection.prepare(_sql);

         List<DictRule> _list;
         try {
            final List<DictRule> _result = new ArrayList<DictRule>();

            while(_stmt.step()) {
               final String _tmpName = _stmt.getText(0);
               final String _tmpUrlRule = _stmt.getText(1);
               final String _tmpShowRule = _stmt.getText(2);
               final boolean _tmpEnabled = (int)_stmt.getLong(3) != 0;
               final int _tmpSortNumber = (int)_stmt.getLong(4);
               _result.add(new DictRule(_tmpName, _tmpUrlRule, _tmpShowRule, _tmpEnabled, _tmpSortNumber));
            }

            _list = _result;
         } finally {
         _stmt.close();
         }

         return _list;
      });
   }

   @Override
   public Flow<List<DictRule>> flowDisabled() {
      return FlowUtil.createFlow(this.__db, false, new String[]{"dictRules"}, (connection) -> {
         // Together with the enabled = 1 filter this splits the rules into two lists, but a NULL
         // in enabled would match neither, since NULL compared with != gives no result in SQL.
         final String _sql = "select `dictRules`.`name` AS `name`, `dictRules`.`urlRule` AS `urlRule`, `dictRules`.`showRule` AS `showRule`, `dictRules`.`enabled` AS `enabled`, `dictRules`.`sortNumber` AS `sortNumber` from dictRules where enabled != 1 order by sortNumber";
         final SQLiteStatement _stmt = connection.prepare(_sql);

         List<DictRule> _list;
         try {
            final List<DictRule> _result = new ArrayList<DictRule>();

            while(_stmt.step()) {
               final String _tmpName = _stmt.getText(0);
               final String _tmpUrlRule = _stmt.getText(1);
               final String _tmpShowRule = _stmt.getText(2);
               final boolean _tmpEnabled = (int)_stmt.getLong(3) != 0;
               final int _tmpSortNumber = (int)_stmt.getLong(4);
               _result.add(new DictRule(_tmpName, _tmpUrlRule, _tmpShowRule, _tmpEnabled, _tmpSortNumber));
            }

            _list = _result;
         } finally {
         _stmt.close();
         }

         return _list;
      });
   }

   @Override
   public Flow<List<DictRule>> flowSearch(final String key) {
      return FlowUtil.createFlow(this.__db, false, new String[]{"dictRules"}, (connection) -> {
         // select * gives no fixed column order, so indices are looked up by name below. The key
         // goes to LIKE as given: the caller must add wildcards, e.g. "%en%", or only names equal
         // to the key match, ignoring ASCII case by SQLite's default.
         final String _sql = "select * from dictRules where name like ? order by sortNumber";
         final SQLiteStatement _stmt = connection.prepare(_sql);

         List<DictRule> _list;
         try {
            // Binding happens inside the lambda, so each rerun of the flow uses the same key
            // captured at the call.
            _stmt.bindText(1, key);
            // Throws if the result lacks the column, rather than reading a wrong position.
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfUrlRule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "urlRule");
            final int _columnIndexOfShowRule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showRule");
            final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
            final int _columnIndexOfSortNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortNumber");
            final List<DictRule> _result = new ArrayList<DictRule>();

            while(_stmt.step()) {
               final String _tmpName = _stmt.getText(_columnIndexOfName);
               final String _tmpUrlRule = _stmt.getText(_columnIndexOfUrlRule);
               final String _tmpShowRule = _stmt.getText(_columnIndexOfShowRule);
               final boolean _tmpEnabled = (int)_stmt.getLong(_columnIndexOfEnabled) != 0;
               final int _tmpSortNumber = (int)_stmt.getLong(_columnIndexOfSortNumber);
               _result.add(new DictRule(_tmpName, _tmpUrlRule, _tmpShowRule, _tmpEnabled, _tmpSortNumber));
            }

            _list = _result;
         } finally {
         _stmt.close();
         }

         return _list;
      });
   }

   @Override
   public List<DictRule> getAll() {
      // The flags ask for a read-only connection with no transaction; the call blocks the caller,
      // so it must not run where blocking is forbidden. The raw List cast only satisfies the
      // generic return type.
      return (List)DBUtil.performBlocking(this.__db, true, false, (connection) -> {
         final String _sql = "select `dictRules`.`name` AS `name`, `dictRules`.`urlRule` AS `urlRule`, `dictRules`.`showRule` AS `showRule`, `dictRules`.`enabled` AS `enabled`, `dictRules`.`sortNumber` AS `sortNumber` from dictRules order by sortNumber";
         final SQLiteStatement _stmt = connection.prepare(_sql);

         List<DictRule> _list;
         try {
            final List<DictRule> _result = new ArrayList<DictRule>();

            while(_stmt.step()) {
               final String _tmpName = _stmt.getText(0);
               final String _tmpUrlRule = _stmt.getText(1);
               final String _tmpShowRule = _stmt.getText(2);
               final boolean _tmpEnabled = (int)_stmt.getLong(3) != 0;
               final int _tmpSortNumber = (int)_stmt.getLong(4);
               _result.add(new DictRule(_tmpName, _tmpUrlRule, _tmpShowRule, _tmpEnabled, _tmpSortNumber));
            }

            _list = _result;
         } finally {
         _stmt.close();
         }

         return _list;
      });
   }

   @Override
   public List<DictRule> getEnabled() {
      return (List)DBUtil.performBlocking(this.__db, true, false, (connection) -> {
         // Same filter and order as flowEnabled, but a single snapshot instead of a stream.
         final String _sql = "select `dictRules`.`name` AS `name`, `dictRules`.`urlRule` AS `urlRule`, `dictRules`.`showRule` AS `showRule`, `dictRules`.`enabled` AS `enabled`, `dictRules`.`sortNumber` AS `sortNumber` from dictRules where enabled = 1 order by sortNumber";
         final SQLiteStatement _stmt = connection.prepare(_sql);

         List<DictRule> _list;
         try {
            final List<DictRule> _result = new ArrayList<DictRule>();

            while(_stmt.step()) {
               final String _tmpName = _stmt.getText(0);
               final String _tmpUrlRule = _stmt.getText(1);
               final String _tmpShowRule = _stmt.getText(2);
               final boolean _tmpEnabled = (int)_stmt.getLong(3) != 0;
               final int _tmpSortNumber = (int)_stmt.getLong(4);
               _result.add(new DictRule(_tmpName, _tmpUrlRule, _tmpShowRule, _tmpEnabled, _tmpSortNumber));
            }

            _list = _result;
         } finally {
         _stmt.close();
         }

         return _list;
      });
   }

   @Override
   public DictRule getByName(final String name) {
      return (DictRule)DBUtil.performBlocking(this.__db, true, false, (connection) -> {
         // Matches the name exactly, unlike the LIKE in flowSearch.
         final String _sql = "select * from dictRules where name = ?";
         final SQLiteStatement _stmt = connection.prepare(_sql);

         DictRule _rule;
         try {
            _stmt.bindText(1, name);
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfUrlRule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "urlRule");
            final int _columnIndexOfShowRule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showRule");
            final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
            final int _columnIndexOfSortNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortNumber");
            final DictRule _result;
            // Only the first row is read; if several shared a name, the rest would be ignored.
            if (_stmt.step()) {
               final String _tmpName = _stmt.getText(_columnIndexOfName);
               final String _tmpUrlRule = _stmt.getText(_columnIndexOfUrlRule);
               final String _tmpShowRule = _stmt.getText(_columnIndexOfShowRule);
               final boolean _tmpEnabled = (int)_stmt.getLong(_columnIndexOfEnabled) != 0;
               final int _tmpSortNumber = (int)_stmt.getLong(_columnIndexOfSortNumber);
               _result = new DictRule(_tmpName, _tmpUrlRule, _tmpShowRule, _tmpEnabled, _tmpSortNumber);
            } else {
               // No matching row gives null, so callers must check before use.
               _result = null;
            }

            _rule = _result;
         } finally {
         _stmt.close();
         }

         return _rule;
      });
   }

   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      // Every column maps directly to a text or integer value, so no type converters are listed.
      return Collections.emptyList();
   }
}
