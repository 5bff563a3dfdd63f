/*
 * Moves the schema from version 69 to 70 by adding the nullable text column
 * shouldOverrideUrlLoading to rssSources.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_69_70_Impl extends Migration {
  public AppDatabase_AutoMigration_69_70_Impl() {
    super(69, 70);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Existing rows read NULL in this column until a value is saved for them.
    SQLite.execSQL(connection, "ALTER TABLE `rssSources` ADD COLUMN `shouldOverrideUrlLoading` TEXT DEFAULT NULL");
  }
}
