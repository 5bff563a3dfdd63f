package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_55_56_Impl extends Migration {
  // Bridges the Room schema from version 55 to 56 without running any statement, so an upgrade
  // crossing that step still has a migration to follow.
  public AppDatabase_AutoMigration_55_56_Impl() {
    super(55, 56);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Nothing to do in this migration.
  }
}
