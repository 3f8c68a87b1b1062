/*
 * Rebuilds a registrar's component list in its original order. Each named component gets a
 * CallbackAdapter factory that runs its original factory in a trace section carrying the component
 * name, and unnamed components are added unchanged.
 */
package app.firebase.components;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.components.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ComponentRegistrarWrapper implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // Kind 0 is unused by attachCompleter(); only create() matters here, and it
                // delegates to the original component's factory.
                CallbackAdapter tracingFactory = new CallbackAdapter(name, 0, component);
                // The returned list holds the component that withFactory produced, not the one the
                // registrar returned.
                component = component.withFactory(tracingFactory);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
