/*
 * Static helpers that keep the two-level cart selection consistent, with shop groups holding item
 * children, and that total the selected items. The toggle methods change the selection flags on
 * the caller's list in place. They return a boolean that the caller passes to checkItem to draw
 * the select-all image. getShoppingCount walks the same flags to build the selected-line count and
 * the money total as decimal strings, and hasSelectedGoods reads its count. addOrReduceGoodsNum
 * changes one item's quantity, never going below one, and updates its label.
 */
package com.drasaren.app.ui.shoppingcart;

import android.widget.ImageView;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.bean.ShoppingBean;
import com.drasaren.app.util.DecimalUtil;
import com.drasaren.app.util.StringUtils;

import java.util.List;

public class ShoppingCartBiz {


    public static boolean selectAll(List<ShoppingBean.DataDTO.ListDTO> mListGoods, boolean selected, ImageView ivSelectAll) {
        // The argument is the current select-all state and is inverted here. For example, passing
        // false selects every group and child, sets the checked image, and returns true.
        selected = !selected;
        checkItem(selected, ivSelectAll);
        for (int i = 0; i < mListGoods.size(); i++) {
            mListGoods.get(i).setGroupSelected(selected);
            for (int j = 0; j < mListGoods.get(i).items.size(); j++) {
                mListGoods.get(i).items.get(j).setChildSelected(selected);
            }
        }
        return selected;
    }

    /**
     * 判断是否有店铺被选中
     */
    private static boolean isSelectAllGroup(List<ShoppingBean.DataDTO.ListDTO> mListGoods) {
        // Returns true as soon as any one group is selected, not only when all are; an empty list
        // gives false.
        boolean isSelectAllGroup = false;
        for (int i = 0; i < mListGoods.size(); i++) {
            if (mListGoods.get(i).isGroupSelected()) {
                isSelectAllGroup = true;
                break;
            }
        }
        return isSelectAllGroup;
    }

