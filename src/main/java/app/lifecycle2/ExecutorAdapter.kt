/*
 * Lets a reactive scheduler act as a plain executor: each command is scheduled directly, without
 * delay, on the wrapped scheduler.
 */
package app.lifecycle2

import java.util.concurrent.Executor
import io.reactivex.rxjava3.core.Scheduler

class ExecutorAdapter(val delegate: Scheduler) : Executor {

  override fun execute(command: Runnable) {
    delegate.scheduleDirect(command)
  }

}
