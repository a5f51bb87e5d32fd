/*
 * MVP base activity that inflates the ViewBinding named by its first generic argument and also
 * builds the presenter and view through subclass factories, then links them. onCreate then tints
 * the status bar and calls initViews, setupListeners and initData. onDestroy unlinks the view, so
 * results a presenter posts later find no view. Every start and finish uses the same transition
 * pair.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.R;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 文件名：BasePresenterActivity.java
 * 功能简介：MVP框架下的activity基类
 */
public abstract class BasePresenterActivity<T extends ViewBinding,V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity {

    public V view;
    public T binding;
    public P presenter;

    public void openActivity(Class<? extends Activity> activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
        super.overridePendingTransition(R.anim.ab, R.anim.ac);
    }

    /**
     * activity切换动画
     */
    public void startIntent(Intent intent) {
        startActivity(intent);
        super.overridePendingTransition(R.anim.ab, R.anim.ac);
    }


    @Override
    public void finish() {
        super.finish();
        super.overridePendingTransition(R.anim.ab, R.anim.ac);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Type superclass = getClass().getGenericSuperclass();

        if (superclass instanceof ParameterizedType) {
            try {
                Class<?> clazz = (Class<?>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
                Method inflateMethod = clazz.getMethod("inflate", LayoutInflater.class);
                binding = (T) inflateMethod.invoke(null, getLayoutInflater());

                if (binding != null) {
                    setContentView(binding.getRoot());
                }
            } catch (Exception e) {
                // An inflation error is only printed and setup continues, so the init hooks can
                // run while binding is still null.
                e.printStackTrace();
            }
        }

        // Each factory is called only while its field is null, so a presenter or view assigned
        // before super.onCreate is kept.
        if (presenter == null) {
            presenter = createPresenter();
        }

        if (view == null) {
            view = createView();
        }


        // A null from either factory leaves presenter.view unset.
        if (presenter != null && view != null) {
            presenter.view = view;
        }

        PermissionUtils.setStatusBarColor(this, getResources().getColor(R.color.ax));

        initViews();
        setupListeners();
        initData();
    }

    public abstract V createView();

    public abstract P createPresenter();

    public abstract void initViews();

    public abstract void setupListeners();

    public abstract void initData();


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing presenter.view makes the presenter's null checks drop results that arrive after
        // destroy, such as the main-thread posts from a background app scan.
        if(presenter != null && view != null){
            presenter.view = null;
        }

    }

}
