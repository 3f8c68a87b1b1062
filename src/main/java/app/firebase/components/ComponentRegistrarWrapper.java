package app.firebase.components;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.components.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Wraps each component factory so its creation shows up as a trace section named after the
 * component.
 */
public final class ComponentRegistrarWrapper implements ComponentRegistrarProcessor {
    @Override // e4.f_2
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component<?> componentRegistrar2 : componentRegistrar.getComponents()) {
            String componentRegistrar3 = componentRegistrar2.getName();
            // Unnamed components are added unchanged, because a trace section needs a name.
            if (componentRegistrar3 != null) {
                // Kind 0 is unused by e(); only j() matters here, and it delegates to the original
                // component's factory.
                CallbackAdapter componentRegistrar4 = new CallbackAdapter(componentRegistrar3, 0, componentRegistrar2);
                // Rebuilt with every field copied except the factory, which becomes the tracing
                // wrapper.
                componentRegistrar2 = componentRegistrar2.withFactory(componentRegistrar4);
            }
            arrayList.add(componentRegistrar2);
        }
        return arrayList;
    }
}
