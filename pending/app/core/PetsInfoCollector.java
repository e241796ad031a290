package app.core;

import com.dorrarex.petka.data.pets_info.PetsInfoDbDataSourceImpl;
import com.dorrarex.petka.data.pets_info.PetsListMapper;
import com.dorrarex.petka.data.pets_info.SinglePetMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PetsInfoCollector implements Flow2 {
    public final int mode;
    public final Flow2 upstream;
    public final PetsInfoDbDataSourceImpl dataSource;

    public PetsInfoCollector(SourceFlow upstream, PetsInfoDbDataSourceImpl dataSource, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.dataSource = dataSource;
    }

    @Override
    public final Object collect(FlowCollector2 collector, Continuation continuation) {
        switch (mode) {
            case 0: {
                Object result = upstream.collect(new PetsListMapper(collector, dataSource), continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            default: {
                Object result = upstream.collect(new SinglePetMapper(collector, dataSource), continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
        }
    }
}
