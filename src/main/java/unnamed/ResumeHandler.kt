/*
 * A job node that acts on its target by kind when invoked. Kind 0 calls an action listener, kind 1
 * passes the throwable to a lambda, kind 2 resumes an awaiting continuation with the job's
 * outcome, and any other kind resumes a continuation with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

class ResumeHandler : JobChildNode {
  val kind: Int
  val target: Any?

  override fun invoke(it: Any?) {
    onException(it as Throwable)
  }

  override fun onException(e: Throwable) {
    when (kind) {
      0 -> (target as ActionListener).onAction()
      1 -> (target as Function1<Throwable, Unit>).invoke(e)
      2 -> {
        val h = job.state
        // A failed job resumes the waiter with its cause; any other state is unboxed into a
        // success value.
        if (h is FailedState) {
          val cause = h.cause
          (target as AwaitContinuation<Any?>).resumeWith(Result.failure(cause))
        } else {
          val any = JobStates.unboxState(h)
          val l2 = target as AwaitContinuation<Any?>
          l2.resumeWith(Result.success(any))
        }
      }
      else -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))
    }
  }

  constructor(lambda: Function1<Throwable, Unit>) : super() {
    kind = 1
    target = lambda
  }

  constructor(cont: AwaitContinuation<*>) : super() {
    kind = 2
    target = cont
  }

  constructor(param: Continuation<*>) : super() {
    kind = 3
    target = param
  }
}
