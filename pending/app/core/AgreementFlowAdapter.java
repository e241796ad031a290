/*
 * Wraps one upstream flow so that collecting it passes every value through one of eight
 * intermediate collectors, picked by kind. collect builds the chosen collector around the
 * downstream collector and the two stored objects, then hands it to the delegate flow's collect.
 * The same class serves agreement checks, pet profile mappings and license filtering, and only
 * kind decides how first and second are cast. If kind and the stored objects' types do not match,
 * the result is a ClassCastException at collect time, not at construction.
 */
package app.core;

import com.dorrarex.petka.data.agreements.FunctionalAllowedCollector;
import com.dorrarex.petka.data.agreements.NeedAcceptAgreementCollector;
import com.dorrarex.petka.data.agreements.NeedAcceptAgreementsGroupCollector;
import com.dorrarex.petka.domain.agreements.Agreement;
import com.dorrarex.petka.domain.agreements.AgreementsAllowance;
import com.dorrarex.petka.domain.agreements.AgreementsGroup;
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.BreedCollector;
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.ViewProfileViewModel;
import com.dorrarex.petka.presentation.main_screen.quick_actions.SelectedPetCollector;
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions.BreedMappingCollector;
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions.QuickActionsViewModel;
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded.MapToStringCollector;
import com.dorrarex.platform.components.myk.core.domain.license.CommercialLicenseInteractor;
import com.dorrarex.platform.components.myk.core.domain.license.LicenseTierFilter;
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AgreementFlowAdapter implements Flow2 {
    /**
     * Selects the wrapping collector: 0 to 6 each pick their own case, and any other value falls
     * to the license filter branch.
     */
    public final int kind;
    public final Flow2 delegate;
    public final Object second;
    public final Object first;

    /**
     * General constructor: obj becomes first and obj2 becomes second, so callers must pass them in
     * the order the chosen case casts them; for example, kind 1 expects an AgreementsChecker first
     * and an Agreement second.
     */
    public AgreementFlowAdapter(Flow2 flow2, Object obj, Object obj2, int i) {
        this.kind = i;
        this.delegate = flow2;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixed to kind 2. The group is stored as second and the checker as first, which matches how
     * case 2 casts them even though the parameters come in the other order.
     */
    public AgreementFlowAdapter(ValueFlow valueFlow, AgreementsGroup agreementsGroup, AgreementsChecker agreementsChecker) {
        this.kind = 2;
        this.delegate = valueFlow;
        this.second = agreementsGroup;
        this.first = agreementsChecker;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                FunctionalAllowedCollector functionalAllowedCollector = new FunctionalAllowedCollector(flowCollector, (AgreementsChecker) this.first, (AgreementsAllowance) this.second);
                Object collect = this.delegate.collect(functionalAllowedCollector, continuation);
                // Passes the suspension marker back unchanged so the caller's coroutine suspends;
                // any other result means collection finished and is reported as Unit.
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
            case 1:
                NeedAcceptAgreementCollector needAcceptAgreementCollector = new NeedAcceptAgreementCollector(flowCollector, (AgreementsChecker) this.first, (Agreement) this.second);
                Object collect2 = this.delegate.collect(needAcceptAgreementCollector, continuation);
                return collect2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect2 : Unit.INSTANCE;
            case 2:
                // The argument order differs from cases 0 and 1: the group comes first and the
                // checker second.
                NeedAcceptAgreementsGroupCollector needAcceptAgreementsGroupCollector = new NeedAcceptAgreementsGroupCollector(flowCollector, (AgreementsGroup) this.second, (AgreementsChecker) this.first);
                Object collect3 = this.delegate.collect(needAcceptAgreementsGroupCollector, continuation);
                return collect3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect3 : Unit.INSTANCE;
            case 3:
                BreedCollector breedCollector = new BreedCollector(flowCollector, (ViewProfileViewModel) this.first, (CreatedPetData) this.second);
                Object collect4 = this.delegate.collect(breedCollector, continuation);
                return collect4 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect4 : Unit.INSTANCE;
            case 4:
                // Both stored objects are cast to CreatedPetData here, so kind 4 needs two pet
                // data values.
                SelectedPetCollector selectedPetCollector = new SelectedPetCollector(flowCollector, (CreatedPetData) this.first, (CreatedPetData) this.second);
                Object collect5 = this.delegate.collect(selectedPetCollector, continuation);
                return collect5 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect5 : Unit.INSTANCE;
            case 5:
                BreedMappingCollector breedMappingCollector = new BreedMappingCollector(flowCollector, (QuickActionsViewModel) this.first, (CreatedPetData) this.second);
                Object collect6 = this.delegate.collect(breedMappingCollector, continuation);
                return collect6 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect6 : Unit.INSTANCE;
            case 6:
                MapToStringCollector mapToStringCollector = new MapToStringCollector(flowCollector, (PublicPetProfileViewModel) this.first, (CreatedPetData) this.second);
                Object collect7 = this.delegate.collect(mapToStringCollector, continuation);
                return collect7 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect7 : Unit.INSTANCE;
            // Kinds outside 0 to 6, negative ones included, land here and expect a
            // CommercialLicenseInteractor first and a LicenseFilter second.
            default:
                LicenseTierFilter licenseTierFilter = new LicenseTierFilter(flowCollector, (CommercialLicenseInteractor) this.first, (LicenseFilter) this.second);
                Object collect8 = this.delegate.collect(licenseTierFilter, continuation);
                return collect8 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect8 : Unit.INSTANCE;
        }
    }
}
