/*
 * Lets the user pick a province, then a city, then a county, all in one ListView, and hands the
 * choice back to the screen that started it. Each level is requested through the presenter's
 * getCity, and the reply arrives in getCity(list, type), which refills the shared list and
 * installs the adapter for that level. Row taps in each adapter record the code and name into the
 * shared addressEntity and request the next level. A county tap, or an empty county list, stores
 * the entity under "key" in the launching intent and finishes with result code 5, the code
 * AddAddressActivity reads.
 */
package com.drasaren.app.ui.addaddress;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.bean.AddressDetailBean;
import com.drasaren.app.bean.CityBean;
import com.drasaren.app.bean.CityPutBean;
import com.drasaren.app.ui.addaddress.presenter.AddAddressPresenter;
import com.drasaren.app.ui.addaddress.view.AddAddressView;

import java.util.ArrayList;
import java.util.List;

public class CitySelect1Activity extends BaseActivity<AddAddressPresenter> implements AddAddressView {
    private LinearLayout cityselectLl;
    private RelativeLayout headCommonLl;
    private ImageView back;
    private TextView commonHeadTitle;
    private TextView commonHeadRightTxt;
    private ListView cityLv;
    /**
     * One list backs whichever adapter is installed; every reply clears and refills it before a
     * new adapter is set over it.
     */
    private ArrayList<CityBean.DataDTO> list=new ArrayList<>();
    /**
     * Built up across the three steps: the province tap sets the province fields, the city tap the
     * city fields, and the county step the county fields, before the whole object is returned.
     */
    private CityPutBean addressEntity=new CityPutBean();

    @Override
    public void initView(Bundle savedInstanceState) {
        cityselectLl = (LinearLayout) findViewById(R.id.cityselect_ll);
        headCommonLl = (RelativeLayout) findViewById(R.id.head_common_ll);
        back = (ImageView) findViewById(R.id.back);
        commonHeadTitle = (TextView) findViewById(R.id.common_head_title);
        commonHeadRightTxt = (TextView) findViewById(R.id.common_head_right_txt);
        cityLv = (ListView) findViewById(R.id.city_lv);
        commonHeadTitle.setText("城市选择");


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Starts at the province level: type 0 in getCity means the reply goes to ProvinceAdapter.
        mPresenter.getCity(1,0);
    }

    // type: 0 = provinces, 1 = cities, 2 = counties
    @Override
    public void getCity(List<CityBean.DataDTO> cities,int type) {

        // Clearing first drops the previous level's rows, so for example 34 provinces are replaced
        // by exactly the cities of the tapped province.
        list.clear();
        list.addAll(cities);
        if(type==0) {
            ProvinceAdapter provinceAdapter = new ProvinceAdapter(list, CitySelect1Activity.this);
            cityLv.setAdapter(provinceAdapter);
        }else if(type==1) {
            CityAdapter cityAdapter = new CityAdapter(list, mContext);
            cityLv.setAdapter(cityAdapter);
        }else if(type==2){
            // A city with no counties ends the pick right away, with county code 0 and no county
            // name.
            if(cities.size()<=0){
                addressEntity.countyName="";
                Bundle bundle = new Bundle();
                bundle.putSerializable("key",addressEntity);
                // The result reuses the intent that started this screen, with the entity added as
                // a Serializable extra under "key".
                getIntent().putExtras(bundle);
                setResult(5,getIntent());
                finish();
            }else {
                CountyAdapter countyAdapter = new CountyAdapter(list, mContext);
                cityLv.setAdapter(countyAdapter);
            }
        }

    }

    @Override
    public void updateAddress() {

    }

    @Override
    public void createAddress() {

    }

    @Override
    public void getAddressDetail(AddressDetailBean.DataDTO dataDTO) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city1;
    }

    @Override
    public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

        /**
         * Rows for the province level; a tap asks for that province's cities with type 1 and
         * records its code and name.
         */
        public class ProvinceAdapter extends BaseAdapter {
        private ArrayList<CityBean.DataDTO> arrayList;
        private Context context;

        public ProvinceAdapter(ArrayList<CityBean.DataDTO> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
        }

        @Override
        public int getCount() {
            if (arrayList == null && arrayList.size() == 0) {
                return 0;
            }
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated from item_city and its TextView cached in the tag; a recycled
            // row takes the cached holder back, so findViewById runs once per row view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
                holder.tv_city = convertView.findViewById(R.id.tv_city);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_city.setText(arrayList.get(position).name);
            // The listener is set again on every bind, replacing the old one, so a recycled row's
            // tap always uses its current position.
            holder.tv_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getCity(arrayList.get(position).code,1);
                    addressEntity.provinceCode=arrayList.get(position).code;
                    addressEntity.provinceName=arrayList.get(position).name;

                }
            });
            return convertView;
        }
    }

    /**
     * Rows for the city level; a tap records the city's code and name and then asks for its
     * counties with type 2.
     */
    public class CityAdapter extends BaseAdapter {
        private ArrayList<CityBean.DataDTO> arrayList;
        private Context context;

        public CityAdapter(ArrayList<CityBean.DataDTO> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
        }

        @Override
        public int getCount() {
            if (arrayList == null && arrayList.size() == 0) {
                return 0;
            }
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
                holder.tv_city = convertView.findViewById(R.id.tv_city);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_city.setText(arrayList.get(position).name);
            holder.tv_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressEntity.cityCode=arrayList.get(position).code;
                    addressEntity.cityName=arrayList.get(position).name;

                    mPresenter.getCity(arrayList.get(position).code,2);


                }
            });
            return convertView;
        }
    }

    /**
     * Rows for the county level; a tap completes the pick and returns the whole entity.
     */
    public class CountyAdapter extends BaseAdapter {
        private ArrayList<CityBean.DataDTO> arrayList;
        private Context context;

        public CountyAdapter(ArrayList<CityBean.DataDTO> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
        }

        @Override
        public int getCount() {
            if (arrayList == null && arrayList.size() == 0) {
                return 0;
            }
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
                holder.tv_city = convertView.findViewById(R.id.tv_city);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_city.setText(arrayList.get(position).name);
            holder.tv_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The province and city fields were already set by the earlier taps, so the
                    // entity is complete once these two are filled.
                    addressEntity.countyCode=arrayList.get(position).code;
                    addressEntity.countyName=arrayList.get(position).name;

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key",addressEntity);
                    getIntent().putExtras(bundle);
                    setResult(5,getIntent());
                    //把选择的数据返回到上个页面
                    finish();
                }
            });
            return convertView;
        }
    }
    /**
     * Caches the single TextView of an item_city row; all three adapters use this same holder
     * type.
     */
    private class ViewHolder {
        private TextView tv_city;

    }
}
