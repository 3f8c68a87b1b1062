// Stands in for firebase-config's RemoteConfigRegistrar: registers the remote-config component
// (com.google.firebase.remoteconfig.RemoteConfigComponent) with the default FirebaseApp.
package com.google.firebase.remoteconfig;


import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public final class RemoteConfigRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        // Only Context is declared as a dependency here, whereas the library's registrar also
        // requires the FirebaseApp and other Firebase components.
        return Collections.singletonList(Component.builder(RemoteConfigComponent.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new RemoteConfigComponent(container.get(Context.class)))
                .build());
    }
}
