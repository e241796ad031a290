/*
 * A base for view-model state that gives each subclass two o0 holders from
 * CoreUiUtils.stateFlowOf. One starts from a fresh InitialState and the other from Boolean.FALSE.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ViewModelState extends ViewModelCloseables {
    public final kotlinx.coroutines.flow.o0 state;
    public final kotlinx.coroutines.flow.o0 isLoading;

    public ViewModelState() {
        new AtomicBoolean(false);
        this.state = CoreUiUtils.stateFlowOf(new InitialState());
        this.isLoading = CoreUiUtils.stateFlowOf(Boolean.FALSE);
    }
}
