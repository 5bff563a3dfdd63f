/*
 * Moves the schema from version 65 to 66 by adding the nullable text column jsLib to httpTTS.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_65_66_Impl extends Migration {
  public AppDatabase_AutoMigration_65_66_Impl() {
    super(65, 66);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Existing rows read NULL in this column until a value is written for them.
    SQLite.execSQL(connection, "ALTER TABLE `httpTTS` ADD COLUMN `jsLib` TEXT DEFAULT NULL");
  }
}
