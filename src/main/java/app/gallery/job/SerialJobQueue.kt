package app.gallery.job

import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

class SerialJobQueue {
    private var queue: Queue<Job>? = LinkedBlockingDeque()

    private var idle = true

    fun enqueue(job: Job) {
        if (queue?.isEmpty() == true && idle) {
            queue?.offer(job)
            idle = false
            // Runs queued jobs one after another on the calling thread until the queue is empty
            do {
                val next = queue?.poll()
                if (next != null) {
                    next.doJob()
                } else {
                    idle = true
                    return
                }
            } while (true)
        } else {
            queue?.offer(job)
        }
    }

    companion object
}
