/*
 * A component registered with a ComponentHost at construction, which bumps the host's
 * initializable count. initialize may run only once: it calls onInitialize, and a false return
 * notifies the host and sets the flag, while a true return leaves the component uninitialized.
 */
package app.core;

public abstract class InitializableComponent extends BaseComponent2 {
    public boolean initialized;

    public InitializableComponent(ComponentHost host) {
        super(host);
        ((ComponentHost) componentContext).initializableCount++;
    }

    public abstract boolean onInitialize();

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!onInitialize()) {
            ((ComponentHost) this.componentContext).onComponentInitialized();
            this.initialized = true;
        }
    }
}
