package com.syleto.recorder.model.model

import java.util.ArrayList

/**
 * Fixes ArrayList<Boolean> as the superclass type argument in this class's signature.
 */
class BooleanListToken : cb.a_2<ArrayList<Boolean>>()
