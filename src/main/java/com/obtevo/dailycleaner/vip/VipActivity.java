/*
 * Builds the subscription screen. It shows a trial option when the device's country appears in a
 * remotely supplied comma list, and bolds the start of the title. It fills the month, year and
 * trial price labels, either from billing SKU details (caching each price) or from cached prices
 * with fixed fallbacks. It then attaches a click listener, built with this activity, to the close
 * button and to each plan.
 */
package com.obtevo.dailycleaner.vip;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import app.ads.util.AdManager;
import app.base.BaseBindingActivity;
import app.billing.SkuCache;
import app.vip.CloseVipClickListener;
import app.vip.MonthlyVipClickListener;
import app.vip.WeekTrialClickListener;
import app.vip.YearVipClickListener;

import com.android.billingclient.api.SkuDetails;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityVipBinding;

import java.util.List;
import java.util.Locale;

public class VipActivity extends BaseBindingActivity<ActivityVipBinding> {

    @Override
    public void initViews() {
        // The default locale's region code is compared against each entry in the key_sub_try list.
        String countryCode = Locale.getDefault().getCountry();
        String subTry = AdManager.getString("key_sub_try");
        boolean isInTrials = false;
        if (!TextUtils.isEmpty(subTry)) {
            // The list is split on commas only and each entry must equal the code exactly, case
            // and spaces included; so "US,GB" on a GB device sets isInTrials, while an empty or
            // missing value leaves it false.
            String[] trials = subTry.split(",");
            for (String trial_code : trials) {
                if (countryCode.equals(trial_code)) {
                    isInTrials = true;
                    break;
                }
            }
        }
        if (isInTrials) {
            // Only when the trial row is shown are the two guidelines moved down, to 52% and 62%
            // of the parent, to make room for it; otherwise the layout's own positions stay.
            binding.freeLayout.setVisibility(View.VISIBLE);
            binding.centerLine.setGuidelinePercent(0.52f);
            binding.bottomLine.setGuidelinePercent(0.62f);
        }
        //标题文字强调
        String sourceString = binding.vipAppNameTv.getText().toString();
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        SpannableString spannableString = new SpannableString(sourceString);
        // Bolds the first N characters of the title, where N is the length of string R.string.ie.
        // The title must be at least that long, or setSpan throws.
        spannableString.setSpan(styleSpan, 0, getString(R.string.ie).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.vipAppNameTv.setText(spannableString);
    }

    @Override
    public void initData() {
        String keyMonthMoney = AdManager.getString("key_month_money");
        String keyYerMoney = AdManager.getString("key_yer_money");
        String keyFreeMoney = AdManager.getString("key_free_money");
        // The billing list is consulted when any one of the three cached prices is missing; if the
        // list is null or empty, the cached-or-default path below runs instead.
        if (TextUtils.isEmpty(keyYerMoney)
                || TextUtils.isEmpty(keyMonthMoney)
                || TextUtils.isEmpty(keyFreeMoney)) {
            List<SkuDetails> skuDetailsList = SkuCache.skuDetails;
            if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    String key = skuDetails.getSku();
                    // SKUs are matched by exact id. Each matching price is both shown and saved
                    // under the same key that initData reads on the next launch.
                    if (key.equals("101month")) {
                        String money = skuDetails.getPrice();
                        AdManager.saveString("key_month_money", money);
                        binding.monthMoneyTv.setText(getString(R.string.hp, money));
                    }
                    if (key.equals("103year")) {
                        String money = skuDetails.getPrice();
                        binding.yearMoneyTv.setText(getString(R.string.hr, money));
                        AdManager.saveString("key_yer_money", money);
                    }
                    if (key.equals("102weektrial")) {
                        String money = skuDetails.getPrice();
                        binding.freeMsgTv.setText(getString(R.string.eo, money));
                        AdManager.saveString("key_free_money", money);
                    }
                }
                // Returning here skips the fallback, so a plan whose SKU isn't in the list keeps
                // whatever text the layout gave its label.
                return;
            }
        }
        // Reached when all three prices are cached or no SKU details are available; each label is
        // formatted with its cached price, or with the fixed string passed as the default.
        String defaultMonthMoney = AdManager.getStringOrDefault("key_month_money", "1.99 USD");
        String defaultYearMoney = AdManager.getStringOrDefault("key_yer_money", "6.9 USD");
        String defaultFreeMoney = AdManager.getStringOrDefault("key_free_money", "0.99 USD");
        binding.monthMoneyTv.setText(getString(R.string.hp, defaultMonthMoney));
        binding.yearMoneyTv.setText(getString(R.string.hr, defaultYearMoney));
        binding.freeMsgTv.setText(getString(R.string.eo, defaultFreeMoney));
    }

    @Override
    public void setupListeners() {
        binding.vipCloseIv.setOnClickListener(new CloseVipClickListener(this));
        binding.monthLayout.setOnClickListener(new MonthlyVipClickListener(this));
        binding.yearLayout.setOnClickListener(new YearVipClickListener(this));
        binding.freeLayout.setOnClickListener(new WeekTrialClickListener(this));
    }
}
