/*
 * Lets the user pick a province and then one of its cities, both in the same ListView. The cities
 * field tracks which list is showing. While it is null a tap asks the presenter for that
 * province's cities; once it is set a tap writes the choice into DoctorCertificActivity's static
 * fields and finishes with RESULT_OK. Back from the city list shows the provinces again without a
 * new request.
 */
package com.solnemex.zhongyi.doctor.activity.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.CityBean;
import com.solnemex.zhongyi.doctor.bean.ProvinceBean;
import com.solnemex.zhongyi.doctor.presenter.login.AreaSelectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 先选省份再选城市，结果写入 DoctorCertificActivity 的 provinceName、cityName、cityCode
 */
public class ProvinceActivity extends BaseActivity<AreaSelectPresenter> {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_province)
    Toolbar toolBar;
    @BindView(R.id.lv_area)
    ListView lvArea;

    /**
     * Provinces in server order. Tap positions index into this list, and they line up because the
     * adapter is built from provinceNames in the same order.
     */
    private List<ProvinceBean.BodyBean> provinces;
    /**
     * Null while the province list is shown. It is set when cities arrive and cleared again by
     * Back.
     */
    private List<CityBean.BodyBean> cities;
    /**
     * The province whose cities are being shown. Its name becomes both the list title and the
     * stored provinceName.
     */
    private ProvinceBean.BodyBean province;
    /**
     * Kept after loading so Back can show the provinces again without fetching them.
     */
    private List<String> provinceNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_province;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("选择省份");
        setToolBar(toolBar);
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cities == null) {
                    province = provinces.get(position);
                    getP().getCity(province.getCode());
                } else {
                    DoctorCertificActivity.provinceName = province.getName();
                    // The choice goes back through static fields rather than the result Intent,
                    // since setResult carries only RESULT_OK. The position indexes cities, whose
                    // order matches the names list built in getCitySucceed.
                    DoctorCertificActivity.cityName = cities.get(position).getName();
                    DoctorCertificActivity.cityCode = cities.get(position).getCode();
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        getP().getProvince();
    }

    @Override
    public AreaSelectPresenter newP() {
        return new AreaSelectPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void getProvinceSucceed(ProvinceBean bean) {
        provinces = bean.getBody();
        // The list is cleared first, so a repeated province response replaces the names instead of
        // adding to them.
        provinceNames.clear();
        for (ProvinceBean.BodyBean p : provinces) {
            provinceNames.add(p.getName());
        }
        showNames("选择省份", provinceNames);
    }

    public void getCitySucceed(CityBean bean) {
        cities = bean.getBody();
        List<String> names = new ArrayList<>();
        for (CityBean.BodyBean c : cities) {
            names.add(c.getName());
        }
        showNames(province.getName(), names);
    }

    private void showNames(String title, List<String> names) {
        toolBarTitle.setText(title);
        lvArea.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onBackPressed() {
        //城市列表返回省份列表
        if (cities != null && provinces != null) {
            cities = null;
            showNames("选择省份", provinceNames);
        } else {
            // On the province list, or before any provinces have loaded, Back closes the screen as
            // usual.
            super.onBackPressed();
        }
    }
}
