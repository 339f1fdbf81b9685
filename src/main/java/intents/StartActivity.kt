package intents

import android.content.Context
import android.content.Intent
import com.syleto.recorder.model.extension.putExtras

/** Starts activity T with the given extras. */
inline fun <reified T> Context.startActivity(vararg params: Pair<String, Any?>) {
    startActivity(Intent(this, T::class.java).putExtras(*params))
}
