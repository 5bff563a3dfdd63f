/*
 * Moves the schema from version 49 to 50 by adding a nullable text column, variableComment, to
 * book_sources and rssSources.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_49_50_Impl extends Migration {
  public AppDatabase_AutoMigration_49_50_Impl() {
    super(49, 50);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Existing rows read NULL in the new column, so code that reads migrated rows must handle a
    // missing value.
    SQLite.execSQL(connection, "ALTER TABLE `book_sources` ADD COLUMN `variableComment` TEXT DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `rssSources` ADD COLUMN `variableComment` TEXT DEFAULT NULL");
  }
}
