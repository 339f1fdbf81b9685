/*
 * Base for named tasks that report a next delay in nanoseconds and hold their queue and scheduled
 * time.
 */
package app.taskrunner

abstract class
Task2(
  val name: String,
  val daemon: Boolean
) {
  abstract fun nextDelayNanos(): Long
  var queue: TaskQueue? = null
  var nextExecuteNanos: Long = -1L
  override fun toString(): String {
    return name
  }
}
