// Stands in for firebase-config's RemoteConfigRegistrar: registers the remote-config component
// (M4.n_2) with the default FirebaseApp.
package com.google.firebase.remoteconfig;

import M4.n_2;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public final class RemoteConfigRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(n_2.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new n_2(container.get(Context.class)))
                .build());
    }
}
