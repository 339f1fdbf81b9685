/*
 * A Gson TypeToken subclass that carries the full ArrayList<Boolean> type for deserialization.
 */
package com.syleto.recorder.model.model

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class BooleanListToken : TypeToken<ArrayList<Boolean>>()
