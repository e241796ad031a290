/*
 * Flow that collects an upstream flow through a mapper built on the pets data source. Mode 0 wraps
 * the downstream collector in a list mapper; any other mode wraps it in a single-pet mapper. Each
 * collect call starts a new collection of upstream.
 */
package app.core;

import com.dorrarex.petka.data.pets_info.PetsInfoDbDataSourceImpl;
import com.dorrarex.petka.data.pets_info.PetsListMapper;
import com.dorrarex.petka.data.pets_info.SinglePetMapper;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PetsInfoCollector<T> implements Flow<T> {
    public final int mode;
    public final Flow upstream;
    public final PetsInfoDbDataSourceImpl dataSource;

    public PetsInfoCollector(Flow upstream, PetsInfoDbDataSourceImpl dataSource, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.dataSource = dataSource;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (mode) {
            case 0: {
                Object result = upstream.collect(new PetsListMapper(collector, dataSource), continuation);
                // When upstream suspends, the COROUTINE_SUSPENDED marker is passed back to the
                // caller; any finished result becomes Unit.
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            default: {
                Object result = upstream.collect(new SinglePetMapper(collector, dataSource), continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
        }
    }
}
