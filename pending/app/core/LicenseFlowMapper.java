/*
 * Adapts an upstream flow by wrapping the downstream collector in one of three license-aware
 * collectors, each given the CommercialLicenseInteractor, chosen by the kind code fixed at
 * construction. collect hands the wrapper to the upstream's collect, so emitted values reach the
 * caller's collector only through that wrapper. If upstream suspends, the suspension marker is
 * passed back unchanged; otherwise the call completes with Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class LicenseFlowMapper implements Flow2 {
    /**
     * Selects the wrapper: 0 uses SimulationResultFilter, 1 uses ActivationCodeSummaryCollector,
     * and any other value uses LicenseInteropCollector.
     */
    public final int kind;
    public final Flow2 upstream;
    public final com.dorrarex.platform.components.myk.core.domain.license.CommercialLicenseInteractor license;

    public LicenseFlowMapper(Flow2 flow2, com.dorrarex.platform.components.myk.core.domain.license.CommercialLicenseInteractor commercialLicenseInteractor, int i) {
        this.kind = i;
        this.upstream = flow2;
        this.license = commercialLicenseInteractor;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation $completion) {
        com.dorrarex.platform.components.myk.core.domain.license.CommercialLicenseInteractor license;
        Object collect;
        Object collect2;
        switch (this.kind) {
            case 0:
                license = this.license;
                Object collect4 = this.upstream.collect(new com.dorrarex.platform.components.myk.core.domain.license.SimulationResultFilter(flowCollector, license), $completion);
                // Returning COROUTINE_SUSPENDED as-is lets the caller's continuation resume later;
                // any other result means collection finished and is reported as Unit.
                return collect4 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect4 : Unit.INSTANCE;
            case 1:
                license = this.license;
                collect = this.upstream.collect(new com.dorrarex.platform.components.myk.core.domain.license.ActivationCodeSummaryCollector(flowCollector, license), $completion);
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
            // Every kind other than 0 or 1 ends up here, so unknown codes do not throw.
            default:
                license = this.license;
                collect2 = this.upstream.collect(new com.dorrarex.platform.components.myk.core.domain.license.LicenseInteropCollector(flowCollector, license), $completion);
                return collect2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect2 : Unit.INSTANCE;
        }
    }
}
