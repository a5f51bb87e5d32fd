/*
 * A clickable text span that opens WebActivity with its stored url passed as the "web_url" extra.
 * The same activity serves as the Intent's context and starts the new screen. Link text is drawn
 * in the R.color.ay colour.
 */
package app.ads3;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.welcome.WebActivity;

public class LinkSpan extends ClickableSpan {
    public final Activity activity;
    public final String url;

    public LinkSpan(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget)
    {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web_url", url);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint)
    {
        super.updateDrawState(textPaint);
        // super first applies the default link colour and underline, then only the colour is
        // replaced, so the underline is kept.
        textPaint.setColor(CleanerApplication.instance.getResources().getColor(R.color.ay));
    }
}
