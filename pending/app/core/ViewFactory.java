/*
 * Wraps any ViewSource in a ViewResult with ColorTools.DEFAULT; neither constructor keeps state,
 * so config does not affect create.
 */
package app.core;

public final class ViewFactory implements ViewCreator, ViewProvider {

    public ViewFactory(ViewConfig config) {
    }

    @Override
    public ViewResult create(ViewSource air) {
        return new ViewResult(air, ColorTools.DEFAULT);
    }

    public ViewFactory() {
    }
}
