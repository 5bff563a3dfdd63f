/*
 * Moves the schema from version 72 to 73 by adding the nullable column wordCount to chapters.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_72_73_Impl extends Migration {
  public AppDatabase_AutoMigration_72_73_Impl() {
    super(72, 73);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // The column is TEXT, not INTEGER, and existing chapters hold NULL in it.
    SQLite.execSQL(connection, "ALTER TABLE `chapters` ADD COLUMN `wordCount` TEXT DEFAULT NULL");
  }
}
