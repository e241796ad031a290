/*
 * A one-shot flattener over a registry's pending supplier list: kind 0 works on interceptors, and
 * every other kind works on keyers. invoke calls each stored Function0 in order and concatenates
 * the lists they return. It then replaces the registry field with an empty list, so the suppliers
 * are consumed and a later invoke returns an empty result.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DeferredListCollector implements Function0 {
    public final int kind;
    public final ComponentRegistry2 registry;

    public DeferredListCollector(ComponentRegistry2 componentRegistry2, int i) {
        this.kind = i;
        this.registry = componentRegistry2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = 0;
        switch (this.kind) {
            case 0:
                ComponentRegistry2 componentRegistry2 = this.registry;
                List list = componentRegistry2.interceptors;
                ArrayList arrayList = new ArrayList();
                int size = list.size();
                while (i < size) {
                    // Each element must be a Function0 whose result is a List; anything else fails
                    // with ClassCastException.
                    arrayList.addAll((List) ((Function0) list.get(i)).invoke());
                    i++;
                }
                componentRegistry2.interceptors = CollectionsKt.emptyList();
                return arrayList;
            default:
                ComponentRegistry2 componentRegistry22 = this.registry;
                List list2 = componentRegistry22.keyers;
                ArrayList arrayList2 = new ArrayList();
                int size2 = list2.size();
                while (i < size2) {
                    arrayList2.addAll((List) ((Function0) list2.get(i)).invoke());
                    i++;
                }
                componentRegistry22.keyers = CollectionsKt.emptyList();
                return arrayList2;
        }
    }
}
