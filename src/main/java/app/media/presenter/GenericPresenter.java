/*
 * A BasePresenter for a plain BaseView that adds no behaviour of its own.
 */
package app.media.presenter;

import app.base.BasePresenter;
import app.base.BaseView;

public class GenericPresenter extends BasePresenter<BaseView> {
}