    /**
     * 判断购物车商品是否全选中
     */
    private static boolean isSelectAllGoods(List<ShoppingBean.DataDTO.ListDTO> mListGoods) {
        // Returns false at the first unselected child; an empty cart, or one whose groups have no
        // items, gives true.
        for (int i = 0; i < mListGoods.size(); i++) {
            for (int j = 0; j < mListGoods.get(i).items.size(); j++) {
                if (!mListGoods.get(i).items.get(j).isChildSelected()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断该店铺下是否有商品被选中
     */
    private static boolean isSelectAllChild(List<ShoppingBean.DataDTO.ListDTO.ItemsDTO> items) {
        // True if at least one child in this group is selected; an empty group gives false.
        boolean isSelect = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChildSelected()) {
                isSelect = true;
                break;
            }
        }
        return isSelect;

    }

    /**
     * 添加/移除选中的商品
     *
     * @param groupPosition 店铺位置
     * @param childPosition 商品位置
     */
    public static boolean selectOne(List<ShoppingBean.DataDTO.ListDTO> mListGoods, int groupPosition, int childPosition) {
        boolean isSelectAllGoods = false;
        // Flips only the tapped child. The group flag then becomes "any child selected", and the
        // return value says whether every child in the whole cart is selected. Example: two shops
        // with one item each, both off; tapping one item marks its shop selected and returns
        // false.
        mListGoods.get(groupPosition).items.get(childPosition).setChildSelected(!mListGoods.get(groupPosition).items.get(childPosition).isChildSelected());
        //处理店铺的全选状态
        mListGoods.get(groupPosition).setGroupSelected(isSelectAllChild(mListGoods.get(groupPosition).items));
        //处理商品的全选状态
        isSelectAllGoods = isSelectAllGoods(mListGoods);
        return isSelectAllGoods;
    }

    /**
     * 添加/移除选中的店铺
     */
    public static boolean selectGroup(List<ShoppingBean.DataDTO.ListDTO> mListGoods, int groupPosition) {
        boolean isSelectAllGroup = false;
        // The group flag is flipped first and then copied to all its children. The return value is
        // true if any group is still selected, so deselecting the only selected group returns
        // false.
        mListGoods.get(groupPosition).setGroupSelected(!mListGoods.get(groupPosition).isGroupSelected());
        //设置该店铺下的商品全选或全不选
        for (int i = 0; i < mListGoods.get(groupPosition).items.size(); i++) {
            mListGoods.get(groupPosition).items.get(i).setChildSelected(mListGoods.get(groupPosition).isGroupSelected());
        }
        //处理店铺的全选状态
        isSelectAllGroup = isSelectAllGroup(mListGoods);
        return isSelectAllGroup;

    }

    /**
     * 设置全选
     */
    public static boolean checkItem(boolean isChecked, ImageView ivSelectTop) {
        // Returns its input unchanged, so callers can set the image and pass the state on in one
        // call.
        if (isChecked) {
            ivSelectTop.setImageResource(R.mipmap.icon_pay_checkbox_select);
        } else {
            ivSelectTop.setImageResource(R.mipmap.icon_pay_checkbox);
        }
        return isChecked;
    }

    /**
     * 获取购买的商品数量
     */
    public static String[] getShoppingCount(List<ShoppingBean.DataDTO.ListDTO> mListGoods) {
        // Index 0 holds the number of selected lines, not the sum of their quantities. Index 1
        // holds the sum of price times quantity over those lines. Example: selected lines with
        // price 2.5 × quantity 2 and price 1 × quantity 1 give count 2 and money 6.
        String[] counts = new String[2];
        // Both start at "0", so a cart with nothing selected returns "0" for each without ever
        // going through DecimalUtil.add.
        String shopCount = "0";
        String shopMoney = "0";
        for (int i = 0; i < mListGoods.size(); i++) {
            for (int j = 0; j < mListGoods.get(i).items.size(); j++) {
                if (mListGoods.get(i).items.get(j).isChildSelected()) {
                    shopMoney = DecimalUtil.add(shopMoney, DecimalUtil.multiply(StringUtils.toDecimalString2(mListGoods.get(i).items.get(j).price), mListGoods.get(i).items.get(j).quantity + ""));
                    shopCount = DecimalUtil.add(shopCount, "1");
                }
            }
        }
        counts[0] = shopCount;
        counts[1] = shopMoney;
        return counts;
    }

    /**
     * 是否有选中的商品
     */
    public static boolean hasSelectedGoods(List<ShoppingBean.DataDTO.ListDTO> mListGoods) {
        // This relies on the untouched "0" start value: any selected line makes the count pass
        // through add, so it is no longer the literal "0".
        return !"0".equals(getShoppingCount(mListGoods)[0]);
    }

    /**
     * 添加减少商品
     */
    public static void addOrReduceGoodsNum(boolean isAdd, ShoppingBean.DataDTO.ListDTO.ItemsDTO mGoods, TextView tvGoodCount) {
        int number = mGoods.quantity;
        if (isAdd) {
            number++;
        } else {
            // The check reads mGoods.quantity, which still equals number here. Quantity 3 becomes
            // 2, while quantity 1 (or less) is set to 1 instead of going lower.
            if (mGoods.quantity > 1) {
                number--;
            } else {
                // 每种商品最少一件
                number = 1;
            }
        }
        int specId = mGoods.specId;
        // The label and the model's quantity are both set to the new value before the spec id and
        // number are passed on.
        tvGoodCount.setText(number + "");
        mGoods.quantity = number;
        // 更新购物车中商品数量
        updateGoodsNumber(specId, number);


    }

    public static void updateGoodsNumber(int goodId, int number) {

    }

    public static void delGood(String selectGoods) {

    }

    public static void delAllGoods(String goodsList) {

    }

    public static void addGoodToCart(String goodsId, String goodsCount) {

    }
}
