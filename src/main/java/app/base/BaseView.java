package app.base;

/**
 * The screen side of a presenter (see BasePresenter).
 */
public interface BaseView {
}
