package app.lifecycle2

import java.util.concurrent.Executor
import io.reactivex.rxjava3.core.Scheduler as CountdownObserver

class ExecutorAdapter(val delegate: CountdownObserver) : Executor {

  override fun execute(command: Runnable) {
    delegate.scheduleDirect(command)
  }

}
