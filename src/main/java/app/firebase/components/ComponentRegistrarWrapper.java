package app.firebase.components;

import com.google.firebase.components.ComponentRegistrar;

import e4.f_2;
import e4.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Wraps each component factory so its creation shows up as a trace section named after the
 * component.
 */
public final class ComponentRegistrarWrapper implements f_2 {
    @Override // e4.f_2
    public final List<e4.a_2<?>> c(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (e4.a_2<?> componentRegistrar2 : componentRegistrar.getComponents()) {
            String componentRegistrar3 = componentRegistrar2.a;
            // Unnamed components are added unchanged, because a trace section needs a name.
            if (componentRegistrar3 != null) {
                // Kind 0 is unused by e(); only j() matters here, and it delegates to the original
                // component's factory.
                CallbackAdapter componentRegistrar4 = new CallbackAdapter(componentRegistrar3, 0, componentRegistrar2);
                int i10 = componentRegistrar2.e;
                Set set = componentRegistrar2.g;
                Set set2 = componentRegistrar2.b;
                Set<l_2> set3 = componentRegistrar2.c;
                // Rebuilt with every field copied except the factory, which becomes the tracing
                // wrapper.
                componentRegistrar2 = new e4.a_2<>(componentRegistrar3, set2, set3,
                        componentRegistrar2.d, i10, componentRegistrar4,
                        set);
            }
            arrayList.add(componentRegistrar2);
        }
        return arrayList;
    }
}
