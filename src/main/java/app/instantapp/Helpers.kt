/*
 * Gathers unrelated helpers: permission and app-op checks, instant-app and network detection,
 * system-property parsing, byte escaping, string interleaving, binary search over a line table,
 * and coroutine resume and exception reporting. Most are stateless companion functions. The
 * exception is isInstantApp, which caches its answer in appContext and instantAppCache under the
 * companion's lock. getIntSystemProperty delegates to getLongSystemProperty, so both share the
 * same parsing and range rules. The Helpers instance serves as an encoder, a lifecycle callback, a
 * map factory and a component factory, and componentId decides what create builds.
 */
package app.instantapp

import analytics.ComponentProvider
import android.app.AppOpsManager
import android.content.Context
import android.media.ImageReader
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.datastore.preferences.protobuf.ByteString
import androidx.lifecycle.LifecycleOwner
import buffers.ByteBufferIO
import compat.AppOpsCompat
import compat.PermissionCompat
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import coroutines.CancellableContinuationImpl
import coroutines.CancelledState
import coroutines.ResumableState
import coroutines.StateMarkers
import coroutines.ThreadLocalContextKt
import dispatch.CoroutineDump
import dispatch.DispatchedConstants
import dispatch.DispatchedContinuation
import dispatch.ExceptionHandlerRegistry
import dispatch.ThreadContextUtils
import errors.ThrowableUtils
import executors.ExecutorComponent
import executors.ExecutorProvider
import factory.ObjectFactory
import image.ImageReaderWrapper
import lifecycle.LifecycleCallbacks
import lifecycle.LifecycleListener
import load.EncodeOptions
import load.Encoder
import mlkit.CleanerComponent
import mlkit.CleanupMarker
import mlkit.CleanupReference
import mlkit.ConfigProvider
import mlkit.ContextProvider
import mlkit.ReferenceCleaner
import mlkit.ReferenceTracker
import app.compat.SdkVersion
import render.RenderLayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import tables.LineTable
import widget.HintProvider
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentSkipListMap

/**
 * componentId is read only by create, where 20 and 17 pick special components and any other value
 * falls back to the executor component.
 */
