/*
 * Moves the schema from version 57 to 58 by adding a required integer column, bookSort, to
 * book_groups.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_57_58_Impl extends Migration {
  public AppDatabase_AutoMigration_57_58_Impl() {
    super(57, 58);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Because the column is NOT NULL, SQLite requires a non-null default, so every existing group
    // gets -1.
    SQLite.execSQL(connection, "ALTER TABLE `book_groups` ADD COLUMN `bookSort` INTEGER NOT NULL DEFAULT -1");
  }
}
