/*
 * Moves the schema from version 51 to 52 by adding one nullable text column, example, to
 * txtTocRules.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_51_52_Impl extends Migration {
  public AppDatabase_AutoMigration_51_52_Impl() {
    super(51, 52);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Rows already in the table get NULL, the same as for a column with no default.
    SQLite.execSQL(connection, "ALTER TABLE `txtTocRules` ADD COLUMN `example` TEXT DEFAULT NULL");
  }
}
