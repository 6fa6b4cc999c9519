package app.lifecycle2

import java.util.concurrent.Executor
import sdk.core.common.ads.CountdownObserver

class ExecutorAdapter(val delegate: CountdownObserver) : Executor {

  override fun execute(command: Runnable) {
    delegate.post(command)
  }

}
