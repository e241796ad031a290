/*
 * Acts as one dependency factory whose kind, fixed at construction, picks which object get builds
 * from five providers. Kind 0 builds a TransportEngine, kind 1 an EventDispatcher, and any other
 * kind a SqlEventStore. Every get call asks the providers again, so whether the parts are shared
 * depends on the providers themselves. The providers are read first to fifth, and each value is
 * cast to the type that slot's constructor expects.
 */
package app.core;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ServiceFactory implements DependencyFactory {
   public final int kind;
   public final Provider firstProvider;
   public final Provider secondProvider;
   public final Provider thirdProvider;
   public final Provider fourthProvider;
   public final Provider fifthProvider;

   /**
    * The third argument's DependencyFactory type is assignable to Provider, so a ServiceFactory
    * can itself be passed in as a third provider.
    */
   public ServiceFactory(Provider firstProvider, Provider secondProvider, DependencyFactory thirdProvider, Provider fourthProvider, Provider fifthProvider, int kind) {
      this.kind = kind;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
      this.fifthProvider = fifthProvider;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0: {
         Provider fifth = this.fifthProvider;
         Provider fourth = this.fourthProvider;
         Provider third = this.thirdProvider;
         Provider second = this.secondProvider;
         Provider first = this.firstProvider;
         // A provider whose value is not the expected type makes this cast throw
         // ClassCastException.
         return new TransportEngine((TimeSource)first.get(), (TimeSource)second.get(), (TaskScheduler)third.get(), (EventUploader)fourth.get(), (WorkSetup)fifth.get());
      }
      case 1: {
         Executor executor = (Executor)this.firstProvider.get();
         BackendLookup backends = (BackendLookup)this.secondProvider.get();
         WorkScheduler workScheduler = (WorkScheduler)this.thirdProvider.get();
         EventRepository repository = (EventRepository)this.fourthProvider.get();
         TaggedMarker marker = (TaggedMarker)this.fifthProvider.get();
         return new EventDispatcher(executor, backends, workScheduler, repository, marker);
      }
      // Reached for every kind other than 0 and 1, e.g. 2 or -1.
      default: {
         TimeSource wallClock = (TimeSource)this.firstProvider.get();
         TimeSource clock = (TimeSource)this.secondProvider.get();
         Object config = this.thirdProvider.get();
         Object migrator = this.fourthProvider.get();
         // Unlike the other providers, the fifth is passed itself rather than its value, so its
         // get is not called here.
         return new SqlEventStore(wallClock, clock, (EventStoreConfig)config, (SchemaMigrator)migrator, this.fifthProvider);
      }
      }
   }
}
