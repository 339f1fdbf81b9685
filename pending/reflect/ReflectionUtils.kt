package reflect

import android.net.Uri
import android.view.InputEvent
import androidx.emoji2.text.r_2
import com.google.android.gms.internal.ads.al0
import com.google.android.gms.internal.ads.ky0
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Reflection helpers guarded by [safety.CrashGuard], together with suspending
 * operations on URIs and input events that subclasses implement.
 */
abstract class ReflectionUtils : base.BaseContract {
    companion object {
        @JvmField
        var cacheGeneration: Int = 0

        @JvmField
        var logger: codec.CodecSettings? = null

        @JvmField
        val EMPTY_METHODS = emptyArray<model.Element>()

        @JvmField
        val classLookup = ky0(28)

        @JvmField
        val methodLookup = al0(16)

        @JvmField
        val dispatcher = dispatch.Dispatcher(2)

        /**
         * Marker object named "NULL".
         */
        @JvmField
        val NULL_MARKER = r_2("NULL", 3)

        @JvmField
        val codecs: Array<codec.Codec> = arrayOf(
            helpers.AnalyticsHelper(27),
            com.facebook.i_2(27),
            helpers.AnalyticsHelper(28),
            com.facebook.i_2(28))

        /**
         * Loads the class named [className].
         *
         * @param className The fully qualified name of the class to load.
         * @return The [Class] object associated with the given [className], or `null` if the class cannot be found.
         */
        @JvmStatic
        fun loadClass(className: String): Class<*>? {
            // While CrashGuard reports this class as crashing, every helper returns null before
            // touching reflection.
            if (safety.CrashGuard.isCrashing(ReflectionUtils::class.java)) {
                return null
            }

            return try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                null
            } catch (t: Throwable) {
                safety.CrashGuard.handleThrowable(ReflectionUtils::class.java, t)
                null
            }
        }

        /**
         * Finds a declared method within a [javaClass][Class] by its [methodName] and the
         * types of its [parameterTypes].
         *
         * This method will return the declared method with the specified name and
         * parameter types, if one exists. Otherwise, it returns null.
         *
         * @param javaClass The Java class that contains the method.
         * @param methodName The name of the method to find.
         * @param parameterTypes The parameter types of the method to find.
         *
         * @return The found method, or null if no such method exists.
         */
        @JvmStatic
        fun findDeclaredMethod(
            javaClass: Class<*>?,
            methodName: String,
            vararg parameterTypes: Class<*>
        ): Method? {
            if (safety.CrashGuard.isCrashing(ReflectionUtils::class.java)) {
                return null
            }

            // A null javaClass fails the !! check; that NullPointerException is reported to
            // CrashGuard and null is returned.
            return try {
                // getDeclaredMethod finds any visibility declared on this class itself, but not
                // inherited methods.
                javaClass!!.getDeclaredMethod(methodName, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                null
            } catch (t: Throwable) {
                safety.CrashGuard.handleThrowable(ReflectionUtils::class.java, t)
                null
            }
        }

        /**
         * Finds a public method in the given [javaClass] by its [methodName] and [parameterTypes].
         *
         * @param javaClass The [Class] to search for the method in.
         * @param methodName The name of the method to find.
         * @param parameterTypes The [Class] types of the method's parameters.
         *
         * @return The public method of the given [javaClass] by its [methodName] and [parameterTypes], or null.
         * @see findDeclaredMethod
         * @see Method
         */
        @JvmStatic
        fun findPublicMethod(
            javaClass: Class<*>?,
            methodName: String,
            vararg parameterTypes: Class<*>
        ): Method? {
            if (safety.CrashGuard.isCrashing(ReflectionUtils::class.java)) {
                return null
            }

            return try {
                // getMethod finds only public methods, including inherited ones, unlike
                // findDeclaredMethod.
                javaClass!!.getMethod(methodName, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                null
            } catch (t: Throwable) {
                safety.CrashGuard.handleThrowable(ReflectionUtils::class.java, t)
                null
            }
        }

        /**
         * Invokes the given [method] on the given [instance] with the given [args].
         * A non-null [instance] is first cast to [expectedReceiverType].
         */
        @JvmStatic
        fun invokeSafely(
            method: Method?,
            expectedReceiverType: Class<*>?,
            instance: Any?,
            vararg args: Any?
        ): Any? {
            if (safety.CrashGuard.isCrashing(ReflectionUtils::class.java)) {
                return null
            }
            return try {
                expectedReceiverType!!
                method!!
                // A null instance goes through uncast, so static methods can be invoked with a
                // null receiver.
                val receiver = if (instance != null) {
                    // Throws ClassCastException if instance is not of expectedReceiverType; that
                    // is reported to CrashGuard.
                    expectedReceiverType.cast(instance)
                } else {
                    instance
                }
                method.invoke(receiver, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            } catch (t: Throwable) {
                safety.CrashGuard.handleThrowable(ReflectionUtils::class.java, t)
                null
            }
        }
    }

    /**
     * Suspending operation implemented by subclasses.
     */
    abstract suspend fun handleResult(): Any?

    /**
     * Handles the given input event for the given URI.
     * @param uri the URI associated with the event
     * @param event the input event to handle
     */
    abstract suspend fun handleInputEvent(uri: Uri, event: InputEvent): Any?

    /**
     * Handles the given URI.
     * @param uri the URI to handle
     */
    abstract suspend fun handleUri(uri: Uri): Any?
}
