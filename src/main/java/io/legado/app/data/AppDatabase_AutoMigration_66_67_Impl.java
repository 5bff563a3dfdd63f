/*
 * Moves the schema from version 66 to 67 by adding three columns to searchBooks: one nullable text
 * column and two required integer columns.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_66_67_Impl extends Migration {
  public AppDatabase_AutoMigration_66_67_Impl() {
    super(66, 67);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `searchBooks` ADD COLUMN `chapterWordCountText` TEXT DEFAULT NULL");
    // SQLite refuses to add a NOT NULL column without a non-null default, so both integer columns
    // carry -1, and every existing row receives that value.
    SQLite.execSQL(connection, "ALTER TABLE `searchBooks` ADD COLUMN `chapterWordCount` INTEGER NOT NULL DEFAULT -1");
    SQLite.execSQL(connection, "ALTER TABLE `searchBooks` ADD COLUMN `respondTime` INTEGER NOT NULL DEFAULT -1");
  }
}
