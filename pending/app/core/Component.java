/*
 * Describes one registrable component: the interface types it exposes, its dependencies, two
 * integer codes, the factory that yields its instance and the events it publishes. The constructor
 * wraps every set in an unmodifiable view. create builds a component that exposes a class plus
 * extra interfaces, with no dependencies or events, both codes zero and a ValueFactory holding the
 * supplied object.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final InstanceFactory factory;
    public final Set publishedEvents;

    public Component(String name, Set interfaces, Set dependencies, int instantiation, int type, InstanceFactory factory, Set publishedEvents) {
        this.name = name;
        // These are read-only views over the passed sets, so nothing can change them through this
        // object.
        this.interfaces = Collections.unmodifiableSet(interfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = Collections.unmodifiableSet(publishedEvents);
    }

    public static ComponentBuilder required(Class cls) {
        return new ComponentBuilder(cls, new Class[0]);
    }

    public static Component create(Object obj, Class cls, Class... clsArr) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(QualifiedType.of(cls));
        for (Class cls2 : clsArr) {
            Checks.notNull(cls2, "Null interface");
            hashSet.add(QualifiedType.of(cls2));
        }
        // Fresh copies of the sets are passed, so the component's views are not backed by the
        // locals above.
        return new Component(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 0, new ValueFactory(obj, 1), hashSet3);
    }

    @Override
    public final String toString() {
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.instantiation + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }

}
