/*
 * Moves the schema from version 52 to 53 by adding two nullable columns to book_sources: an
 * integer and a text column.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_52_53_Impl extends Migration {
  public AppDatabase_AutoMigration_52_53_Impl() {
    super(52, 53);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Unlike the 0 default used for enabledCookieJar, this integer starts as NULL on existing
    // rows, so readers see NULL rather than 0.
    SQLite.execSQL(connection, "ALTER TABLE `book_sources` ADD COLUMN `enabledReview` INTEGER DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `book_sources` ADD COLUMN `ruleReview` TEXT DEFAULT NULL");
  }
}
