package app.converter

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/*
 * Getting the TypeToken of "ArrayList<int>"
 */
class IntListTypeToken : TypeToken<ArrayList<Int>>()
