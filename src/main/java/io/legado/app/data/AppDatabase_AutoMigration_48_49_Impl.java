/*
 * Moves the schema from version 48 to 49 by adding the same integer column, enabledCookieJar, with
 * a default of 0, to three tables.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_48_49_Impl extends Migration {
  public AppDatabase_AutoMigration_48_49_Impl() {
    super(48, 49);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // The DEFAULT also fills rows already present, so existing entries in all three tables read 0
    // rather than NULL. The column is not NOT NULL, so it can still hold NULL later.
    SQLite.execSQL(connection, "ALTER TABLE `book_sources` ADD COLUMN `enabledCookieJar` INTEGER DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `rssSources` ADD COLUMN `enabledCookieJar` INTEGER DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `httpTTS` ADD COLUMN `enabledCookieJar` INTEGER DEFAULT 0");
  }
}
