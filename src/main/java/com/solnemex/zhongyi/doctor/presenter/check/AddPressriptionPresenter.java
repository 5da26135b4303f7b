package com.solnemex.zhongyi.doctor.presenter.check;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.solnemex.zhongyi.doctor.activity.check.AddPrescriptionActivity;
import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.PrescriptionDetailBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.net.HttpStatus;

public class AddPressriptionPresenter extends XPresent<AddPrescriptionActivity> {

    public void addPrescription(String patientName, String patientPhone
            , String height, String birthday, String sex, String weight, String foods, String tips, String herbList
            , String moxibustionList, String acupunctureList, String acupointTherapyList, String massageList) {

        getV().showLoadDialog();
        HttpRequest.getApiService().addPrescription(patientName,
                patientPhone,
                height,
                birthday,
                sex,
                weight,
                foods,
                tips,
                herbList,
                moxibustionList,
                acupunctureList,
                acupointTherapyList,
                massageList)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<PrescriptionDetailBean>() {
                    @Override
                    public void onNext(PrescriptionDetailBean bean) {

                        getV().dissmissLoadingDialog();

                        if (bean.getErrorCode() == HttpStatus.SUCCESS) {
                            getV().addPrescriptionSucceed(bean);
                        } else if (bean.getErrorCode() == HttpStatus.LOGINOUT) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().dissmissLoadingDialog();

                        getV().showTs(e.getMessage());

                    }
                });

    }


    public void editArticles(int id, String patientName, String patientPhone
            , String height, String birthday, String sex, String weight, String foods, String tips, String herbList
            , String moxibustionList, String acupunctureList, String acupointTherapyList, String massageList) {

        getV().showLoadDialog();
        HttpRequest.getApiService().editArticles(id, patientName,
                patientPhone,
                height,
                birthday,
                sex,
                weight,
                foods,
                tips,
                herbList,
                moxibustionList,
                acupunctureList,
                acupointTherapyList,
                massageList)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        getV().dissmissLoadingDialog();

                        if (bean.getErrorCode() == HttpStatus.SUCCESS) {
                            getV().editArticlesSucceed();
                        } else if (bean.getErrorCode() == HttpStatus.LOGINOUT) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(e.getMessage());

                    }
                });

    }


    public void getPrescriptionDetail(int id) {

        getV().showLoadDialog();
        HttpRequest.getApiService().getPrescriptionDetail(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<PrescriptionDetailBean>() {
                    @Override
                    public void onNext(PrescriptionDetailBean bean) {
                        getV().dissmissLoadingDialog();

                        if (bean.getErrorCode() == HttpStatus.SUCCESS) {
                            getV().getPrescriptionDetailSucceed(bean);
                        } else if (bean.getErrorCode() == HttpStatus.LOGINOUT) {
                            getV().toLoginActivity();
                        } else {
                            getV().showTs(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().dissmissLoadingDialog();
                        getV().showTs(e.getMessage());

                    }
                });

    }
}
