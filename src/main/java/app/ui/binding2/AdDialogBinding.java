/*
 * Finds the ivAd round image and the vClose image under a root view and returns a binding that
 * exposes the ad image. Lookups run in order, and the first ID not found is named in a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class AdDialogBinding {
    public final RoundImageView adImage;

    public AdDialogBinding(ConstraintLayout rootLayout, RoundImageView adImage,
            ImageView closeImage) {
        this.adImage = adImage;
    }

    public static AdDialogBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that, when a lookup returns null, it still holds the
            // ID that failed.
            id = R.id.ivAd;
            RoundImageView adImage = rootView.findViewById(id);
            if (adImage != null) {
                id = R.id.vClose;
                ImageView closeImage = rootView.findViewById(id);
                if (closeImage != null) {
                    return new AdDialogBinding((ConstraintLayout)rootView, adImage, closeImage);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
