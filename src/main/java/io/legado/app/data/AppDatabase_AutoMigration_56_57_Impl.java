/*
 * Moves the schema from version 56 to 57 by adding the nullable text column injectJs to
 * rssSources.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_56_57_Impl extends Migration {
  public AppDatabase_AutoMigration_56_57_Impl() {
    super(56, 57);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Existing RSS source rows hold NULL in this column until a value is written.
    SQLite.execSQL(connection, "ALTER TABLE `rssSources` ADD COLUMN `injectJs` TEXT DEFAULT NULL");
  }
}
