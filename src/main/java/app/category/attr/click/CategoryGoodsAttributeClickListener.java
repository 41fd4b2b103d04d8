/*
 * A click listener for one category attribute value. It captures the delegate, the value's
 * position, the value list, the value itself, the current selection list and the goods detail at
 * construction. On click it forwards all of them plus the clicked view to the static
 * CategoryGoodsAttributeDelegate.onAttrValueClicked.
 */
package app.category.attr.click;

import android.view.View;

import com.lorneno.merchant.api.GoodsAttributeValue;
import com.lorneno.merchant.api.GoodsDetail;
import com.lorneno.merchant.ui.category.attr.CategoryGoodsAttributeDelegate;

import java.util.List;

public final class CategoryGoodsAttributeClickListener implements View.OnClickListener {
    public final CategoryGoodsAttributeDelegate delegate;

    public final int position;

    /**
     * These are raw List types, so the element type is not checked here.
     */
    public final List attributeValues;

    public final GoodsAttributeValue attributeValue;

    public final List selectedValues;

    public final GoodsDetail goodsDetail;

    public CategoryGoodsAttributeClickListener(CategoryGoodsAttributeDelegate delegate, int position, List attributeValues, GoodsAttributeValue attributeValue, List selectedValues, GoodsDetail goodsDetail) {
        this.delegate = delegate;
        this.position = position;
        this.attributeValues = attributeValues;
        this.attributeValue = attributeValue;
        this.selectedValues = selectedValues;
        this.goodsDetail = goodsDetail;
    }

    @Override
    public final void onClick(View view) {
        // The handler is static, so the delegate instance is passed in as the first argument.
        CategoryGoodsAttributeDelegate.onAttrValueClicked(delegate, position, attributeValues, attributeValue, selectedValues, goodsDetail, view);
    }
}