public class Helpers(@JvmField public final val componentId: Int) : Encoder, ObjectFactory, LifecycleCallbacks, ComponentFactory<Any>, ComponentProvider {
    public companion object {
        /**
         * Application context whose instant-app answer sits in instantAppCache; a different
         * context makes isInstantApp recompute.
         */
        @JvmField
        public var appContext: Context? = null

        @JvmField
        public var instance: Helpers? = null

        /**
         * Cached instant-app answer; null means not yet computed for appContext.
         */
        @JvmField
        public var instantAppCache: Boolean? = null

        /**
         * Throws an IllegalArgumentException with no message when the condition is false, and does
         * nothing otherwise.
         */
        @JvmStatic
        public fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Because both bounds are Ints, any value that passes the range check in
         * getLongSystemProperty fits in an Int, so toInt never truncates. The default is returned
         * without a range check.
         */
        @JvmStatic
        public fun getIntSystemProperty(
            name: String,
            defaultValue: Int,
            minValue: Int = 1,
            maxValue: Int = Int.MAX_VALUE,
        ): Int =
            getLongSystemProperty(
                name,
                defaultValue.toLong(),
                minValue.toLong(),
                maxValue.toLong(),
            ).toInt()

        /**
         * Returns height + 1 when height is 0 through 5, and 1 otherwise. For example, height 3
         * gives 4, while height 6 or -1 gives 1.
         */
        @JvmStatic
        public fun findMatchingValue(height: Int): Int {
            for (value in intArrayOf(1, 2, 3, 4, 5, 6)) {
                if ((value - 1) == height) {
                    return value
                }
            }
            return 1
        }

        // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied
        @JvmStatic
        public fun hasPermission(context: Context, permission: String): Int {
            // The caller's own pid and uid are checked. The result is -1 when the permission check
            // denies, 0 when the permission has no app op, and otherwise depends on the app-op
            // mode.
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName = context.packageName
            var result = -1
            if (context.checkPermission(permission, pid, uid) != -1) {
                val versionSdkInt = Build.VERSION.SDK_INT
                val toOpCode =
                    if (versionSdkInt >= 23) PermissionCompat.permissionToOp(permission) else null
                if (toOpCode != null) {
                    // With no package name on the context, the first package registered for the
                    // uid is used. If there is none, the result stays -1.
                    if (packageName == null) {
                        val packages =
                            context.packageManager.getPackagesForUid(uid)
                        if (packages == null || packages.size <= 0) {
                            return result
                        }
                        packageName = packages[0]
                    }
                    // uid is always the process uid, so this is true only when packageName was
                    // replaced from the package list, which happens when the context reports none.
                    val otherService =
                        !(Process.myUid() == uid && context.packageName == packageName)
                    // Starting at 1 means any branch that does not set a mode yields -2.
                    var mode = 1
                    if (otherService) {
                        if (versionSdkInt >= 23) {
                            val appOpsManager =
                                PermissionCompat.getSystemService(context, AppOpsManager::class.java)
                            mode = PermissionCompat.noteProxyOpNoThrow(appOpsManager, toOpCode, packageName)
                        }
                    } else if (versionSdkInt >= 29) {
                        val appOpsManager = AppOpsCompat.getAppOpsManager(context)
                        mode =
                            AppOpsCompat.checkOpNoThrow(appOpsManager, toOpCode, Binder.getCallingUid(), packageName)
                        if (mode == 0) {
                            mode = AppOpsCompat.checkOpNoThrow(appOpsManager, toOpCode, uid, AppOpsCompat.getOpPackageName(context))
                        }
                    } else if (versionSdkInt >= 23) {
                        val appOpsManager =
                            PermissionCompat.getSystemService(context, AppOpsManager::class.java)
                        mode = PermissionCompat.noteProxyOpNoThrow(appOpsManager, toOpCode, packageName)
                    }
                    result = if (mode == 0) {
                        0
                    } else {
                        -2
                    }
                } else {
                    result = 0
                }
            }
            return result
        }

        @JvmStatic
        public fun newImageReader(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderWrapper {
            val reader = ImageReader.newInstance(width, height, format, maxImages)
            return ImageReaderWrapper(reader)
        }

        @JvmStatic
        @Synchronized
        public fun isInstantApp(context: Context): Boolean {
            val applicationContext = context.applicationContext
            val cachedContext = appContext
            if (cachedContext != null) {
                val cached = instantAppCache
                if (cached != null && cachedContext === applicationContext) {
                    return cached
                }
            }
            instantAppCache = null
            if (SdkVersion.supportsInstantApps()) {
                instantAppCache = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    instantAppCache = true
                } catch (e: ClassNotFoundException) {
                    instantAppCache = false
                }
            }
            appContext = applicationContext
            return instantAppCache!!
        }

        /**
         * A null context counts as offline.
         */
        @JvmStatic
        public fun isNetworkConnected(context: Context?): Boolean {
            if (context == null) {
                return false
            } else {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // On API 23 and later, a missing active network or missing capabilities returns
                // false. Older versions return the legacy connected flag directly and skip the
                // transport checks.
                val capabilities = if (Build.VERSION.SDK_INT >= 23) {
                    val networkCapabilities = connectivityManager.activeNetwork ?: return false
                    connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
                } else {
                    val info = connectivityManager.activeNetworkInfo
                    return info?.isConnected ?: false
                }
                // Connected means the active network has any one of these five transport types.
                return capabilities.hasTransport(1)
                        || capabilities.hasTransport(0)
                        || capabilities.hasTransport(3)
                        || capabilities.hasTransport(4)
                        || capabilities.hasTransport(2)
            }
        }

        /**
         * Only states 1 and 2 count as final; every other value is non-final.
         */
        @JvmStatic
        public fun isFinalState(state: Int): Boolean = state == 1 || state == 2

        @JvmStatic
        public fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            // Euclidean distance through hypot in double precision, then narrowed to Float. For
            // example, (0,0) to (3,4) gives 5.0.
            return Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
        }

