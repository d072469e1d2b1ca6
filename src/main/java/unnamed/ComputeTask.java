/*
 * Defers one of two calls on the owner's store for a request until compute runs: mode 0 asks
 * hasPending, any other mode calls loadPending, and the result comes back as an Object.
 */
package unnamed;

public final class ComputeTask implements TaskRunner.Work {

   public final int mode;
   public final TaskScheduler owner;
   public final TaskRequest request;

   public ComputeTask(TaskScheduler task, TaskRequest taskRequest, int mode) {
      this.mode = mode;
      this.owner = task;
      this.request = taskRequest;
   }

   @Override
   public final Object compute() {
      switch (this.mode) {
         case 0:
            TaskScheduler task = this.owner;
            TaskRequest taskRequest = this.request;
            return task.store.hasPending(taskRequest);
         default:
            TaskScheduler task2 = this.owner;
            TaskRequest taskRequest2 = this.request;
            return task2.store.loadPending(taskRequest2);
      }
   }
}
