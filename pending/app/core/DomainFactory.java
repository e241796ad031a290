package app.core;

import android.content.Context;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.dorrarex.petka.domain.app_data.AppDataInteractorImpl;
import com.dorrarex.petka.domain.ktags.KtagCallingInteractor;

import javax.inject.Provider;

/**
 * Builds one of three objects by kind. The seven providers are read by position, and what each
 * must supply differs per kind.
 */
public final class DomainFactory implements ComponentProvider {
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
                return new PerformanceService((AppInstance) this.first.get(), (ValueSource) this.second.get(), (InstallationsApi) this.third.get(), (ValueSource) this.fourth.get(), (RemoteConfigManager) this.fifth.get(), (PerfConfigResolver) this.sixth.get(), (SessionManager) this.seventh.get());
            case 1:
                return new AppDataInteractorImpl((CoroutineScope2) this.first.get(), (AppPreferences) this.second.get(), (Marker) this.third.get(), (PetsInfoInteractor) this.fourth.get(), (TracingInteractor) this.fifth.get(), (GeneralAnalyticsInteractor) this.sixth.get(), (OwnerContactInfoInteractor) this.seventh.get());
            // Any kind other than 0 or 1 builds a KtagCallingInteractor.
            default:
                return new KtagCallingInteractor((CoroutineScope2) this.first.get(), (KtagInteractor) this.second.get(), (Context) this.third.get(), (Marker) this.fourth.get(), (PetsInfoInteractor) this.fifth.get(), (NotificationsInteractor) this.sixth.get(), (KtagsCallingAnalytics) this.seventh.get());
        }
    }
}
