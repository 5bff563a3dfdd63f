/*
 * Moves the schema from version 67 to 68 by adding the nullable text column excludeScope to
 * replace_rules.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_67_68_Impl extends Migration {
  public AppDatabase_AutoMigration_67_68_Impl() {
    super(67, 68);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Existing rules hold NULL in this column after the upgrade.
    SQLite.execSQL(connection, "ALTER TABLE `replace_rules` ADD COLUMN `excludeScope` TEXT DEFAULT NULL");
  }
}
