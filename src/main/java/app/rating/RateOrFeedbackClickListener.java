/*
 * Handles the submit button of a rating popup. A rating of exactly 5 opens the app's store
 * listing, in the Play Store app when it is installed. Any other rating starts an email to the
 * feedback address, with a subject describing the app, device and language. The popup is dismissed
 * after either branch.
 */
package app.rating;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.obtevo.dailycleaner.CleanerApplication;

import java.util.List;
import java.util.Locale;
import java.util.Stack;

public final class RateOrFeedbackClickListener implements View.OnClickListener {

    public final RatingBar ratingBar;
    public final Activity activity;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        float rating = ratingBar.getRating();
        // The comparison is exact, so a 4.5 from a half-step RatingBar goes to the feedback
        // branch.
        if (rating == 5.0F) {
            try {
                Uri uri = Uri.parse("http://market.android.com/details?id=" + activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                PackageManager pm = activity.getPackageManager();
                boolean installed = false;
                try {
                    // getApplicationInfo throws NameNotFoundException when the store package is
                    // absent, which leaves installed false.
                    pm.getApplicationInfo("com.android.vending", 0);
                    installed = true;
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (installed) {
                    intent.setPackage("com.android.vending");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    Uri uri1 = Uri.parse("https://www.google.com");
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                    // Without the store app, the market intent is still started, but only if some
                    // activity resolves a plain web URL.
                    ResolveInfo resolve = activity.getPackageManager().resolveActivity(intent1, PackageManager.MATCH_DEFAULT_ONLY);
                    if (resolve != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent emailCheck = new Intent(Intent.ACTION_SEND);
            // NEW_TASK is needed because the launch goes through the application context, not an
            // Activity. The per-app copies below inherit this flag.
            emailCheck.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            emailCheck.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            emailCheck.setType("*/*");
            // split takes a regex, so the dot is escaped; a package like com.example.cleaner
            // yields cleaner.
            String[] packageName = CleanerApplication.instance.getPackageName().split("\\.");
            String name = packageName[packageName.length - 1];
            emailCheck.putExtra(Intent.EXTRA_SUBJECT, name + ":1.5.6-" + Build.MODEL + "/" + Build.BRAND + "/android:" + Build.VERSION.RELEASE+"/"+Locale.getDefault().getLanguage());
            Stack<Intent> targetIntents = new Stack<>();
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
            // The mailto query finds apps that handle email. Each one gets a copy of the
            // ACTION_SEND intent pinned to its package.
            List<ResolveInfo> activities = CleanerApplication.instance.getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo ri : activities) {
                Intent target = new Intent(emailCheck);
                target.setPackage(ri.activityInfo.packageName);
                targetIntents.add(target);
            }
            if (!targetIntents.isEmpty()) {
                // Stack is a Vector, so remove(0) takes the first app resolved rather than popping
                // the last one.
                CleanerApplication.instance.startActivity(targetIntents.remove(0));
            } else {
                CleanerApplication.instance.startActivity(emailCheck);
            }
        }
        popupWindow.dismiss();
    }

    public RateOrFeedbackClickListener(RatingBar ratingBar, Activity activity, PopupWindow popupWindow) {
        this.ratingBar = ratingBar;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }
}
