/*
 * A provider that builds one of two scheduling objects from four other providers, chosen by
 * switchId. With 0 it reads a Context, a Cleaner, a SchedulerConfig and a SchedulingClock, and
 * builds a PlatformJobScheduler from the first three. With any other id it reads an Executor, a
 * Cleaner, a WorkScheduler and a TaskRunner, and builds an UploadWorkInitializer from all four.
 * Each get call asks the providers again and returns a new object.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.concurrent.Executor;

public final class SchedulingFactory implements ValueProvider {
    public final int switchId;
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<Cleaner> clockProvider;
    public final ValueProvider<SchedulerConfig> configProvider;
    public final ValueProvider<SchedulingClock> guardProvider;

    /**
     * Both constructor paths store the same four providers. The parameters are raw types, so for
     * non-zero ids the fields hold Executor, Cleaner, WorkScheduler and TaskRunner providers
     * whatever their declared type arguments say.
     */
    public SchedulingFactory(ValueProvider contextProvider, ValueProvider clockProvider, ValueProvider configProvider, ValueProvider guardProvider, int length) {
        this.switchId = length;

        if (this.switchId != 1) {
            this.contextProvider = contextProvider;
            this.clockProvider = clockProvider;
            this.configProvider = configProvider;
            this.guardProvider = guardProvider;
            return;
        }

        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public Object get() {

        switch(this.switchId) {
            case 0: {

                ValueProvider contextProvider = this.contextProvider;

                // The providers are called in field order (context, clock, config, guard), so any
                // effects they have happen in that sequence.
                Context context = (Context) contextProvider.get();
                ValueProvider clockProvider = this.clockProvider;

                Context context2 = context;

                Cleaner cleaner = (Cleaner) clockProvider.get();
                ValueProvider configProvider = this.configProvider;

                Cleaner cleaner2 = cleaner;

                SchedulerConfig schedulerConfig = (SchedulerConfig) configProvider.get();
                ValueProvider guardProvider = this.guardProvider;

                SchedulerConfig schedulerConfig2 = schedulerConfig;

                SchedulingClock clock = (SchedulingClock) guardProvider.get();

                return new PlatformJobScheduler(context2, cleaner2, schedulerConfig2);

            }

            default: {

                ValueProvider contextProvider2 = this.contextProvider;


                // For a non-zero id, the first provider must return an Executor; any other type
                // throws ClassCastException at this cast.
                Executor executor = (Executor) contextProvider2.get();

                ValueProvider clockProvider2 = this.clockProvider;

                Executor executor2 = executor;

                Cleaner cleaner3 = (Cleaner) clockProvider2.get();

                ValueProvider configProvider2 = this.configProvider;

                Cleaner cleaner4 = cleaner3;

                WorkScheduler workScheduler = (WorkScheduler) configProvider2.get();

                ValueProvider guardProvider2 = this.guardProvider;


                WorkScheduler workScheduler2 = workScheduler;

                TaskRunner taskRunner = (TaskRunner) guardProvider2.get();

                // The four values are passed in the order they were fetched.
                return new UploadWorkInitializer(executor2, cleaner4, workScheduler2, taskRunner);

            }
        }

    }
}
