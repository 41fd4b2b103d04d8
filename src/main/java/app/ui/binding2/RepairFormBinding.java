/*
 * Binds a repair form with three EditText inputs for fault description, parts code and parts
 * count. It also exposes three LinearLayout rows for parts, deal type and duty, two RecyclerViews
 * for fault photos and parts, and text views for deal type and duty. bind checks the ten IDs in a
 * fixed order. It either returns a holder with all ten or throws a NullPointerException naming the
 * first absent ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class RepairFormBinding {

    @NonNull
    public final EditText faultDesc;

    @NonNull
    public final EditText partsCode;

    @NonNull
    public final EditText partsNum;

    /**
     * chooseParts, dealType and duty are typed as LinearLayout, so the views at llChooseParts,
     * llDealType and llDuty must be LinearLayouts or subclasses. The labels for the last two are
     * the separate dealTypeText and dutyText fields.
     */
    @NonNull
    public final LinearLayout chooseParts;

    @NonNull
    public final LinearLayout dealType;

    @NonNull
    public final LinearLayout duty;

    @NonNull
    public final RecyclerView faultPhoto;

    @NonNull
    public final RecyclerView partsList;

    @NonNull
    public final TextView dealTypeText;

    @NonNull
    public final TextView dutyText;

    public RepairFormBinding(@NonNull LinearLayout rootView, @NonNull EditText faultDesc,
                             @NonNull EditText partsCode, @NonNull EditText partsNum,
                             @NonNull LinearLayout chooseParts, @NonNull LinearLayout dealType,
                             @NonNull LinearLayout duty, @NonNull RecyclerView faultPhoto,
                             @NonNull RecyclerView partsList, @NonNull TextView dealTypeText,
                             @NonNull TextView dutyText) {
        this.faultDesc = faultDesc;
        this.partsCode = partsCode;
        this.partsNum = partsNum;
        this.chooseParts = chooseParts;
        this.dealType = dealType;
        this.duty = duty;
        this.faultPhoto = faultPhoto;
        this.partsList = partsList;
        this.dealTypeText = dealTypeText;
        this.dutyText = dutyText;
    }

    @NonNull
    public static RepairFormBinding bind(@NonNull View rootView) {
        // Carries the ID last attempted. With etPartsNum missing, for instance, the error names
        // etPartsNum and the seven IDs after it are skipped.
        int id;
        id = R.id.etFaultDesc;
        // An ID that is present but attached to a view other than an EditText fails right here
        // with ClassCastException, because the generic findViewById result is cast on assignment.
        EditText faultDesc = rootView.findViewById(R.id.etFaultDesc);
        if (faultDesc != null) {
            id = R.id.etPartsCode;
            EditText partsCode = rootView.findViewById(R.id.etPartsCode);
            if (partsCode != null) {
                id = R.id.etPartsNum;
                EditText partsNum = rootView.findViewById(R.id.etPartsNum);
                if (partsNum != null) {
                    id = R.id.llChooseParts;
                    LinearLayout chooseParts = rootView.findViewById(R.id.llChooseParts);
                    if (chooseParts != null) {
                        id = R.id.llDealType;
                        LinearLayout dealType = rootView.findViewById(R.id.llDealType);
                        if (dealType != null) {
                            id = R.id.llDuty;
                            LinearLayout duty = rootView.findViewById(R.id.llDuty);
                            if (duty != null) {
                                id = R.id.rvFaultPhoto;
                                // Both RecyclerViews must exist, but bind sets no adapter or
                                // layout manager on them.
                                RecyclerView faultPhoto = rootView.findViewById(R.id.rvFaultPhoto);
                                if (faultPhoto != null) {
                                    id = R.id.rvParts;
                                    RecyclerView partsList = rootView.findViewById(R.id.rvParts);
                                    if (partsList != null) {
                                        id = R.id.tvDealType;
                                        TextView dealTypeText = rootView.findViewById(R.id.tvDealType);
                                        if (dealTypeText != null) {
                                            id = R.id.tvDuty;
                                            TextView dutyText = rootView.findViewById(R.id.tvDuty);
                                            if (dutyText != null) {
                                                // Reached only when all ten lookups succeed. The
                                                // cast to LinearLayout is the last check and throws
                                                // ClassCastException for any other root type.
                                                return new RepairFormBinding((LinearLayout) rootView, faultDesc, partsCode,
                                                        partsNum, chooseParts, dealType, duty, faultPhoto, partsList,
                                                        dealTypeText, dutyText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The name lookup can itself fail with Resources.NotFoundException if the ID is absent
        // from the resources of the context of rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
