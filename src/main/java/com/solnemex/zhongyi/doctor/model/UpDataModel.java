/*
 * Builds, without sending, an OkGo PATCH request to the doctor-update endpoint, typed to
 * DoctorUpdataInfoBean, carrying the given parameters.
 */
package com.solnemex.zhongyi.doctor.model;

import com.solnemex.zhongyi.doctor.bean.DoctorUpdataInfoBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PatchRequest;

public class UpDataModel {
    /**
     * The caller executes the returned request and can cancel it through OkGo by the given tag.
     */
    public static PatchRequest<DoctorUpdataInfoBean> UpDataDoctorInfo(HttpParams httpParams, String tag) {
        return OkGo.<DoctorUpdataInfoBean>patch("https://www.clinic-portal.example/api/java-zhongyi/portal/doctors/doctor/update")
                 .tag(tag)
                 .params(httpParams);
   }

}
