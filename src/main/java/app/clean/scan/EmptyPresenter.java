package app.clean.scan;

import app.base.BasePresenter;
import app.base.BaseView;

/**
 * 文件名：EmptyPresenter
 */
public class EmptyPresenter extends BasePresenter<BaseView> {
}
