/*
 * Builds a TaskScheduler from nine injected providers. Each call to get() asks every provider for
 * one value, in the order the fields are declared, and passes them straight to the TaskScheduler
 * constructor, so every call yields a new scheduler. Whether those nine inputs are shared between
 * schedulers depends on the providers, which are stored exactly as given.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ComponentFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<BackendRegistry> registryProvider;
    public final Provider<Cleaner> cleanerProvider;
    public final Provider<WorkScheduler> schedulerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<TaskRunner> taskRunnerProvider;
    public final Provider<Clock2> clockProvider;
    public final Provider<Clock2> secondClockProvider;
    public final Provider<DroppedEventLogger> loggerProvider;

    /**
     * Providers are stored without null checks, so a null one fails only later, with a
     * NullPointerException inside get().
     */
    public ComponentFactory(Provider<Context> contextProvider, Provider<BackendRegistry> registryProvider, Provider<Cleaner> cleanerProvider, Provider<WorkScheduler> schedulerProvider, Provider<Executor> executorProvider, Provider<TaskRunner> taskRunnerProvider, Provider<Clock2> clockProvider, Provider<Clock2> secondClockProvider, Provider<DroppedEventLogger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.registryProvider = registryProvider;
        this.cleanerProvider = cleanerProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.clockProvider = clockProvider;
        this.secondClockProvider = secondClockProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        BackendRegistry registry = this.registryProvider.get();
        Cleaner cleaner = this.cleanerProvider.get();
        WorkScheduler scheduler = this.schedulerProvider.get();
        Executor executor = this.executorProvider.get();
        TaskRunner taskRunner = this.taskRunnerProvider.get();
        // The two Clock2 values share a type, so the compiler cannot catch them being swapped;
        // clockProvider must feed the seventh constructor argument and secondClockProvider the
        // eighth.
        Clock2 clock = this.clockProvider.get();
        Clock2 secondClock = this.secondClockProvider.get();
        DroppedEventLogger logger = this.loggerProvider.get();
        return new TaskScheduler(context, registry, cleaner, scheduler, executor, taskRunner, clock, secondClock, logger);
    }
}
