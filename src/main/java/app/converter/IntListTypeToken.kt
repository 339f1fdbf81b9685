package app.converter

import typetoken.TypeTokenCache
import java.util.ArrayList

/*
 * Getting the TypeToken of "ArrayList<int>"
 */
class IntListTypeToken : TypeTokenCache<ArrayList<Int>>()
