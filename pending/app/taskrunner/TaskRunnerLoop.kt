/*
 * Worker loop that takes the next task from the runner and runs it, returning once the runner has
 * none left. Each task must already have a queue, because it is read with a non-null assertion.
 * With FINE logging on, each run is timed with the backend clock and its start and end are logged.
 */
package app.taskrunner

import app.taskrunner.log.TaskLogger
import java.util.logging.Level

class TaskRunnerLoop(val taskRunner: TaskRunner) : Runnable {
  override fun run() {
    while (true){
     // The runner's lock is held only while choosing the task, not while it runs.
     val task = synchronized(taskRunner) {
        taskRunner.nextTask()
      } ?: return
      val queue = task.queue!!
      var t = -1L
      // Read once per task, so a finish or failure line is written only when a start line was.
      val loggingEnabled = TaskRunner.logger.isLoggable(Level.FINE)
      if (loggingEnabled) {
        t = queue.taskRunner.backend.nanoTime()
        TaskLogger.log(task, queue, "starting")
      }
      try {
        taskRunner.runTask(task)
      } catch (e: Throwable) {
        // Start a replacement loop before the failure propagates.
        try {
          taskRunner.backend.execute(this)
          throw e
        } finally {
          if (loggingEnabled) {
            TaskLogger.log(task, queue, "failed a run in " + TaskLogger.formatDuration(queue.taskRunner.backend.nanoTime() - t))
          }
        }
      }
      if (loggingEnabled) {
        TaskLogger.log(task, queue, "finished run in " + TaskLogger.formatDuration(queue.taskRunner.backend.nanoTime() - t))
      }
    }
  }
}
