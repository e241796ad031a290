/*
 * Produces one of three objects when get() is called, chosen by kind. Kind 0 builds a
 * HeartbeatController from a context and an app instance's persistence key. Kind 1 sorts a
 * component's declared dependencies into direct, provider, deferred and set groups, records them
 * on a new RestrictedContainer together with the registry, and hands that container to the
 * component's factory. Any other kind builds HeartbeatStorage from a context and a key. The fields
 * first and second hold different types for each kind, so callers must pass them in the order
 * get() casts them.
 */
package app.core;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ServiceProvider implements ValueSource {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Sets kind 2, so get() takes the default branch. The key is stored in first and the context
     * in second, which is the reverse of the parameter order.
     */
    public ServiceProvider(Context context, String key) {
        this.kind = 2;
        this.second = context;
        this.first = key;
    }

    /**
     * For kind 0, pass an AppInstance and then a Context. For kind 1, pass a ComponentRegistry and
     * then a ComponentSpec. For any other kind, pass a String key and then a Context.
     */
    public ServiceProvider(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                AppInstance app = (AppInstance) first;
                Context context = (Context) second;
                String key = app.persistenceKey();
                EventPublisher publisher = (EventPublisher) app.components.get(EventPublisher.class);
                return new HeartbeatController(context, key);
            }
            case 1: {
                ComponentRegistry registry = (ComponentRegistry) first;
                ComponentSpec component = (ComponentSpec) second;
                // Throws NullPointerException early if the registry is null.
                registry.getClass();
                InstanceFactory factory = component.factory;
                RestrictedContainer container = new RestrictedContainer();
                HashSet direct = new HashSet<>();
                HashSet providers = new HashSet<>();
                HashSet deferred = new HashSet<>();
                HashSet setDirect = new HashSet<>();
                HashSet setProviders = new HashSet<>();
                // Injection 0 is direct, 2 is deferred, anything else a provider; cardinality 2 marks a set.
                for (ComponentDependency dependency : (Set<ComponentDependency>) component.dependencies) {
                    int injection = dependency.injection;
                    int cardinality = dependency.cardinality;
                    QualifiedType target = dependency.target;
                    // For example, injection 0 with cardinality 2 goes to setDirect, injection 2
                    // goes to deferred whatever its cardinality, and injection 1 with cardinality
                    // 1 goes to providers.
                    if (injection == 0) {
                        if (cardinality == 2) {
                            setDirect.add(target);
                            continue;
                        }
                        direct.add(target);
                        continue;
                    }
                    if (injection == 2) {
                        deferred.add(target);
                        continue;
                    }
                    if (cardinality == 2) {
                        setProviders.add(target);
                        continue;
                    }
                    providers.add(target);
                }
                Set publishedEvents = component.publishedEvents;
                // A component that publishes events gets an implicit direct dependency on
                // EventPublisher. Because the group is a set, this adds no duplicate if that
                // dependency was already declared.
                if (!publishedEvents.isEmpty()) {
                    direct.add(QualifiedType.of(EventPublisher.class));
                }
                // Each group is wrapped as a read-only view before it is exposed on the container.
                container.directTypes = Collections.unmodifiableSet(direct);
                container.providerTypes = Collections.unmodifiableSet(providers);
                container.deferredTypes = Collections.unmodifiableSet(deferred);
                container.setDirectTypes = Collections.unmodifiableSet(setDirect);
                container.setProviderTypes = Collections.unmodifiableSet(setProviders);
                container.publishedEvents = publishedEvents;
                container.delegate = registry;
                // The factory receives only the container, and the registry reaches it as the
                // container's delegate.
                return factory.create(container);
            }
            default:
                return new HeartbeatStorage((Context) second, (String) first);
        }
    }
}
