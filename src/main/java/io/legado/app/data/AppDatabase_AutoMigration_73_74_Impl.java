/*
 * Moves the schema from version 73 to 74 by adding two nullable columns to rssReadRecords: a text
 * title and an integer readTime.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_73_74_Impl extends Migration {
  public AppDatabase_AutoMigration_73_74_Impl() {
    super(73, 74);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Both columns default to NULL, so records saved before the upgrade carry no title or read
    // time.
    SQLite.execSQL(connection, "ALTER TABLE `rssReadRecords` ADD COLUMN `title` TEXT DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `rssReadRecords` ADD COLUMN `readTime` INTEGER DEFAULT NULL");
  }
}
