/*
 * Performs one of two jobs, chosen by kind, when called: with kind 0 it looks up the stored record
 * for a package and returns a map of app parameters, otherwise it runs a DetectorTask's detector
 * on an InputImage inside a trace span and returns the detection list. target and argument are
 * untyped and are cast in call to the types each kind expects, so a wrong pairing fails with a
 * ClassCastException.
 */
package app.measurement;

import detection.DetectorTask;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import tracing.NoOpTrace;
import tracing.Trace;
import tracing.TraceSettings;
import tracing.TraceSupport;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppParamsCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public AppParamsCallable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws MlKitException {
        Object target = this.target;
        Object argument = this.argument;
        int kind = this.kind;
        // kind 0 collects the app parameters; any other kind runs the detector
        if (kind != 0) {
            DetectorTask task = (DetectorTask) target;
            InputImage input = (InputImage) argument;
            HashMap registry = Trace.registry;
            TraceSupport.initialize();
            int level = TraceSettings.level;
            TraceSupport.initialize();
            String traceName = "detectorTaskWithResource#run";
            Trace trace;
            if (!Boolean.parseBoolean("")) {
                trace = NoOpTrace.INSTANCE;
            } else {
                // Traces are cached by name in the shared registry, so repeated runs reuse one
                // Trace for this name instead of creating a new one each time.
                trace = (Trace) registry.get(traceName);
                if (trace == null) {
                    trace = new Trace(traceName);
                    registry.put(traceName, trace);
                }
            }
            trace.start();
            List detected;
            try {
                detected = task.detector.detect(input);
            } catch (Throwable failure) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    try {
                        Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class}).invoke(failure, new Object[]{closeError});
                    } catch (Exception ignored) {
                    }
                }
                throw failure;
            }
            // On success the trace is closed before returning, so the span covers only the detect
            // call.
            trace.close();
            return detected;
        } else {
            AppService service = (AppService) target;
            AppDatabase database = service.backend.database;
            TaskHost.ensureInitialized(database);
            String packageName = (String) argument;
            AppRecord record = database.findApp(packageName);
            // platform, package_name and gmp_version are always put; the version keys are added
            // only when a record exists for the package.
            HashMap params = new HashMap();
            params.put("platform", "android");
            params.put("package_name", packageName);
            service.app.config.getGmpVersion();
            params.put("gmp_version", 74029L);
            if (record != null) {
                String versionName = record.getVersionName();
                // app_version is left out when the record has no version name, while
                // app_version_int and dynamite_version are put whatever the record returns.
                if (versionName != null) {
                    params.put("app_version", versionName);
                }
                params.put("app_version_int", record.getVersionCode());
                params.put("dynamite_version", record.getDynamiteVersion());
            }
            return params;
        }
    }
}
