/*
 * One class serves several callback roles, picked by the constructor, which stores a kind from 0
 * to 4, a long value and a target object. run with a MediaSessionImpl uses a MediaItem target, run
 * with an IMediaSession uses a controller target, and shouldEvictSample uses a Clock target. apply
 * switches on kind between an event cleanup (kind 3) and a transport-context upsert (default). The
 * casts on target only line up for the method that matches the constructor used.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

import java.util.Deque;
import java.util.Objects;

public final class MultiTaskRunner implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask, DatabaseSupport.CursorMapper {
    public final int kind;
    public final long value;
    public final Object target;

    /**
     * Kind 0: the value and clock feed the sample eviction test.
     */
    public MultiTaskRunner(long value, Clock clock) {
        this.kind = 0;
        this.value = value;
        this.target = clock;
    }

    /**
     * Kind 4: the value becomes next_request_ms for the given transport context.
     */
    public MultiTaskRunner(long value, TaskRequest transportContext) {
        this.kind = 4;
        this.value = value;
        this.target = transportContext;
    }

    /**
     * Kind 3: the value is a cutoff compared against events.timestamp_ms.
     */
    public MultiTaskRunner(DatabaseSupport sql, long timestamp) {
        this.kind = 3;
        this.value = timestamp;
        this.target = sql;
    }

    /**
     * Kind 2: the value is a position passed with the item to the session helper.
     */
    public MultiTaskRunner(MediaItem item, long position) {
        this.kind = 2;
        this.target = item;
        this.value = position;
    }

    /**
     * Kind 1: the value is a position passed with the controller to the controller helper.
     */
    public MultiTaskRunner(MediaControllerImplBase controller, long position) {
        this.kind = 1;
        this.target = controller;
        this.value = position;
    }

    @Override
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        MediaItem item = (MediaItem) this.target;
        return MediaSessionStub.ۀ(item, this.value, mediaSessionImpl, controllerInfo, seq);
    }

    @Override
    public void run(IMediaSession iMediaSession, int seq) {
        MediaControllerImplBase controller = (MediaControllerImplBase) this.target;

        MediaControllerImplBase.خ(controller, this.value, iMediaSession, seq);
    }

    @Override
    public boolean shouldEvictSample(Deque deque) {
        // Forwards value and the clock, together with the sample deque, to the static eviction
        // test.
        return SlidingWeightedAverageBandwidthStatistic.א(value, (Clock) target, deque);
    }

    @Override
    public Object apply(Object object) {

        // Only kind 3 has its own case; every other kind, including 4, takes the default branch.
        int kind = this.kind;

        switch (kind) {
            case 3: {
                DatabaseSupport store = (DatabaseSupport) target;

                long l2 = value;
                SQLiteDatabase database = (SQLiteDatabase) object;
                SQLiteDatabase database2 = database;

                PayloadEncoding encoding = DatabaseSupport.encodingName;
                Objects.requireNonNull(store);
                // The cutoff is bound as a string parameter, and the count query and the delete
                // share this one array, so both apply the same cutoff.
                String[] objectArray = new String[]{String.valueOf(l2)};
                String string = "transport_name";
                // Old events are counted per transport_name before the delete, because afterwards
                // those rows are gone. EventStoreTask type 0 then records each group as dropped;
                // for example, 3 old events for transport t give one row, (3, t).
                DatabaseSupport.mapCursor(database2.rawQuery("SELECT COUNT(*), " + string + " FROM events WHERE timestamp_ms < ? GROUP BY " + string, objectArray), new EventStoreTask(store, 0));

                // SQLiteDatabase.delete returns the number of rows removed, which apply returns as
                // an Integer.
                return database2.delete("events", "timestamp_ms < ?", objectArray);

            }
            default: {
                long l = value;

                long l3 = l;
                TaskRequest transportContext = (TaskRequest) target;

                long l4 = l3;
                TaskRequest request = transportContext;
                SQLiteDatabase database = (SQLiteDatabase) object;

                TaskRequest transportContext2 = request;
                SQLiteDatabase database2 = database;
                request = transportContext2;

                PayloadEncoding encoding2 = DatabaseSupport.encodingName;
                ContentValues contentValues = new ContentValues();
                // The same ContentValues is used for the update and, if needed, the insert, so an
                // inserted row also gets next_request_ms.
                contentValues.put("next_request_ms", l4);
                // Insert the row only when no existing transport context was updated.
                if (database2.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", new String[]{transportContext2.getBackendName(), String.valueOf(PriorityMapping.getIntPriority(transportContext2.getPriority()))}) < 1) {
                    contentValues.put("backend_name", transportContext2.getBackendName());
                    // Priority goes through PriorityMapping here just as in the update's where
                    // clause, so an inserted row matches the key that the update looks for.
                    contentValues.put("priority", PriorityMapping.getIntPriority(request.getPriority()));
                    database2.insert("transport_contexts", null, contentValues);
                }
                return null;
            }
        }

    }
}
