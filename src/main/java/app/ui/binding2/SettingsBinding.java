/*
 * Binds a settings screen rooted in a LinearLayout. It has a logout button, seven entry rows and a
 * version text. bind checks all nine IDs in order and throws a NullPointerException naming the
 * first one missing. Only the version text is exposed as a field; the other eight views must exist
 * but are not kept.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class SettingsBinding {
  public final TextView version;

  /**
   * The constructor keeps only tvVersion. The button and the seven LinearLayout rows are passed in
   * but not stored.
   */
  public SettingsBinding(LinearLayout rootView, Button btnLogout, LinearLayout llAboutUs,
      LinearLayout llAppPermissions, LinearLayout llCancellation,
      LinearLayout llPersonalInformationCollect, LinearLayout llPersonalInformationShare,
      LinearLayout llPrivacyAgreement, LinearLayout llUserAgreement, TextView tvVersion) {
    this.version = tvVersion;
  }

  public static SettingsBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom. If the logout button and a later row are both absent, only
      // btnLogout is reported.
      id = R.id.btnLogout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llAppPermissions;
      LinearLayout llAppPermissions = rootView.findViewById(id);
      if (llAppPermissions == null) {
        break missingId;
      }

      id = R.id.llCancellation;
      LinearLayout llCancellation = rootView.findViewById(id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.llPersonalInformationCollect;
      LinearLayout llPersonalInformationCollect = rootView.findViewById(id);
      if (llPersonalInformationCollect == null) {
        break missingId;
      }

      id = R.id.llPersonalInformationShare;
      LinearLayout llPersonalInformationShare = rootView.findViewById(id);
      if (llPersonalInformationShare == null) {
        break missingId;
      }

      id = R.id.llPrivacyAgreement;
      LinearLayout llPrivacyAgreement = rootView.findViewById(id);
      if (llPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.llUserAgreement;
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      // The version text is looked up last, so bind fails on any earlier missing row before it is
      // reached.
      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all nine children have been found.
      return new SettingsBinding((LinearLayout) rootView, btnLogout, llAboutUs, llAppPermissions,
          llCancellation, llPersonalInformationCollect, llPersonalInformationShare,
          llPrivacyAgreement, llUserAgreement, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
