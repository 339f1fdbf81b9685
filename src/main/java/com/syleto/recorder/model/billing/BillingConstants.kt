/*
 * Has no members, and its private constructor blocks instances outside the class.
 */
package com.syleto.recorder.model.billing

class BillingConstants private constructor()
