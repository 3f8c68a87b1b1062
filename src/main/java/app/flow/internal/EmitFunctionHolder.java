/*
 * Exposes FlowCollector.emit as a three-argument function value, built once from the EmitReference
 * singleton. Invoking emitFunction with a collector, a value and a continuation calls emit on that
 * collector and returns its result.
 */
package app.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitFunctionHolder {
    public static final Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> emitFunction;

    static {
        EmitReference reference = EmitReference.INSTANCE;
        // Confirms the reference has arity 3 before the unchecked cast below.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(reference, 3);
        emitFunction = (Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object>) (Function3) reference;
    }

    public static final class EmitReference extends FunctionReferenceImpl implements Function3 {
        public static final EmitReference INSTANCE;

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            return ((FlowCollector) p1).emit(p2, (Continuation) p3);
        }

        public EmitReference(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }

        static {
            // The name and JVM signature describe emit for reflection and toString; invoke does
            // not read them.
            EmitReference instance = new EmitReference(3, FlowCollector.class, "emit",
                    "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
            INSTANCE = instance;
        }
    }
}
