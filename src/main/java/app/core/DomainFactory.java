package app.core;

import com.dorrarex.petka.domain.app_data.AppDataInteractorImpl;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds one of three objects by kind. The seven providers are read by position, and what each
 * must supply differs per kind.
 */
public final class DomainFactory implements Factory<Object> {
    public final int kind;
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;

    public DomainFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final Object get() {
        // Each call resolves all seven providers again and returns a new instance.
        switch (this.kind) {
            case 0:
                // Firebase Performance's own component (FirebasePerformance of the app, its remote
                // config, installations, transport, config manager and resolver, sessions): the
                // library builds it (its stand-in in stubs/), this graph hands out that instance.
                return com.google.firebase.perf.FirebasePerformance.getInstance();
            case 1:
                return new AppDataInteractorImpl((CoroutineScope) this.first.get(), (AppPreferences) this.second.get(), (KtagsInfoInteractor) this.third.get(), (PetsInfoInteractor) this.fourth.get(), (TracingInteractor) this.fifth.get(), (GeneralAnalyticsInteractor) this.sixth.get(), (OwnerContactInfoInteractor) this.seventh.get());
            // Any kind other than 0 or 1 builds the tags' calling interactor.
            default:
                return new com.dorrarex.petka.domain.ktags.KtagsCallingInteractorImpl((CoroutineScope) this.first.get(), (KtagInteractor) this.second.get(), (android.content.Context) this.third.get(), (KtagsInfoInteractor) this.fourth.get(), (PetsInfoInteractor) this.fifth.get(), (NotificationsInteractor) this.sixth.get(), (KtagsCallingAnalytics) this.seventh.get());
        }
    }
}
