/*
 * Supplies the calling thread's ThreadLocalRandom and a random delay from 30 to 39 inclusive.
 */
package app.random

import app.random.base.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : RandomBase() {
    override fun randomDelay(): Int {
      return ThreadLocalRandom.current().nextInt(30, 40)
    }
    override fun getRandom(): Random {
      return ThreadLocalRandom.current()
    }
}
