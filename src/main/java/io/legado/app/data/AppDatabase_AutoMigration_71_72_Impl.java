/*
 * Moves the schema from version 71 to 72 by adding a required text column named group to
 * rssArticles and rssStars.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_71_72_Impl extends Migration {
  public AppDatabase_AutoMigration_71_72_Impl() {
    super(71, 72);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // The name group is an SQL keyword, so the backticks are needed. Existing rows in both tables
    // get the same fixed, non-empty default text.
    SQLite.execSQL(connection, "ALTER TABLE `rssArticles` ADD COLUMN `group` TEXT NOT NULL DEFAULT '默认分组'");
    SQLite.execSQL(connection, "ALTER TABLE `rssStars` ADD COLUMN `group` TEXT NOT NULL DEFAULT '默认分组'");
  }
}
