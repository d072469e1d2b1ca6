package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database's auto-migration from version 1 to 2: version 2 adds the scene_msg table (scores of
 * read-aloud fragments); session and session_record are unchanged.
 */
public final class AppMigration extends Migration {
  public AppMigration() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `scene_msg` (`id` TEXT NOT NULL, `accuracy` REAL NOT NULL, `fluency` REAL NOT NULL, `integrity` REAL NOT NULL, PRIMARY KEY(`id`))");
  }
}
