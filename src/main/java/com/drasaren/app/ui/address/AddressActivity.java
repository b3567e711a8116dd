/*
 * Address list screen: each onResume loads the list through AddressPresenter, rebuilds the adapter
 * and remembers the entry flagged as default. Adapter callbacks set a default, open the edit
 * screen, confirm and delete, or pick an entry. Picking an entry or pressing back finishes with
 * result code 1 and a CityPutBean under "type" carrying that address. Deletes and default changes
 * both end by reloading the list, which recomputes the remembered default.
 */
package com.drasaren.app.ui.address;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.adapter.AddressAdapter;
import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.bean.AddressBean;
import com.drasaren.app.bean.AddressPutBean;
import com.drasaren.app.bean.CityPutBean;
import com.drasaren.app.dialog.CurrentDialog;
import com.drasaren.app.dialog.DialogInterface;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.ui.address.presenter.AddressPresenter;
import com.drasaren.app.ui.address.view.AddressView;
import com.drasaren.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理
 */
public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressView,
        AddressAdapter.AddressInterface, DialogInterface {
    private RelativeLayout addressListLl;
    private RelativeLayout headCommonLl;
    private ImageView back;
    private TextView commonHeadTitle;
    private TextView commonHeadRightTxt;
    private RecyclerView addressRv;
    private TextView addressNew;
    private AddressAdapter addressAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Backs the adapter; it is cleared and refilled in place on each load.
     */
    private List<AddressBean.DataDTO.ListDTO> addressLists = new ArrayList<>();
    /**
     * Holds the id of the default or picked address.
     */
    private int addressIds=0;
    /**
     * The address whose delete dialog is open; define() deletes it.
     */
    private int deleteId;
    /**
     * Reused for every result; the back button and addressPush overwrite its fields before sending
     * it.
     */
    private CityPutBean addressEntity=new CityPutBean();

    /**
     * Copy of the default or picked entry's fields, sent back by the back button.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    private String details;
    private String phone;
    private String name;

    /**
     * Read from the launching intent, 0 if absent, and only passed on to AddressAdapter.
     */
    private int type = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        addressListLl = findViewById(R.id.address_list_ll);
        headCommonLl = findViewById(R.id.head_common_ll);
        back = findViewById(R.id.back);
        commonHeadTitle = findViewById(R.id.common_head_title);
        commonHeadRightTxt = findViewById(R.id.common_head_right_txt);
        addressRv = findViewById(R.id.address_rv);
        addressNew = findViewById(R.id.address_new);

        commonHeadTitle.setText("地址管理");

        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the back arrow returns the default address from the last list load;
                // townCode carries the address id, not a town code. If the last load had no
                // default the fields are null and the id is 0.
                addressEntity.townCode=addressIds;
                addressEntity.provinceName=provinceName;
                addressEntity.cityName=cityName;
                addressEntity.countyName=countyName;
                addressEntity.details=details;
                addressEntity.phone=phone;
                addressEntity.name=name;
                Bundle bundle=new Bundle();
                bundle.putSerializable("type",addressEntity);
                getIntent().putExtras(bundle);
                setResult(1,getIntent());
                finish();
            }
        });
        //新增地址
        addressNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current addressIds goes as the id, with 0 as the last argument where editing
                // passes 1.
                RouterActivity.pushAddAddressActivity(mContext,addressIds,0);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on the add or edit screen show up when it
        // returns here.
        mPresenter.getAddress();
    }
    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void getAddress(AddressBean.DataDTO responseBean) {
        addressLists.clear();
        addressLists.addAll(responseBean.list);
        // A new adapter and layout manager are built on every load rather than reusing the old
        // ones.
        addressAdapter = new AddressAdapter(mContext, addressLists,type);
        layoutManager = new GridLayoutManager(mContext, 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        addressRv.setLayoutManager(layoutManager);
        addressRv.setHasFixedSize(true);
        addressAdapter.setAddressInterface(this);
        addressRv.setAdapter(addressAdapter);

        // No break: if several entries have defaultFlag 1, the last one wins; with none, no
        // address is selected.
        addressIds=0;
        provinceName=cityName=countyName=details=phone=name=null;
        for (int i = 0; i < addressLists.size(); i++) {
            if (addressLists.get(i).defaultFlag==1) {
                addressIds=addressLists.get(i).id;
                provinceName=addressLists.get(i).provinceName;
                cityName=addressLists.get(i).cityName;
                countyName=addressLists.get(i).countyName;
                details=addressLists.get(i).details;
                phone=addressLists.get(i).phone;
                name=addressLists.get(i).name;
            }
        }
    }

    /**
     * The list is emptied and the adapter notified at once, so the view shows no entries until the
     * reload's getAddress installs a new adapter.
     */
    @Override
    public void deleteAddress() {
        addressLists.clear();
        mPresenter.getAddress();
        addressAdapter.notifyDataSetChanged();
    }
    /**
     * Reloading recomputes addressIds and the name fields from the new defaultFlag values.
     */
    @Override
    public void updateAddress() {
        ToastUtil.l("设置成功");
        mPresenter.getAddress();
    }

    /**********实现接口**********/
    /**
     * 默认地址
     * @param position
     */
    @Override
    public void addressGroup(int position) {
        // Resends the entry's own fields with defaultFlag 1 to make it the default; townCode is
        // always sent as 0 here.
        AddressPutBean updateBean = new AddressPutBean();
        updateBean.provinceCode=addressLists.get(position).provinceCode;
        updateBean.cityCode=addressLists.get(position).cityCode;
        updateBean.countyCode=addressLists.get(position).countyCode;
        updateBean.name=addressLists.get(position).name;
        updateBean.phone=addressLists.get(position).phone;
        updateBean.details=addressLists.get(position).details;
        updateBean.townCode=0;
        updateBean.id=addressLists.get(position).id;
        updateBean.defaultFlag=1;
        mPresenter.updateAddress(updateBean);
    }

    /**
     * 编辑地址
     * @param id
     */
    @Override
    public void addressEdit(int id) {
        // Last argument 1 here, where the new-address button passes 0.
        RouterActivity.pushAddAddressActivity(mContext,id,1);
    }

    /**
     * 删除地址
     * @param id
     */
    @Override
    public void addressDel(int id) {
        // Kept because the dialog's confirm callback, define(), receives no id; nothing is deleted
        // until it is confirmed.
        deleteId=id;
        CurrentDialog currentDialog = new CurrentDialog(mContext, "是否确认删除？");
        currentDialog.setDialogInterface(this);
        currentDialog.show();

    }

    /**
     * 选择地址并返回
     * @param position
     */
    @Override
    public void addressPush(int position) {
        // Overwrites the default captured by getAddress, so the picked entry is what gets
        // returned.
        addressIds=addressLists.get(position).id;
        provinceName=addressLists.get(position).provinceName;
        cityName=addressLists.get(position).cityName;
        countyName=addressLists.get(position).countyName;
        details=addressLists.get(position).details;
        phone=addressLists.get(position).phone;
        name=addressLists.get(position).name;

        // As with the back button, townCode carries the address id.
        addressEntity.townCode=addressIds;
        addressEntity.provinceName=provinceName;
        addressEntity.cityName=cityName;
        addressEntity.countyName=countyName;
        addressEntity.details=details;
        addressEntity.phone=phone;
        addressEntity.name=name;

        // Same result shape as the back button: CityPutBean under "type" in the launching intent,
        // result code 1.
        Bundle bundle=new Bundle();
        bundle.putSerializable("type",addressEntity);
        getIntent().putExtras(bundle);
        setResult(1,getIntent());
        finish();
    }

    /**
     * 删除地址
     */
    @Override
    public void define(String name) {
        // The name argument is ignored; the id saved by addressDel is deleted, and success
        // triggers deleteAddress, which reloads.
        mPresenter.deleteAddress(deleteId);
    }
}
