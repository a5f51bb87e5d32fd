/*
 * Base activity that builds its layout from the ViewBinding class given as its generic argument
 * and then runs the subclass setup hooks. onCreate calls that class's static
 * inflate(LayoutInflater) by reflection and sets its root as the content. It then tints the status
 * bar and calls initViews, setupListeners and initData in that order. Opening a screen and
 * finishing share one transition pair, and each resume is reported to EventTracker.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import analytics.event.EventTracker;
import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.R;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 文件名：BaseBindingActivity
 * 功能简介：基于 ViewBinding 的 Activity 基类
 */
public abstract class BaseBindingActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the direct generic superclass is read. A class that extends a concrete subclass
        // sees no type argument here, so nothing is inflated and none of the init hooks run.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            try {
                Class<?> clazz = (Class<?>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
                Method inflateMethod = clazz.getMethod("inflate", LayoutInflater.class);
                binding = (T) inflateMethod.invoke(null, getLayoutInflater());

                if (binding != null) {
                    setContentView(binding.getRoot());
                }

                PermissionUtils.setStatusBarColor(this, getResources().getColor(R.color.ax));
            } catch (Exception e) {
                e.printStackTrace();
                // Returning here skips the init hooks whenever inflation or status bar setup
                // throws.
                return;
            }

            // The hooks run after setContentView, so the binding's views are already in the
            // activity when initViews runs.
            initViews();
            setupListeners();
            initData();
        }
    }

    public abstract void initViews();

    public void setupListeners() {

    }

    public abstract void initData();

    /**
     * overridePendingTransition has to follow startActivity directly to apply to this launch.
     */
    public void openActivity(Class<? extends Activity> activity) {
        Intent intent = new Intent(BaseBindingActivity.this, activity);
        startActivity(intent);
        applyTransition();
    }

    public final void applyTransition() {
        super.overridePendingTransition(R.anim.ab, R.anim.ac);
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Tracking errors are caught and printed so they cannot interrupt resume.
            EventTracker.getInstance().trackActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Uses the same transition as opening, applied right after finish.
        super.finish();
        applyTransition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
