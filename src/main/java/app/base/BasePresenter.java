/*
 * Holds the view a presenter reports to; activities attach and detach it.
 */
package app.base;

/**
 * 文件名：BasePresenter.java
 * 功能简介：MVP框架的基类
 */
public class BasePresenter<V extends BaseView> {
    public V view;
}