        @JvmStatic
        public fun escapeBytes(input: ByteString): String {
            val builder = StringBuilder(input.size())

            for (i in 0 until input.size()) {
                // byteAt returns a signed byte, so values of 128 and above become negative here.
                // The masks below keep only the low eight bits. For example, byte -1 gives 3, 7
                // and 7, written as \377, and byte 0 gives \000.
                var b = input.byteAt(i).toInt()
                when (b) {
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    else -> {
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toChar())
                        } else {
                            // Octal escape for non-printable bytes
                            builder.append('\\')
                            builder.append(((b ushr 6 and 3) + '0'.code).toChar())
                            builder.append(((b ushr 3 and 7) + '0'.code).toChar())
                            b = (b and 7) + '0'.code
                            builder.append(b.toChar())
                        }
                    }
                }
            }

            return builder.toString()
        }

        @JvmStatic
        public fun getStatusResId(status: String?): Int {
            // Null and unknown statuses get the same resource as the in-transit group. Only the
            // cancelled and completed groups map to other resources.
            return if (status == null)
                2131034207
            else {
                when (status) {
                    "IN_TRANSIT", "NEW_ORDER", "NEW_ITEM", "ARRIVED_AT_STORE", "WAITING_FOR_APPROVAL", "NOT_DELIVERED" -> 2131034207
                    "CANCELLED", "SEMI_COLLECTED", "COLLECTING", "RETURNED" -> 2131034137
                    "COMPLETED", "COLLECTED" -> 2131034976
                    "DELIVERED", "AT_CUSTOMER_ADDRESS" -> 2131034207
                    else -> 2131034207
                }
            }
        }

        @JvmStatic
        public fun lerp(a: Float, b: Float, t: Float): Float = (1.0f - t) * a + t * b

        /**
         * Alternates characters, starting with s1. s1 must be as long as s2 or exactly one longer,
         * so "ace" and "bd" give "abcde". Any other length difference throws.
         */
        @JvmStatic
        public fun interleave(s1: String, s2: String): String {
            val lengthDiff = s1.length - s2.length
            if (lengthDiff >= 0 && lengthDiff <= 1) {
                val merged = StringBuilder(s1.length + s2.length)

                for (i in s1.indices) {
                    merged.append(s1[i])
                    if (s2.length > i) {
                        merged.append(s2[i])
                    }
                }

                return merged.toString()
            } else {
                throw IllegalArgumentException("Invalid input received")
            }
        }

        @JvmStatic
        public fun applyHintText(connection: InputConnection?, outAttrs: EditorInfo, view: View) {
            // Runs only when an input connection exists and no hint was set yet, so an existing
            // hint is never overwritten.
            if (connection != null && outAttrs.hintText == null) {
                var parent = view.parent

                // Walks up the ancestors to the first HintProvider and takes its hint. The walk
                // stops, leaving the hint null, at the first parent that is not a View.
                while (parent is View) {
                    if (parent is HintProvider) {
                        val hint = (parent as HintProvider).provideHint()
                        outAttrs.hintText = hint
                        break
                    }

                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        public fun <T> dispatchResume(state: ResumableState<T>, continuation: Continuation<T>, undispatched: Boolean) {
            // The state is taken once and then split into either the exception or the successful
            // value. The continuation is resumed with the matching Result.
            var exceptionalResult: Any? = state.takeState()
            val exception = state.getExceptionalResult(exceptionalResult)
            val result = if (exception != null) Result.failure(exception) else Result.success(state.getSuccessfulResult(exceptionalResult))

            // In the undispatched path the thread-context elements for the delegate's context are
            // installed before it resumes on this thread. They are restored in finally even if
            // resumeWith throws.
            if (undispatched) {
                val dispatched = continuation as DispatchedContinuation<T>
                val delegate = dispatched.u
                val context = delegate.context
                val newValue = ThreadContextUtils.updateThreadContext(context, dispatched.w)

                val undispatchedCompletion =
                    if (newValue !== ThreadContextUtils.NO_THREAD_ELEMENTS)
                        ThreadLocalContextKt.updateUndispatchedCompletion(delegate, context, newValue)
                    else null

                try {
                    delegate.resumeWith(result)
                } finally {
                    // Restores only when no undispatched completion was created or it reports that
                    // the context should be cleared. Otherwise restoring is left to that
                    // completion.
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        ThreadContextUtils.restoreThreadContext(context, newValue)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        @JvmStatic
        public fun LineTable.binarySearchIndex(line: Int): Int {
            val searched = line + 1
            val offsets = this.offsets
            var low = 0
            var high = this.blocks.size - 1
            while (true) {
                val mid: Int
                if (low <= high) {
                    mid = (low + high) ushr 1
                    val value = offsets[mid]
                    if (value < searched) {
                        low = mid + 1
                        continue
                    } else if (value > searched) {
                        high = mid - 1
                        continue
                    }
                } else {
                    mid = -low - 1
                }
                return if (mid < 0) {
                    mid.inv()
                } else {
                    mid
                }
            }
        }

        // Reuses a continuation claimed from a dispatched continuation, else creates a new one
        @JvmStatic
        public fun <T> tryGetCancellable(continuation: Continuation<T>): CancellableContinuationImpl<T> {
            // A continuation that is not dispatched cannot be reused, so a fresh one is built with
            // mode 1.
            if (continuation !is DispatchedContinuation<*>) {
                return CancellableContinuationImpl(1, continuation)
            }
            val atomicRef = DispatchedContinuation.x
            var claimed: CancellableContinuationImpl<T>? = null
            claim@ while (true) {
                val ref = atomicRef.get(continuation)
                // An empty slot is claimed with no reusable instance, which leads to a fresh
                // continuation with mode 2 at the end.
                if (ref == null) {
                    atomicRef.set(continuation, DispatchedConstants.REUSABLE_CLAIMED)
                    break
                }

                if (ref is CancellableContinuationImpl<*>) {
                    // The compare-and-set is retried only while the slot still holds the same
                    // instance. If another thread changed it, the outer loop re-reads the slot.
                    do {
                        if (atomicRef.compareAndSet(continuation, ref, DispatchedConstants.REUSABLE_CLAIMED)) {
                            @Suppress("UNCHECKED_CAST")
                            claimed = ref as CancellableContinuationImpl<T>
                            break@claim
                        }
                    } while (atomicRef.get(continuation) === ref)
                    continue
                }

                // A slot already holding the claimed marker or a Throwable makes the loop spin and
                // re-read until it changes. Any other content throws.
                if (ref !== DispatchedConstants.REUSABLE_CLAIMED && ref !is Throwable) {
                    throw IllegalStateException("Inconsistent state $ref".toString())
                }
            }

            if (claimed != null) {
                val stateRef = CancellableContinuationImpl.w
                val state = stateRef.get(claimed)
                // A claimed continuation whose cancelled state has an idempotent resume is not
                // reused. After s() is called, a fresh continuation is returned instead.
                if (state is CancelledState && (state as CancelledState).idempotentResume != null) {
                    claimed.s()
                } else {
                    // Reset the decision state and mark the continuation active again
                    CancellableContinuationImpl.v.set(claimed, 536870911)
                    stateRef.set(claimed, StateMarkers.active)
                    return claimed
                }
            }
            return CancellableContinuationImpl(2, continuation)
        }

        @JvmStatic
        public fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            // Every registered handler is tried, one after another. A handler that throws does not
            // stop the rest.
            for (handler in ExceptionHandlerRegistry.handlers) {
                try {
                    handler.handleException(context, exception)
                } catch (handlerException: Throwable) {
                    // If the handler rethrew the same exception it is reported as is. Otherwise
                    // the handler's failure is wrapped, with the original attached as suppressed.
                    val ex = if (exception == handlerException) {
                        exception
                    } else {
                        val runtimeException = RuntimeException("Exception while trying to handle coroutine exception", handlerException)
                        ThrowableUtils.addSuppressed(runtimeException, exception)
                        runtimeException as Throwable
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, ex)
                }
            }
            try {
                // A coroutine dump of the context is attached for diagnostics, and any failure to
                // attach it is ignored. The original exception then always reaches the current
                // thread's uncaught handler, even when the handlers succeeded.
                ThrowableUtils.addSuppressed(exception, CoroutineDump(context))
            } catch (ignored: Throwable) {}
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        @JvmStatic
        public fun View.setViewTreeOwner(owner: LifecycleOwner) {
            setTag(2131297078, owner)
        }

        @JvmStatic
        public fun getLongSystemProperty(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            // A missing property, or one hidden by a SecurityException, returns the default
            // unchecked. A non-numeric value throws. So does a value outside minValue..maxValue,
            // for example "8" with range 1..4.
            val value = try {
                System.getProperty(name)
            } catch (e: SecurityException) {
                null
            } ?: return defaultValue
            val parsed = value.toLongOrNull()
                ?: throw IllegalStateException("System property '$name' has unrecognized value '$value'")
            if (minValue > parsed || parsed > maxValue) {
                throw IllegalStateException("System property '$name' should be in range $minValue..$maxValue, but is '$parsed'")
            }
            return parsed
        }
    }

    public override fun notifyStop(observer: LifecycleListener) {
    }

    /**
     * The value must be a ByteBuffer, or the cast throws. options is ignored.
     */
    public override fun encode(byteBuffer: Any, file: File, options: EncodeOptions): Boolean {
        var byteBuffer = byteBuffer
        byteBuffer = byteBuffer as ByteBuffer
        var success: Boolean
        try {
            ByteBufferIO.writeToFile(byteBuffer, file)
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            success = false
        }
        return success
    }

    public override fun notifyStart(observer: LifecycleListener) {
        // Start events are forwarded straight to the observer.
        observer.onStart()
    }

    public override fun create(container: ComponentContainer): Any {
        return when (this.componentId) {
            // Component 20 needs only the Context from the container.
            20 -> {
                val context = container.get(Context::class.java)
                CleanerComponent(context)
            }
            17 -> {
                // Each call builds a tracker and seeds its reference set with a cleanup reference.
                // It then starts a new daemon thread draining the tracker's queue, so the thread
                // never keeps the process alive.
                val referenceTracker = ReferenceTracker()
                val cleanupMarker = CleanupMarker()
                val queue = referenceTracker.queue
                val referenceSet = referenceTracker.references
                referenceSet.add(CleanupReference(referenceTracker, queue, referenceSet, cleanupMarker))
                val cleaner = ReferenceCleaner(queue, 0, referenceSet)
                val thread = Thread(cleaner, "MlKitCleaner")
                thread.isDaemon = true
                thread.start()
                referenceTracker
            }
            else -> {
                // Any id other than 20 or 17 builds the executor component from three container
                // dependencies.
                val executorProvider = container.get(ExecutorProvider::class.java)
                val contextProvider = container.get(ContextProvider::class.java)
                val configProvider = container.get(ConfigProvider::class.java)
                ExecutorComponent(executorProvider, contextProvider, configProvider)
            }
        }
    }

    /**
     * The map is sorted with no comparator, so its keys must be mutually Comparable.
     */
    public override fun newConcurrentMap(): Any = ConcurrentSkipListMap<Any, Any>()

    /**
     * The params bundle is ignored. The call only logs, and only when debug logging is enabled for
     * the tag.
     */
    public override fun logSkipped(params: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    public fun layoutChild(child: RenderLayer, x: Float, y: Float): Unit = throw NullPointerException()
}
