/*
 * Upgrades the Room schema from version 46 to 47 by adding one required integer column to the
 * replace_rules table.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_46_47_Impl extends Migration {
  public AppDatabase_AutoMigration_46_47_Impl() {
    super(46, 47);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // SQLite will not add a NOT NULL column without a non-null default, so the column carries 3000
    // and every existing rule row receives that value.
    SQLite.execSQL(connection, "ALTER TABLE `replace_rules` ADD COLUMN `timeoutMillisecond` INTEGER NOT NULL DEFAULT 3000");
  }
}
