/*
 * Holds the settings used to build a Room database, exposed as JVM fields: context, name, helper
 * factory, migrations, callbacks, journal mode, executors and migration flags. Some constructor
 * arguments are not stored, and the fields of the same name keep fixed defaults.
 * isMigrationRequired combines the downgrade flag, the multi-instance flag and the set of skipped
 * start versions to answer whether a version change needs a migration.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.room.RoomDatabase

import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.Executor

// The intent, asset path, file and stream arguments are accepted but not kept.
@Suppress("unused", "UNUSED_PARAMETER")
public open class DatabaseConfiguration @SuppressLint("LambdaLast") constructor(
    @JvmField
    public val context: Context,

    @JvmField
    public val name: String?,

    @JvmField
    public val sqliteOpenHelperFactory: OpenHelper.Factory?,

    @JvmField
    public val migrationContainer: RoomDatabase.MigrationContainer,

    @JvmField
    public val callbacks: MutableList<RoomDatabase.Callback>?,

    @JvmField
    public val allowMainThreadQueries: Boolean,

    @JvmField
    public val journalMode: RoomDatabase.JournalMode,

    @JvmField
    public val queryExecutor: Executor?,

    @JvmField
    public val transactionExecutor: Executor?,

    multiInstanceInvalidationServiceIntent: Intent?,

    @JvmField
    public val multiInstanceInvalidation: Boolean,

    @JvmField
    public val allowDestructiveMigrationOnDowngrade: Boolean,

    @JvmField
    public val migrationNotRequiredFrom: Set<Int>?,

    copyFromAssetPath: String?,

    copyFromFile: File?,

    copyFromInputStream: Callable<InputStream>?,

    @JvmField
    public val typeConverters: List<Any>,

    @JvmField
    public val autoMigrationSpecs: List<Any>
) {
    @JvmField
    public val multiInstanceInvalidationServiceIntent: Intent? = null

    @JvmField
    public val copyFromInputStream: Callable<InputStream>? = null

    /**
     * Every instance reports false here, whatever the constructor receives.
     */
    @JvmField
    public val isEphemeral: Boolean = false

    /**
     * Whether a migration is needed to go from [fromVersion] to [toVersion].
     *
     * @param fromVersion The database version before migration.
     * @param toVersion The database version after migration.
     */
    open fun isMigrationRequired(fromVersion: Int, toVersion: Int): Boolean =
        when {
            // The downgrade case is checked first, so a downgrade with destructive migration
            // allowed never needs a migration, even when multi-instance invalidation is on; for
            // example, from 3 to 2 returns false.
            fromVersion > toVersion && allowDestructiveMigrationOnDowngrade -> false
            // With multi-instance invalidation on, a migration is needed unless fromVersion is in
            // the skip set: from 1 to 2 with the set {1} gives false, and with a null set gives
            // true. With it off, the else branch returns false for any versions.
            multiInstanceInvalidation ->
                migrationNotRequiredFrom == null || !migrationNotRequiredFrom.contains(fromVersion)
            else -> false
        }
}
