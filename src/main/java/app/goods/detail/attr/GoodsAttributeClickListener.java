/*
 * A click listener for one goods attribute value. It holds the delegate, the value's position, the
 * value list, the value, the selection list and the goods detail. On click it passes them and the
 * clicked view to the static GoodsAttributeDelegate.onAttributeValueClicked.
 */
package app.goods.detail.attr;

import android.view.View;

import com.lorneno.merchant.api.GoodsAttributeValue;
import com.lorneno.merchant.api.GoodsDetail;
import com.lorneno.merchant.ui.goods.detail.attr.GoodsAttributeDelegate;

import java.util.List;

public final class GoodsAttributeClickListener implements View.OnClickListener {
    public final GoodsAttributeDelegate delegate;

    public final int position;

    public final List attributeValues;

    public final GoodsAttributeValue attributeValue;

    public final List selectedValues;

    public final GoodsDetail goodsDetail;

    public GoodsAttributeClickListener(GoodsAttributeDelegate delegate, int position, List attributeValues, GoodsAttributeValue attributeValue, List selectedValues, GoodsDetail goodsDetail) {
        this.delegate = delegate;
        this.position = position;
        this.attributeValues = attributeValues;
        this.attributeValue = attributeValue;
        this.selectedValues = selectedValues;
        this.goodsDetail = goodsDetail;
    }

    @Override
    public final void onClick(View view) {
        // The delegate is passed explicitly because the target method is static.
        GoodsAttributeDelegate.onAttributeValueClicked(delegate, position, attributeValues, attributeValue, selectedValues, goodsDetail, view);
    }
}
