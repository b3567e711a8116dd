/*
 * Shows a form that either creates a new delivery address or edits an existing one, chosen by the
 * int extra "push_for_int_two", where 0 means create. initView wires the views and listeners and,
 * in edit mode, asks the presenter for the stored address, which getAddressDetail then copies into
 * the form and the region codes. Tapping the region row opens CitySelect1Activity for a result,
 * and onActivityResult takes the chosen names and codes when the result code is 5. Save checks the
 * fields, builds an AddressPutBean and passes it to createAddress or updateAddress on the
 * presenter, whose matching view callbacks show a toast and close the screen.
 */
package com.drasaren.app.ui.addaddress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.app.AppManager;
import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.bean.AddressDetailBean;
import com.drasaren.app.bean.AddressPutBean;
import com.drasaren.app.bean.CityBean;
import com.drasaren.app.bean.CityPutBean;
import com.drasaren.app.ui.addaddress.presenter.AddAddressPresenter;
import com.drasaren.app.ui.addaddress.view.AddAddressView;
import com.drasaren.app.util.StringUtils;
import com.drasaren.app.util.ToastUtil;

import java.util.List;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressView {

    private LinearLayout adraddLl;
    private RelativeLayout headCommonLl;
    private ImageView back;
    private TextView commonHeadTitle;
    private TextView commonHeadRightTxt;
    private EditText adrEditReceiverEt;
    private EditText adrEditMobileEt;
    private LinearLayout llSelectcity;
    private TextView adrEditRegion;
    private EditText adrEditAddressEt;
    private Button adrEditSave;
    private AddressPutBean addressSaveBean;
    /**
     * Region codes stay 0 until a region is picked or loaded, and the save handler treats 0 as
     * "not chosen"; the county starts at -1, as 0 is a city without counties.
     */
    private int countyId = -1;
    private int cityId = 0;
    private int provinceId = 0;
    /**
     * Id of the address being edited, read from "push_for_int", or -1 when the extra is absent; it
     * is sent only in update mode.
     */
    private int addressIds;
    /**
     * Mode flag: 0 creates, and any other value edits, including -1 when the extra is missing.
     */
    private int type;

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("push_for_int_two", -1);
        addressIds = getIntent().getIntExtra("push_for_int", -1);
        adraddLl = (LinearLayout) findViewById(R.id.adradd_ll);
        headCommonLl = (RelativeLayout) findViewById(R.id.head_common_ll);
        back = (ImageView) findViewById(R.id.back);
        commonHeadTitle = (TextView) findViewById(R.id.common_head_title);
        commonHeadRightTxt = (TextView) findViewById(R.id.common_head_right_txt);
        adrEditReceiverEt = (EditText) findViewById(R.id.adr_edit_receiver_et);
        adrEditMobileEt = (EditText) findViewById(R.id.adr_edit_mobile_et);
        llSelectcity = (LinearLayout) findViewById(R.id.ll_selectcity);
        adrEditRegion = (TextView) findViewById(R.id.adr_edit_region);
        adrEditAddressEt = (EditText) findViewById(R.id.adr_edit_address_et);
        adrEditSave = (Button) findViewById(R.id.adr_edit_save);
        // Any nonzero type, -1 included, loads the stored address, so the form stays empty until
        // getAddressDetail fills it.
        if (type != 0) {
            mPresenter.getAddressDetail(addressIds);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llSelectcity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, CitySelect1Activity.class);
                // Request code 3 is not checked when the result comes back; onActivityResult looks
                // only at the result code.
                startActivityForResult(intent, 3);
            }
        });
        adrEditSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh bean on each tap means values from an earlier, rejected attempt never
                // carry over.
                addressSaveBean = new AddressPutBean();
                if (adrEditReceiverEt.getText().length() <= 0) {
                    ToastUtil.l("请填写收货人");
                    return;
                }
                if (adrEditMobileEt.getText().length() <= 0) {
                    ToastUtil.l("请填写手机号");
                    return;
                }
                if (!StringUtils.verfiy(adrEditMobileEt.getText().toString())) {
                    ToastUtil.l("请填写正确的手机号");
                    return;
                }
                if (adrEditAddressEt.getText().length() <= 0) {
                    ToastUtil.l("请填写详细地址");
                    return;

                }
                // The checks run in a fixed order and stop at the first failure, so with an empty
                // receiver and no province only the receiver prompt appears; region checks come
                // after all text fields.
                if (provinceId == 0) {
                    ToastUtil.l("请选择省份");
                    return;
                }
                if (cityId == 0) {
                    ToastUtil.l("请选择市");
                    return;
                }
                // Only a negative code fails here, so -1 means no region has been picked or loaded
                // yet.
                if (countyId < 0) {
                    ToastUtil.l("请选择县区");
                    return;
                }
                addressSaveBean.provinceCode=provinceId;
                addressSaveBean.cityCode=cityId;
                addressSaveBean.countyCode=countyId;
                addressSaveBean.name=adrEditReceiverEt.getText().toString();
                addressSaveBean.phone=adrEditMobileEt.getText().toString();
                addressSaveBean.details=adrEditAddressEt.getText().toString();
                // The form has no town field, so the town code is always sent as 0.
                addressSaveBean.townCode=0;
                if (type == 0) {
                    mPresenter.createAddress(addressSaveBean);
                } else {
                    // The update goes to the address being edited.
                    addressSaveBean.id = addressIds;
                    mPresenter.updateAddress(addressSaveBean);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 5 is what the picker sets when a county is chosen or a city has no counties; the
        // backed-out case sets no result and leaves the region fields unchanged.
        if (resultCode == 5) {

            CityPutBean cityEntity = (CityPutBean) data.getExtras().getSerializable("key");
            // Names are joined with no separator; for a city without counties the county name is
            // empty, so only province and city are shown.
            adrEditRegion.setText(cityEntity.provinceName + cityEntity.cityName + cityEntity.countyName);
            provinceId = cityEntity.provinceCode;
            cityId = cityEntity.cityCode;
            countyId = cityEntity.countyCode;
        }
    }

    /**
     * This screen never asks for region lists, so the callback has nothing to do.
     */
    @Override
    public void getCity(List<CityBean.DataDTO> list, int type) {

    }

    @Override
    public void updateAddress() {
        ToastUtil.l("更新成功");
        AppManager.getInstance().killActivity(AddAddressActivity.class);
        finish();
    }

    @Override
    public void createAddress() {
        ToastUtil.l("添加成功");
        AppManager.getInstance().killActivity(AddAddressActivity.class);
        finish();
    }

    @Override
    public void getAddressDetail(AddressDetailBean.DataDTO dataDTO) {

        // Loading the stored codes lets an edit be saved without reopening the picker; a later
        // pick in onActivityResult overwrites them.
        provinceId=dataDTO.address.provinceCode;
        cityId=dataDTO.address.cityCode;
        countyId=dataDTO.address.countyCode;
        adrEditReceiverEt.setText(dataDTO.address.name);
        adrEditMobileEt.setText(dataDTO.address.phone);
        adrEditRegion.setText(dataDTO.address.provinceName+dataDTO.address.cityName+dataDTO.address.countyName);
        adrEditAddressEt.setText(dataDTO.address.details);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adr_edit;
    }

    @Override
    public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }


}
