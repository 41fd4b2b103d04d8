/*
 * A bottom form dialog that collects a brand, a province and city, one or more areas, and a begin
 * and end date. On confirm it packs them into an AuthBrand. Each row click only notifies
 * EmpowerCallback. The handler is expected to pick a value and push it back through setBrand,
 * setRegion, setAreas, setBeginDate or setEndDate. The rows unlock in order: setBrand reveals the
 * city row, and setRegion reveals the area row and wipes any areas chosen for the previous region.
 */
package app.auth.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.lorneno.merchant.R;
import com.lorneno.merchant.api.AuthBrand;
import com.lorneno.merchant.api.Brand;

import app.ui.base.BaseDialogFragment;
import app.util.DateUtils;
import app.util.TextStyleUtils;

import java.util.ArrayList;
import java.util.List;

public class AuthEmpowerDialog extends BaseDialogFragment<BrandEmpowerDialog> {

    /**
     * selectedAreas feeds only the area label. areaNames and areaCodes are filled by the caller
     * directly, since no method here adds to them. They are what confirm joins and sends.
     */
    public List<String> selectedAreas = new ArrayList<>();
    public List<String> areaNames = new ArrayList<>();
    public List<String> areaCodes = new ArrayList<>();

    public EmpowerCallback callback;

    @Override
    public Class<BrandEmpowerDialog> getPresenterClass() {
        return BrandEmpowerDialog.class;
    }

    @Override
    public void initDialog() {
        super.initDialog();
        setLayout(1f, 0f, Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);

        viewDelegate.setClickListeners(v -> {
            if (callback != null) {
                callback.onBrandClick();
            }
        }, R.id.llBrandEmpower);

        viewDelegate.setClickListeners(v -> {
            if (callback != null) {
                callback.onCityClick();
            }
        }, R.id.tvCityEmpower);

        viewDelegate.setClickListeners(v -> {
            if (callback != null) {
                callback.onAreaClick();
            }
        }, R.id.tvAreaEmpower);

        viewDelegate.setClickListeners(v -> {
            if (callback != null) {
                callback.onBeginDateClick();
            }
        }, R.id.tvBeginDate);

        viewDelegate.setClickListeners(v -> {
            if (callback != null) {
                callback.onEndDateClick();
            }
        }, R.id.tvEndDate);

        viewDelegate.setClickListeners(v -> {
            // Confirm requires a brand, a province, at least one area code, and both dates. If any
            // is missing it shows a toast and stops. city is not part of this check.
            if (selectedBrand == null
                    || TextUtils.isEmpty(province)
                    || areaCodes.size() == 0
                    || TextUtils.isEmpty(endDate)
                    || TextUtils.isEmpty(beginDate)) {
                viewDelegate.showToast(getString(R.string.common_input_tips));
                return;
            }

            if (callback != null) {
                // The AuthBrand takes brand id, name and logo, then two empty strings, region, the
                // joined codes and names, the dates, and a timestamp. For example, codes
                // ["110101","110102"] become "110101,110102". The dialog is passed so the handler
                // decides whether to dismiss.
                callback.onConfirm(this, new AuthBrand(selectedBrand.getId(),selectedBrand.getBrandName(),selectedBrand.getLogo(),"","",
                        province, city,
                        TextStyleUtils.joinWithSeparator(areaCodes, ","), TextStyleUtils.joinWithSeparator(areaNames, ","),
                        beginDate, endDate, DateUtils.getCurrentDateTime()));
            }
        }, R.id.tvConfirm);

        viewDelegate.setClickListeners(v -> dismiss(), R.id.ivClose);
    }

    /**
     * A null or empty area resets the label and selectedAreas. Any other value is appended,
     * duplicates included. For example, "A" then "B" shows "A,B".
     */
    public void setAreas(String area) {
        if (TextUtils.isEmpty(area)) {
            selectedAreas.clear();
            viewDelegate.areaEmpowerView.setText("");
            return;
        }

        selectedAreas.add(area);

        viewDelegate.areaEmpowerView.setText(TextStyleUtils.joinWithSeparator(selectedAreas, ","));
    }

    public String province;
    public String city;
    public String beginDate;
    public String endDate;

    public Brand selectedBrand;

    /**
     * brand must be non-null, because its name is read right away. Choosing a brand makes the city
     * row visible.
     */
    public void setBrand(Brand brand) {
        selectedBrand = brand;

        viewDelegate.brandView.setText(brand.getBrandName());

        viewDelegate.authCityLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The parameters come city first, then province. Changing the region clears every area list
     * and label, because the old areas belong to the old region.
     */
    public void setRegion(String city, String province) {
        this.city = city;
        this.province = province;

        viewDelegate.cityEmpowerView.setText(city);

        viewDelegate.authAreaLayout.setVisibility(View.VISIBLE);

        areaNames.clear();
        areaCodes.clear();
        setAreas("");
    }

    /**
     * The raw string is kept for confirm, which requires it to be non-empty.
     */
    public void setBeginDate(String date) {
        beginDate = date;

        viewDelegate.beginDateView.setText(DateUtils.reformatDateTime(date, "yyyy-MM-dd"));
    }

    public void setEndDate(String date) {
        endDate = date;

        // As with the begin date, only the label is reformatted.
        viewDelegate.endDateView.setText(DateUtils.reformatDateTime(date, "yyyy-MM-dd"));
    }

    /**
     * Every method is a notification only. Nothing in the dialog opens a picker, so the
     * implementer must call the matching setter.
     */
    public interface EmpowerCallback {

        void onBrandClick();

        void onCityClick();

        void onAreaClick();

        void onBeginDateClick();

        void onEndDateClick();

        void onConfirm(androidx.fragment.app.DialogFragment dialog, AuthBrand authBrand);
    }
}
