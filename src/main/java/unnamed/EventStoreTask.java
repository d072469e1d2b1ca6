/*
 * Callback for an event store whose behavior is chosen by type, which is fixed at construction.
 * Type 0, and any type other than 1, walks a cursor of count and transport-name rows and records
 * each row as dropped: type 0 uses MESSAGE_TOO_OLD and the others use MAX_RETRIES_REACHED. Type 1
 * takes a database, deletes every dropped-event record and stamps the last metrics upload time
 * from the store's clock. Every branch returns null.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.Objects;

public final class EventStoreTask implements DatabaseSupport.CursorMapper {
    public final int type;
    public final DatabaseSupport store;

    /**
     * The second parameter, named length, only selects the branch that apply takes.
     */
    public EventStoreTask(DatabaseSupport store, int length) {
        this.type = length;
        this.store = store;
    }

    @Override
    public final Object apply(Object object) {

        // Type 1 still reaches its own case even though default is written above it; any value
        // other than 0 or 1 falls through to default.
        switch(this.type) {

            case 0: {
                DatabaseSupport support = this.store;

                DatabaseSupport store = support;

                Cursor cursor = (Cursor) object;
                DatabaseSupport store2 = store;
                Objects.requireNonNull(store2);
                // moveToNext starts before the first row, so an empty cursor records nothing.
                while (cursor.moveToNext()) {
                    // Column 0 is read as a count and column 1 as a transport name. The
                    // MultiTaskRunner kind 3 query supplies them in that order: COUNT(*), then
                    // transport_name.
                    int anInt = cursor.getInt(0);
                    String transportName = cursor.getString(1);
                    store2.recordDropped(anInt, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
                }
                return null;
            }

            default: {

                DatabaseSupport support2 = this.store;

                DatabaseSupport store3 = support2;

                Cursor cursor = (Cursor) object;

                DatabaseSupport store4 = store3;

                Cursor cursor2 = cursor;
                Objects.requireNonNull(store4);
                while (cursor2.moveToNext()) {
                    int anInt2 = cursor2.getInt(0);
                    String transportName2 = cursor2.getString(1);
                    store4.recordDropped(anInt2, LogEventDropped.Reason.MAX_RETRIES_REACHED, transportName2);
                }
                return null;
            }

            case 1: {

                DatabaseSupport support3 = this.store;

                DatabaseSupport store5 = support3;

                SQLiteDatabase database = (SQLiteDatabase) object;

                DatabaseSupport store6 = store5;

                SQLiteDatabase database2 = database;
                Objects.requireNonNull(store6);
                // The delete runs before the timestamp update, so the dropped records start from
                // empty as of the recorded upload time.
                database2.compileStatement("DELETE FROM log_event_dropped").execute();
                // The current time is placed into the SQL text as a number, not bound as a
                // parameter.
                database2.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store6.clock.getCurrentTime()).execute();
                return null;
            }
        }

    }
}
