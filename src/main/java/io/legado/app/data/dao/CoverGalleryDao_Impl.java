/*
 * Reads and writes cover gallery groups and their images in two SQLite tables,
 * cover_gallery_groups and cover_gallery_images, through the Room database given to the
 * constructor. Each public method wraps its work in a DBUtil or FlowUtil call, which supplies a
 * connection and picks read-only or transactional mode. The work itself is done by a static
 * access$ helper that prepares, binds, steps and closes one statement. Whole-entity inserts and
 * updates bind through three adapters built once in the constructor, while single-column updates
 * and deletes use their own SQL. Reads that return groups with images run the group query twice
 * around one batched image query keyed by group id, so each returned group carries a list, empty
 * when it has no images.
 */
package io.legado.app.data.dao;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.legado.app.data.entities.CoverGalleryGroup;
import io.legado.app.data.entities.CoverGalleryGroupWithImages;
import io.legado.app.data.entities.CoverGalleryImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements CoverGalleryDao over the single database held in __db. Blocking methods return their
 * result directly. Suspending methods finish through the Continuation they receive. Flow methods
 * re-run their query whenever one of the tables they observe changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoverGalleryDao_Impl implements CoverGalleryDao {
  // Every DBUtil and FlowUtil call in this class lends its lambda a connection from this database
  // for the length of that one call.
  private final RoomDatabase __db;

  // Built once and shared by access$insertGroupArrayTask and access$insertGroupAndReturnIdTask. It
  // binds a group to the six insert placeholders in the column order of its statement.
  private final EntityInsertAdapter<CoverGalleryGroup> __insertAdapterOfCoverGalleryGroup;

  private final EntityInsertAdapter<CoverGalleryImage> __insertAdapterOfCoverGalleryImage;

  // Used by access$updateGroupWithConnectionTask, whose update statement finds the row by the
  // entity's own id.
  private final EntityDeleteOrUpdateAdapter<CoverGalleryGroup> __updateAdapterOfCoverGalleryGroup;

  public CoverGalleryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCoverGalleryGroup = new EntityInsertAdapter<CoverGalleryGroup>() {
      @Override
      @NonNull
      public String createQuery() {
        // An id of 0 is turned into NULL by nullif, so the insert lets the database choose the id
        // instead of storing 0. OR REPLACE means that when a row clashes on a unique or primary
        // key, the old row is removed and this one is written in its place, with no error raised.
        return "INSERT OR REPLACE INTO `cover_gallery_groups` (`id`,`name`,`isDefault`,`order`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CoverGalleryGroup entity) {
        // Bind indexes 1 to 6 follow the column list above. For example, a group with id 0 binds 0
        // at index 1, and nullif turns it into NULL.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getName());
        // The boolean is stored as the integer 1 or 0. The query helpers read it back with a != 0
        // test.
        final int _tmp = entity.isDefault() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getOrder());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
      }
    };
    this.__insertAdapterOfCoverGalleryImage = new EntityInsertAdapter<CoverGalleryImage>() {
      @Override
      @NonNull
      public String createQuery() {
        // Works the same way as the group insert. An id of 0 becomes NULL, and a clash on a key
        // replaces the existing image row.
        return "INSERT OR REPLACE INTO `cover_gallery_images` (`id`,`groupId`,`path`,`order`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CoverGalleryImage entity) {
        statement.bindLong(1, entity.getId());
        // groupId is what ties an image to its group row. The relation fetch later matches images
        // to groups on this column.
        statement.bindLong(2, entity.getGroupId());
        statement.bindText(3, entity.getPath());
        statement.bindLong(4, entity.getOrder());
        statement.bindLong(5, entity.getCreatedAt());
      }
    };
    this.__updateAdapterOfCoverGalleryGroup = new EntityDeleteOrUpdateAdapter<CoverGalleryGroup>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure cancel this statement and undo its changes. The row
        // is chosen by the WHERE id, not by any other column.
        return "UPDATE OR ABORT `cover_gallery_groups` SET `id` = ?,`name` = ?,`isDefault` = ?,`order` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CoverGalleryGroup entity) {
        // The id is bound twice, at index 1 and index 7. The SET clause therefore writes back the
        // same id it matched, so the key never changes. For example, id 5 gives SET id = 5 WHERE
        // id = 5.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getName());
        final int _tmp = entity.isDefault() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getOrder());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
        statement.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public void insertGroups(final CoverGalleryGroup... groups) {
    // The flags ask for a writable connection inside a transaction. If one group in a varargs
    // batch fails, the whole batch rolls back, including groups written before it.
    DBUtil.performBlocking(__db, false, true, _connection -> access$insertGroupArrayTask(this, groups, _connection));
  }

  @Override
  public void insertImages(final CoverGalleryImage... images) {
    DBUtil.performBlocking(__db, false, true, _connection -> access$insertImageArrayTask(this, images, _connection));
  }

  @Override
  public void deleteAllGroups() {
    // Removes every group row. This statement does not touch cover_gallery_images.
    DBUtil.performBlocking(__db, false, true, _connection -> access$runDeleteAllGroups(_connection));
  }

  @Override
  public void deleteAllImages() {
    DBUtil.performBlocking(__db, false, true, _connection -> access$runDeleteAllImages(_connection));
  }

  @Override
  public Object insertGroup(final CoverGalleryGroup group,
      final Continuation $completion) {
    // Differs from updateGroup only in the integer handed to CoverGalleryCallback: 0 here and 1
    // there.
    return DBUtil.performSuspending(__db, false, true, new CoverGalleryCallback(this, group, 0), $completion);
  }

  @Override
  public Object updateGroup(final CoverGalleryGroup group,
      final Continuation $completion) {
    return DBUtil.performSuspending(__db, false, true, new CoverGalleryCallback(this, group, 1), $completion);
  }

  @Override
  public Object deleteGroup(final long id, final Continuation $completion) {
    // Deletes only the group row with this id. Images that point at it are not removed by this
    // statement.
    return DBUtil.performSuspending(__db, false, true, _connection -> access$deleteGroupQuery(id, _connection), $completion);
  }

  @Override
  public Object insertImage(final CoverGalleryImage image,
      final Continuation $completion) {
    // The suspend result is the id that insertAndReturnId reports for the written image row.
    return DBUtil.performSuspending(__db, false, true, _connection -> access$insertImageAndReturnIdTask(this, image, _connection), $completion);
  }

  @Override
  public Object deleteImage(final long id, final Continuation $completion) {
    return DBUtil.performSuspending(__db, false, true, _connection -> access$deleteImageQuery(id, _connection), $completion);
  }

  @Override
  public Object markDefaultGroup(final long groupId, final long updatedAt,
      final Continuation $completion) {
    // The lambda passes updatedAt before groupId because that is the order of the placeholders in
    // the helper's SQL. This is the reverse of the order in this method's parameters.
    return DBUtil.performSuspending(__db, false, true, _connection -> access$markGroupDefaultQuery(updatedAt, groupId, _connection), $completion);
  }

  @Override
  public Object unmarkDefaultGroup(final long groupId, final long updatedAt,
      final Continuation $completion) {
    // Clears the flag on one group only and stamps it with updatedAt. Other groups keep their
    // current flag.
    return DBUtil.performSuspending(__db, false, true, _connection -> access$clearGroupDefaultQuery(updatedAt, groupId, _connection), $completion);
  }

  @Override
  public Object setDefaultGroup(final long groupId, final Continuation $completion) {
    // The action runs inside one transaction, so all the statements it issues commit together or
    // roll back together. The selector 0 given to CoverGalleryIdAction here differs from the 1
    // that flowGroupWithImages uses.
    return DBUtil.performInTransactionSuspending(__db, new CoverGalleryIdAction(this, groupId, 0), $completion);
  }

  @Override
  public Object clearDefaultGroup(final Continuation $completion) {
    // Resets the flag on every group in a single statement and leaves updatedAt untouched.
    return DBUtil.performSuspending(__db, false, true, _connection -> access$clearDefaultGroupQuery(_connection), $completion);
  }

  @Override
  public Object getGroup(final long groupId,
      final Continuation $completion) {
    // A single read, so it uses a read-only connection without a transaction. The suspend result
    // is null when no row has this id.
    return DBUtil.performSuspending(__db, true, false, _connection -> access$getGroupQuery(groupId, _connection), $completion);
  }

  @Override
  public Object getMaxGroupOrder(final Continuation $completion) {
    // The result is null when the table has no groups, so callers can tell an empty table apart
    // from a highest order of 0.
    return DBUtil.performSuspending(__db, true, false, _connection -> access$queryMaxGroupOrderQuery(_connection), $completion);
  }

  @Override
  public Object getMaxImageOrder(final long groupId, final Continuation $completion) {
    // The maximum is taken only among this group's images. The result is null both for a group
    // with no images and for an id that does not exist.
    return DBUtil.performSuspending(__db, true, false, _connection -> access$queryMaxImageOrderQuery(groupId, _connection), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps straight to a long, int, boolean or
    // String.
    return Collections.emptyList();
  }

  public static Unit access$deleteGroupQuery(final long id,
      final SQLiteConnection _connection) {
    // Only the group table is affected. An id with no matching row deletes nothing and raises no
    // error.
    final String _sql = "delete from cover_gallery_groups where id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // Running step once executes the delete, because a delete returns no rows to iterate.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  public static Long access$insertGroupAndReturnIdTask(final CoverGalleryDao_Impl __this,
      final CoverGalleryGroup group, final SQLiteConnection _connection) {
    // Returns the row id that the adapter reports for the group it just inserted.
    return __this.__insertAdapterOfCoverGalleryGroup.insertAndReturnId(_connection, group);
  }

  public static Object access$insertGroupArrayTask(final CoverGalleryDao_Impl __this,
      final CoverGalleryGroup[] groups, final SQLiteConnection _connection) {
    // Returns null because insertGroups is void and needs no value from its block.
    __this.__insertAdapterOfCoverGalleryGroup.insert(_connection, groups);
    return null;
  }

  public static Integer access$queryMaxGroupOrderQuery(
      final SQLiteConnection _connection) {
    // An aggregate without GROUP BY always yields exactly one row. Over zero rows, max() yields
    // NULL.
    final String _sql = "select max(`order`) from cover_gallery_groups";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final Integer _result;
      // The branch where step returns false leaves the result null, the same as an empty table.
      if (_stmt.step()) {
        final Integer _tmp;
        // A NULL maximum comes back as a null Integer and not as 0. For example, an empty table
        // gives null, while a single group with order 0 gives 0.
        if (_stmt.isNull(0)) {
          _tmp = null;
        } else {
          // The long that SQLite returns is narrowed to int, the type that order has in the
          // entities.
          _tmp = (int) (_stmt.getLong(0));
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static Integer access$queryMaxImageOrderQuery(final long groupId,
      final SQLiteConnection _connection) {
    // The maximum covers only images whose groupId equals the bound id. For example, orders 2 and
    // 7 in group 4 give 7 for groupId 4.
    final String _sql = "select max(`order`) from cover_gallery_images where groupId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, groupId);
      final Integer _result;
      if (_stmt.step()) {
        final Integer _tmp;
        if (_stmt.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(0));
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static Object access$runDeleteAllGroups(final SQLiteConnection _connection) {
    // No WHERE clause, so every group row is deleted. Image rows stay as they are.
    final String _sql = "delete from cover_gallery_groups";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  public static Object access$runDeleteAllImages(final SQLiteConnection _connection) {
    // No WHERE clause, so every image row is deleted, whatever group it belongs to.
    final String _sql = "delete from cover_gallery_images";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  public static Object access$insertImageArrayTask(final CoverGalleryDao_Impl this$0,
      final CoverGalleryImage[] images, final SQLiteConnection _connection) {
    // Inserts the whole array through the shared image adapter. Returns null because insertImages
    // is void.
    this$0.__insertAdapterOfCoverGalleryImage.insert(_connection, images);
    return null;
  }

  public static Long access$insertImageAndReturnIdTask(final CoverGalleryDao_Impl __this,
      final CoverGalleryImage image, final SQLiteConnection _connection) {
    // Returns the id reported for the inserted image. When the image had id 0, nullif means the
    // database chose this id.
    return __this.__insertAdapterOfCoverGalleryImage.insertAndReturnId(_connection, image);
  }

  public static Unit access$clearDefaultGroupQuery(
      final SQLiteConnection _connection) {
    // Without a WHERE clause, every group loses its default flag. Unlike
    // access$clearGroupDefaultQuery, updatedAt is not changed.
    final String _sql = "update cover_gallery_groups set isDefault = 0";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  public static Unit access$markGroupDefaultQuery(final long updatedAt,
      final long id, final SQLiteConnection _connection) {
    // Sets the flag and timestamp on one row only. Other rows keep their current isDefault value.
    final String _sql = "update cover_gallery_groups set isDefault = 1, updatedAt = ? where id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Index 1 takes updatedAt and index 2 takes id, which matches the order the placeholders
      // appear in the SQL.
      _stmt.bindLong(_argIndex, updatedAt);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  public static Unit access$clearGroupDefaultQuery(final long updatedAt,
      final long id, final SQLiteConnection _connection) {
    // Same shape as access$markGroupDefaultQuery, but it writes 0 into the flag.
    final String _sql = "update cover_gallery_groups set isDefault = 0, updatedAt = ? where id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, updatedAt);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  public static Object access$setDefaultGroupInTransactionTask(
      final CoverGalleryDao_Impl this$0, final long groupId, final Continuation $completion) {
    // Hands this DAO, the id and the same Continuation to CoverGalleryDao.setDefaultGroupImpl, and
    // returns whatever that returns.
    return CoverGalleryDao.setDefaultGroupImpl(this$0, groupId, $completion);
  }

  public static Unit access$deleteImageQuery(final long id,
      final SQLiteConnection _connection) {
    // Deletes a single image by its own id. The group it belonged to is not changed.
    final String _sql = "delete from cover_gallery_images where id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  public static Unit access$updateGroupWithConnectionTask(
      final CoverGalleryDao_Impl __this, final CoverGalleryGroup group,
      final SQLiteConnection _connection) {
    // handle runs the UPDATE for this entity. When no row has the entity's id, no row is changed
    // and no error is raised.
    __this.__updateAdapterOfCoverGalleryGroup.handle(_connection, group);
    return Unit.INSTANCE;
  }

  public static Unit access$fetchRelationshipTask(final CoverGalleryDao_Impl __this,
      final SQLiteConnection _connection, final LongSparseArray _map) {
    // Wraps the relation fetch in the Unit-returning form that RelationUtil calls once for each
    // batch of keys.
    __this.__fetchRelationshipcoverGalleryImagesAsioLegadoAppDataEntitiesCoverGalleryImage(_connection, _map);
    return Unit.INSTANCE;
  }

  public static CoverGalleryGroup access$getGroupQuery(final long groupId,
      final SQLiteConnection _connection) {
    // With select *, column positions come from the table's layout, so the lines below look up
    // each column by name.
    final String _sql = "select * from cover_gallery_groups where id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, groupId);
      // getColumnIndexOrThrow throws if the table lacks the named column, before any row is read.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
      final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final CoverGalleryGroup _result;
      // A match on id gives at most one row. When there is none, the result is null.
      if (_stmt.step()) {
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final String _tmpName;
        _tmpName = _stmt.getText(_columnIndexOfName);
        final boolean _tmpIsDefault;
        final int _tmp;
        // The stored flag becomes a boolean: any nonzero value is true.
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsDefault));
        _tmpIsDefault = _tmp != 0;
        final int _tmpOrder;
        _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
        final long _tmpCreatedAt;
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
        _result = new CoverGalleryGroup(_tmpId,_tmpName,_tmpIsDefault,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static List access$queryAllGroupsQuery(final SQLiteConnection _connection) {
    // The explicit aliases fix the columns at positions 0 to 5, so the loop reads them by index
    // with no name lookup. Ties on order are broken by id. For example, (order 1, id 7), (order 1,
    // id 3) and (order 0, id 9) come back as ids 9, 3, 7.
    final String _sql = "select `cover_gallery_groups`.`id` AS `id`, `cover_gallery_groups`.`name` AS `name`, `cover_gallery_groups`.`isDefault` AS `isDefault`, `cover_gallery_groups`.`order` AS `order`, `cover_gallery_groups`.`createdAt` AS `createdAt`, `cover_gallery_groups`.`updatedAt` AS `updatedAt` from cover_gallery_groups order by `order`, id";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final List<CoverGalleryGroup> _result = new ArrayList<CoverGalleryGroup>();
      // Each row becomes one group. An empty table gives an empty list, not null.
      while (_stmt.step()) {
        final long _tmpId;
        _tmpId = _stmt.getLong(0);
        final String _tmpName;
        _tmpName = _stmt.getText(1);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(2));
        _tmpIsDefault = _tmp != 0;
        final int _tmpOrder;
        _tmpOrder = (int) (_stmt.getLong(3));
        final long _tmpCreatedAt;
        _tmpCreatedAt = _stmt.getLong(4);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _stmt.getLong(5);
        _result.add(new CoverGalleryGroup(_tmpId,_tmpName,_tmpIsDefault,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static List access$queryAllImagesQuery(final SQLiteConnection _connection) {
    // Rows are sorted by group first, then by order, then by id. All images of a group therefore
    // sit next to each other in the list.
    final String _sql = "select `cover_gallery_images`.`id` AS `id`, `cover_gallery_images`.`groupId` AS `groupId`, `cover_gallery_images`.`path` AS `path`, `cover_gallery_images`.`order` AS `order`, `cover_gallery_images`.`createdAt` AS `createdAt` from cover_gallery_images order by groupId, `order`, id";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final List<CoverGalleryImage> _result = new ArrayList<CoverGalleryImage>();
      while (_stmt.step()) {
        final long _tmpId;
        _tmpId = _stmt.getLong(0);
        final long _tmpGroupId;
        _tmpGroupId = _stmt.getLong(1);
        final String _tmpPath;
        _tmpPath = _stmt.getText(2);
        final int _tmpOrder;
        _tmpOrder = (int) (_stmt.getLong(3));
        final long _tmpCreatedAt;
        _tmpCreatedAt = _stmt.getLong(4);
        _result.add(new CoverGalleryImage(_tmpId,_tmpGroupId,_tmpPath,_tmpOrder,_tmpCreatedAt));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static List access$queryGroupsWithImagesTask(final CoverGalleryDao_Impl __this,
      final SQLiteConnection _connection) {
    // Same column list and ordering as access$queryAllGroupsQuery, so the groups come back in the
    // same order.
    final String _sql = "select `cover_gallery_groups`.`id` AS `id`, `cover_gallery_groups`.`name` AS `name`, `cover_gallery_groups`.`isDefault` AS `isDefault`, `cover_gallery_groups`.`order` AS `order`, `cover_gallery_groups`.`createdAt` AS `createdAt`, `cover_gallery_groups`.`updatedAt` AS `updatedAt` from cover_gallery_groups order by `order`, id";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Maps each group id to its image list. Every group is seeded with an empty list, so a group
      // with no images still gets an empty list and not null.
      final LongSparseArray<ArrayList<CoverGalleryImage>> _collectionImages = new LongSparseArray<ArrayList<CoverGalleryImage>>();
      // The first pass only collects group ids. The groups themselves are built in the second
      // pass.
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(0);
        if (!_collectionImages.containsKey(_tmpKey)) {
          _collectionImages.put(_tmpKey, new ArrayList<CoverGalleryImage>());
        }
      }
      // reset rewinds the statement so the second loop starts again from the first row. Without
      // it, the second loop would see no rows.
      _stmt.reset();
      // One batched query fills every list in the map before any result object is built.
      __this.__fetchRelationshipcoverGalleryImagesAsioLegadoAppDataEntitiesCoverGalleryImage(_connection, _collectionImages);
      final List<CoverGalleryGroupWithImages> _result = new ArrayList<CoverGalleryGroupWithImages>();
      while (_stmt.step()) {
        final long _tmpId;
        _tmpId = _stmt.getLong(0);
        final String _tmpName;
        _tmpName = _stmt.getText(1);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(2));
        _tmpIsDefault = _tmp != 0;
        final int _tmpOrder;
        _tmpOrder = (int) (_stmt.getLong(3));
        final long _tmpCreatedAt;
        _tmpCreatedAt = _stmt.getLong(4);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _stmt.getLong(5);
        final CoverGalleryGroup _tmpGroup = new CoverGalleryGroup(_tmpId,_tmpName,_tmpIsDefault,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt);
        final ArrayList<CoverGalleryImage> _tmpImagesCollection;
        // The lookup uses the same id the first pass stored, so a list is always found for every
        // group.
        _tmpImagesCollection = _collectionImages.get(_stmt.getLong(0));
        _result.add(new CoverGalleryGroupWithImages(_tmpGroup,_tmpImagesCollection));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static List access$searchGroupsWithImagesTask(final CoverGalleryDao_Impl __this,
      final String query, final SQLiteConnection _connection) {
    // Matches any name that contains the text anywhere. SQLite's LIKE ignores case for ASCII
    // letters, and a % or _ inside the query text acts as a wildcard. For example, "sci" matches a
    // name such as "Sci Fi".
    final String _sql = "\n        select * from cover_gallery_groups\n        where name like '%' || ? || '%'\n        order by `order`, id\n        ";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindText(_argIndex, query);
      // select * means the column positions are found by name rather than assumed.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
      final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final LongSparseArray<ArrayList<CoverGalleryImage>> _collectionImages = new LongSparseArray<ArrayList<CoverGalleryImage>>();
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_columnIndexOfId);
        if (!_collectionImages.containsKey(_tmpKey)) {
          _collectionImages.put(_tmpKey, new ArrayList<CoverGalleryImage>());
        }
      }
      // Rewinds for the second pass. The bound query text stays in place, so both passes see the
      // same matching groups.
      _stmt.reset();
      // Fills the image lists only for the groups that matched the search.
      __this.__fetchRelationshipcoverGalleryImagesAsioLegadoAppDataEntitiesCoverGalleryImage(_connection, _collectionImages);
      final List<CoverGalleryGroupWithImages> _result = new ArrayList<CoverGalleryGroupWithImages>();
      while (_stmt.step()) {
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final String _tmpName;
        _tmpName = _stmt.getText(_columnIndexOfName);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsDefault));
        _tmpIsDefault = _tmp != 0;
        final int _tmpOrder;
        _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
        final long _tmpCreatedAt;
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
        final CoverGalleryGroup _tmpGroup = new CoverGalleryGroup(_tmpId,_tmpName,_tmpIsDefault,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt);
        final ArrayList<CoverGalleryImage> _tmpImagesCollection;
        // The list is taken from the map, which was seeded for every matching group id.
        _tmpImagesCollection = _collectionImages.get(_stmt.getLong(_columnIndexOfId));
        _result.add(new CoverGalleryGroupWithImages(_tmpGroup,_tmpImagesCollection));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static CoverGalleryGroupWithImages access$queryGroupWithImagesTask(
      final CoverGalleryDao_Impl this$0, final long groupId,
      final SQLiteConnection _connection) {
    // Routes to the instance reader, which needs this DAO for the relation fetch.
    return this$0.__CoverGalleryGroupWithImages_readerImpl_queryGroupWithImagesTask(groupId, _connection);
  }

  private CoverGalleryGroupWithImages __CoverGalleryGroupWithImages_readerImpl_queryGroupWithImagesTask(
      final long groupId, @NonNull final SQLiteConnection _connection) {
    // Reads a single group by id. select * means the columns are resolved by name below.
    final String _sql = "select * from cover_gallery_groups where id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, groupId);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _cursorIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
      final int _cursorIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
      final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final LongSparseArray<ArrayList<CoverGalleryImage>> _collectionImages = new LongSparseArray<ArrayList<CoverGalleryImage>>();
      // At most one row. When the id is unknown, the map stays empty and the relation fetch
      // returns at once.
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_columnIndexOfId);
        if (!_collectionImages.containsKey(_tmpKey)) {
          _collectionImages.put(_tmpKey, new ArrayList<CoverGalleryImage>());
        }
      }
      _stmt.reset();
      __fetchRelationshipcoverGalleryImagesAsioLegadoAppDataEntitiesCoverGalleryImage(_connection, _collectionImages);
      final CoverGalleryGroupWithImages _result;
      // The result is null when no group has this id.
      if (_stmt.step()) {
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final String _tmpName;
        _tmpName = _stmt.getText(_cursorIndexOfName);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_cursorIndexOfIsDefault));
        _tmpIsDefault = _tmp != 0;
        final int _tmpOrder;
        _tmpOrder = (int) (_stmt.getLong(_cursorIndexOfOrder));
        final long _tmpCreatedAt;
        _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
        final CoverGalleryGroup _tmpGroup = new CoverGalleryGroup(_tmpId,_tmpName,_tmpIsDefault,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt);
        final ArrayList<CoverGalleryImage> _tmpImagesCollection;
        // The group's list comes from the map, and it is empty when the group has no images.
        _tmpImagesCollection = _collectionImages.get(_stmt.getLong(_columnIndexOfId));
        _result = new CoverGalleryGroupWithImages(_tmpGroup,_tmpImagesCollection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static CoverGalleryGroupWithImages access$queryDefaultGroupWithImagesTask(
      final CoverGalleryDao_Impl this$0, final SQLiteConnection _connection) {
    // Routes to the instance reader that loads the default group together with its images.
    return this$0.__CoverGalleryGroupWithImages_readerImpl_queryDefaultGroupWithImagesTask(_connection);
  }

  private CoverGalleryGroupWithImages __CoverGalleryGroupWithImages_readerImpl_queryDefaultGroupWithImagesTask(
      @NonNull final SQLiteConnection _connection) {
    // LIMIT 1 returns at most one group. The SQL has no ORDER BY, so if several rows have
    // isDefault = 1, it does not fix which of them is returned.
    final String _sql = "select `cover_gallery_groups`.`id` AS `id`, `cover_gallery_groups`.`name` AS `name`, `cover_gallery_groups`.`isDefault` AS `isDefault`, `cover_gallery_groups`.`order` AS `order`, `cover_gallery_groups`.`createdAt` AS `createdAt`, `cover_gallery_groups`.`updatedAt` AS `updatedAt` from cover_gallery_groups where isDefault = 1 limit 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final LongSparseArray<ArrayList<CoverGalleryImage>> _collectionImages = new LongSparseArray<ArrayList<CoverGalleryImage>>();
      // Seeds the map with the default group's id, when such a group exists.
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(0);
        if (!_collectionImages.containsKey(_tmpKey)) {
          _collectionImages.put(_tmpKey, new ArrayList<CoverGalleryImage>());
        }
      }
      _stmt.reset();
      __fetchRelationshipcoverGalleryImagesAsioLegadoAppDataEntitiesCoverGalleryImage(_connection, _collectionImages);
      final CoverGalleryGroupWithImages _result;
      // The result is null when no group has the flag set.
      if (_stmt.step()) {
        final long _tmpId;
        _tmpId = _stmt.getLong(0);
        final String _tmpName;
        _tmpName = _stmt.getText(1);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(2));
        _tmpIsDefault = _tmp != 0;
        final int _tmpOrder;
        _tmpOrder = (int) (_stmt.getLong(3));
        final long _tmpCreatedAt;
        _tmpCreatedAt = _stmt.getLong(4);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _stmt.getLong(5);
        final CoverGalleryGroup _tmpGroup = new CoverGalleryGroup(_tmpId,_tmpName,_tmpIsDefault,_tmpOrder,_tmpCreatedAt,_tmpUpdatedAt);
        final ArrayList<CoverGalleryImage> _tmpImagesCollection;
        _tmpImagesCollection = _collectionImages.get(_stmt.getLong(0));
        _result = new CoverGalleryGroupWithImages(_tmpGroup,_tmpImagesCollection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public Flow<List<CoverGalleryGroupWithImages>> flowGroupsWithImages() {
    // The flow watches both tables, because each emitted list combines groups with their images. A
    // change to either table triggers a new query. The first flag runs each query inside a
    // transaction.
    return FlowUtil.createFlow(__db, true, new String[] {"cover_gallery_images",
        "cover_gallery_groups"}, new CoverGalleryDaoAction(this, 1));
  }

  @Override
  public Flow<List<CoverGalleryGroupWithImages>> flowGroupsWithImages(final String query) {
    // The search text is fixed for the life of this flow. Searching for different text needs a new
    // flow.
    return FlowUtil.createFlow(__db, true, new String[] {"cover_gallery_images",
        "cover_gallery_groups"}, _connection -> access$searchGroupsWithImagesTask(this, query, _connection));
  }

  @Override
  public List<CoverGalleryGroup> getAllGroups() {
    // Blocks the calling thread until the read-only query returns, then casts the raw List to the
    // declared type.
    return (List)DBUtil.performBlocking(__db, true, false, _connection -> access$queryAllGroupsQuery(_connection));
  }

  @Override
  public List<CoverGalleryImage> getAllImages() {
    // Blocking read of every image, sorted by group, then order, then id.
    return (List)DBUtil.performBlocking(__db, true, false, _connection -> access$queryAllImagesQuery(_connection));
  }

  @Override
  public Flow<CoverGalleryGroupWithImages> flowGroupWithImages(final long groupId) {
    // The flow re-queries when either table changes. The selector given to CoverGalleryIdAction is
    // 1 here, where setDefaultGroup uses 0.
    return FlowUtil.createFlow(__db, true, new String[] {"cover_gallery_images",
        "cover_gallery_groups"}, new CoverGalleryIdAction(this, groupId, 1));
  }

  @Override
  public CoverGalleryGroupWithImages getDefaultGroupWithImages() {
    // The flags ask for a read-only connection inside a transaction. The two group passes and the
    // image fetch therefore read the same state.
    return (CoverGalleryGroupWithImages)DBUtil.performBlocking(__db, true, true, new CoverGalleryDaoAction(this, 0));
  }

  // Fills each group's list in the map with the images whose groupId matches its key.
  private void __fetchRelationshipcoverGalleryImagesAsioLegadoAppDataEntitiesCoverGalleryImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<CoverGalleryImage>> _map) {
    // With no keys there is nothing to fetch, so no statement is prepared.
    if (_map.isEmpty()) {
      return;
    }
    // 999 is SQLite's long-standing default limit on bound parameters per statement. Larger maps
    // are fetched in batches, and each batch re-enters this method through
    // access$fetchRelationshipTask.
    if (_map.size() > 999) {
      // Large key sets are split and fetched recursively.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpMap -> access$fetchRelationshipTask(this, _connection, _tmpMap));
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The column list is fixed, so the loop below reads the image fields by position 0 to 4.
    _stringBuilder.append("SELECT `id`,`groupId`,`path`,`order`,`createdAt` FROM `cover_gallery_images` WHERE `groupId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key. For example, 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in map order, starting at index 1, so placeholder i + 1 receives keyAt(i).
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // The groupId position is looked up by name to find each row's owning list. A value of -1
      // means the column is missing, and the early return still closes the statement through
      // finally.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "groupId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        // A row is added only when its groupId is a key in the map. Any other row is skipped.
        final ArrayList<CoverGalleryImage> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpId;
          _tmpId = _stmt.getLong(0);
          final long _tmpGroupId;
          _tmpGroupId = _stmt.getLong(1);
          final String _tmpPath;
          _tmpPath = _stmt.getText(2);
          final int _tmpOrder;
          _tmpOrder = (int) (_stmt.getLong(3));
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(4);
          // Images are appended in the order rows come back. This SQL has no ORDER BY, so it does
          // not fix the order inside each list.
          _tmpRelation.add(new CoverGalleryImage(_tmpId,_tmpGroupId,_tmpPath,_tmpOrder,_tmpCreatedAt));
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
