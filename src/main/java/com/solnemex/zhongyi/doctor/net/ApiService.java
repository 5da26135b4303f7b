/*
 * Declares the HTTP endpoints of a doctor-side client as a Retrofit service interface, which
 * Retrofit turns into a working implementation at runtime. The endpoints cover login and
 * registration, SMS verification codes, profile and practice settings, wallet and cash withdrawal,
 * bank cards, chat conversations, lookup lists (regions, departments, hospitals, posts, symptoms,
 * drugs, majors), articles, prescription templates, and visit, remote-consultation and online
 * orders. Each call returns an RxJava Flowable that emits the bean deserialized from the response.
 * Relative paths are resolved against the Retrofit base URL.
 */
package com.solnemex.zhongyi.doctor.net;

import com.solnemex.zhongyi.doctor.base.BaseBean;
import com.solnemex.zhongyi.doctor.bean.AddBankBean;
import com.solnemex.zhongyi.doctor.bean.AddPostBean;
import com.solnemex.zhongyi.doctor.bean.AreaBean;
import com.solnemex.zhongyi.doctor.bean.BankBean;
import com.solnemex.zhongyi.doctor.bean.BooleanBean;
import com.solnemex.zhongyi.doctor.bean.CancelVisitBean;
import com.solnemex.zhongyi.doctor.bean.CaseDetailBean;
import com.solnemex.zhongyi.doctor.bean.CaseProtalBean;
import com.solnemex.zhongyi.doctor.bean.CashListBean;
import com.solnemex.zhongyi.doctor.bean.CheckPrescriptionBean;
import com.solnemex.zhongyi.doctor.bean.CityBean;
import com.solnemex.zhongyi.doctor.bean.CommitAskOrderBean;
import com.solnemex.zhongyi.doctor.bean.CommitVisitBean;
import com.solnemex.zhongyi.doctor.bean.CreateAskBean;
import com.solnemex.zhongyi.doctor.bean.CreateVisitBean;
import com.solnemex.zhongyi.doctor.bean.DepartmentBean;
import com.solnemex.zhongyi.doctor.bean.DoctorInfoBean;
import com.solnemex.zhongyi.doctor.bean.DoctorMajorsBean;
import com.solnemex.zhongyi.doctor.bean.DoctorUpdataInfoBean;
import com.solnemex.zhongyi.doctor.bean.DrugBean;
import com.solnemex.zhongyi.doctor.bean.DrugDetailBean;
import com.solnemex.zhongyi.doctor.bean.HospitalBean;
import com.solnemex.zhongyi.doctor.bean.IncomeDetailBean;
import com.solnemex.zhongyi.doctor.bean.IntBean;
import com.solnemex.zhongyi.doctor.bean.LoginBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.LookOrderBean;
import com.solnemex.zhongyi.doctor.bean.MessageBean;
import com.solnemex.zhongyi.doctor.bean.PatientMessageBean;
import com.solnemex.zhongyi.doctor.bean.PostBean;
import com.solnemex.zhongyi.doctor.bean.PrescriptionDetailBean;
import com.solnemex.zhongyi.doctor.bean.ProvinceBean;
import com.solnemex.zhongyi.doctor.bean.QuestionDetailBean;
import com.solnemex.zhongyi.doctor.bean.RegiestCodeBean;
import com.solnemex.zhongyi.doctor.bean.SendBean;
import com.solnemex.zhongyi.doctor.bean.ServiceListBean;
import com.solnemex.zhongyi.doctor.bean.SetVisitsBean;
import com.solnemex.zhongyi.doctor.bean.StringBean;
import com.solnemex.zhongyi.doctor.bean.SymptomBean;
import com.solnemex.zhongyi.doctor.bean.SystemCityBean;
import com.solnemex.zhongyi.doctor.bean.SystemMessageBean;
import com.solnemex.zhongyi.doctor.bean.TemplateDetailBean;
import com.solnemex.zhongyi.doctor.bean.TemplateListBean;
import com.solnemex.zhongyi.doctor.bean.UpdateInfoBean;
import com.solnemex.zhongyi.doctor.bean.UploadBean;
import com.solnemex.zhongyi.doctor.bean.VersionsBean;
import com.solnemex.zhongyi.doctor.bean.VisitOrderBean;
import com.solnemex.zhongyi.doctor.bean.VisitOrderDetailBean;
import com.solnemex.zhongyi.doctor.bean.VisitsTimeBean;
import com.solnemex.zhongyi.doctor.bean.WalletDetailBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    // 【登录注册相关】================
    //用户登录操作
    @FormUrlEncoded
    @POST("base/login/portal/login")
    Flowable<LoginBean> toLogin(@Header("version") String version, @Field("loginName") String loginName, @Field("password") String password, @Field("portalUserType") String portalUserType, @Field("verificationCode") String verificationCode, @Field("registrationId") String registrationId);

    // 退出登录
    @POST("base/login/portal/logout")
    Flowable<BaseBean> logout();

    // 忘记密码验证码
    @GET("v1/base/msgCode/get_login_password_code")
    Flowable<BaseBean> getForgetPwdCode(@Query("phone") String phone);

    // 注册验证码
    @GET("v1/base/msgCode/get_register_code")
    Flowable<RegiestCodeBean> getRegiestCode(@Query("phone") String phone);

    // 绑定银行卡验证码
    @GET("v1/base/msgCode/get_bank_card_code")
    Flowable<BaseBean> getBindBankCode(@Query("phone") String phone);

    // 设置提现密码验证码
    @GET("v1/base/msgCode/get_set_cash_password_code")
    Flowable<BaseBean> getCashForgetPwdCode(@Query("phone") String phone);

    // 忘记密码重置
    @PATCH("v1/base/msgCode/forgetLoginPwd")
    Flowable<BaseBean> updateForgetPwd(@Query("code") String code, @Query("phone") String phone, @Query("pwd") String pwd, @Query("confirmPwd") String confirmPwd);

    // 用户注册
    @FormUrlEncoded
    @POST("v1/base/msgCode/register")
    Flowable<BaseBean> userRegiest(@Field("phone") String phone, @Field("code") String code, @Field("pwd") String pwd, @Field("confirmPwd") String confirmPwd, @Field("portalUserType") String portalUserType);
    // 【我的】===========================
    //刷新未读信息
    @GET("portal/mycenter/getNewMsgNum")
    Flowable<IntBean> getNewMsgNum(@Query("isWithSysMsg") boolean isWithSysMsg);

    // 获取我的新消息(系统消息)
    @GET("portal/mycenter/getNewSysMsgNum")
    Flowable<IntBean> getNewSysMsgNum();


    //获取当前登录用户信息
    @GET("portal/mycenter/getLoginUser")
    Flowable<LoginUserBean> getLoginUser();


    // 获取系统消息列表
    @GET("portal/sysmsgs")
    Flowable<SystemMessageBean> getSystemMsgList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //获取客服电话
    @GET("portal/about/get_service_phone")
    Flowable<StringBean> getServicePhone();

    //获取关于我们
    @GET("portal/about/get_about_us")
    Flowable<StringBean> getAboutUs();

    //获取医师协议
    @GET("portal/about/get_doctor_agreement")
    Flowable<StringBean> getDoctorAgreemen();

    //获取医药网店资质证明
    @GET("portal/about/get_net_medicine_info_certificate")
    Flowable<StringBean> getMedicineCertificate();

    //获取提现说明
    @GET("portal/about/get_cash_apply_value")
    Flowable<CaseProtalBean> getCashProtalValue();

    // 更新个人信息
    @PATCH("portal/mycenter/update")
    Flowable<UpdateInfoBean> updateInfo(@Query("gender") String gender, @Query("userName") String userName,
                                       @Query("headerImg") String headerImg, @Query("age") String age, @Query("signature") String signature);

    // 修改密码
    @PATCH("portal/mycenter/updatePwd")
    Flowable<BaseBean> updatePwd(@Query("oldPwd") String oldPwd, @Query("pwd") String pwd, @Query("confirmPwd") String confirmPwd);

    // 修改提现密码
    @FormUrlEncoded
    @POST("portal/accounts/setCashPwd")
    Flowable<BaseBean> setCashPwd(@Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);
    // 校验提现密码
    @GET("portal/accounts/check/")
    Flowable<BooleanBean> checkCashPwd(@Query("pwd") String pwd);

    // 修改提现忘记密码
    @FormUrlEncoded
    @POST("portal/accounts/forgetCashPwd")
    Flowable<BaseBean> updateCashForgetPwd(@Field("code") String code, @Field("phone") String phone, @Field("newPwd") String newPwd);

    // 获取消息列表
    @GET("portal/conversations")
    Flowable<PatientMessageBean> getConversations(@Query("userType") String userType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 删除会话
    @DELETE("portal/conversations/{id}")
    Flowable<BaseBean> deleteConversation(@Path("id") int id);

    // 发送消息
    @FormUrlEncoded
    @POST("portal/im/msg/send")
    Flowable<SendBean> sendMessage(@Field("conversationId") int conversationId, @Field("type") String type, @Field("clientId") long clientId,
                                   @Field("to") String to, @Field("content") String content, @Field("url") String url, @Field("previewUrl") String previewUrl,
                                   @Field("voiceLength") String voiceLength, @Field("fileSize") String fileSize);

    // 获取消息详情
    @GET("portal/im/msg/list")
    Flowable<MessageBean> getMessageList(@Query("conversationId") String conversationId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 修改提问服务信息
    @PATCH("portal/doctors/update")
    Flowable<LoginUserBean> updateDoctorInfo(@Query("askFlag") boolean askFlag, @Query("bookFlag") boolean bookFlag, @Query("visitFlag") boolean visitFlag,
                                       @Query("askFee") String askFee, @Query("bookFee") String bookFee, @Query("visitFee") String visitFee, @Query("seeAddress") String seeAddress);
    // 修改医生信息
    @PATCH("portal/doctors/doctor/update")
    Flowable<DoctorUpdataInfoBean> updateDoctorInfo(@Query("departmentName") String departmentName, @Query("departmentId") String departmentId,
                                                    @Query("hospital") String hospital, @Query("hospitalId") String hospitalId, @Query("post") String post,
                                                    @Query("postId") String postId, @Query("introduction") String introduction, @Query("seeAddress") String seeAddress,
                                                    @Query("symptomIdList") String symptomIdList);

    // 修改医生职务
    @PATCH("portal/doctors/doctor/update")
    Flowable<DoctorUpdataInfoBean> setPost(@Query("post") String post, @Query("postId") String postId);

    // 获取医生信息(测试)
    @GET("tools/mockapi/3492/LHT_TEST")
    Flowable<DoctorUpdataInfoBean> updateDoctorInfo();

    //上传图片
    @Multipart
    @POST("v1/base/upload/ueditor_uploadimage")
    Flowable<UploadBean>upload(@Part MultipartBody.Part image);

    // 医生认证
    @FormUrlEncoded
    @POST("portal/doctors/createAndUpdate")
    Flowable<DoctorInfoBean> doctorInfoUpdate(@Field("departmentName") String departmentName, @Field("departmentId") String departmentId,
                                       @Field("hospital") String hospital, @Field("hospitalId") String hospitalId, @Field("introduction") String introduction,
                                       @Field("post") String post, @Field("title") String title, @Field("titleDetail") String titleDetail, @Field("major") String major,
                                       @Field("goodAtSubject") String goodAtSubject, @Field("licencePic") String licencePic, @Field("cityCode") String cityCode,
                                       @Field("askFlag") String askFlag, @Field("bookFlag") String bookFlag, @Field("visitFlag") String visitFlag,
                                       @Field("askFee") String askFee, @Field("bookFee") String bookFee, @Field("visitFee") String visitFee,
                                       @Field("seeAddress") String seeAddress, @Field("visitStartAddress") String visitStartAddress, @Field("consultingRoom") String consultingRoom,
                                       @Field("idCardBack") String idCardBack, @Field("idCardFront") String idCardFront, @Field("idCardHand") String idCardHand,
                                       @Field("lat") String lat, @Field("lon") String lon, @Field("symptomIdList") String symptomIdList, @Field("cityName") String cityName,
                                       @Field("postId") String postId, @Field("majorIdList") String majorIdList);

    // 获取省份列表
    @GET("base/address/province/list")
    Flowable<ProvinceBean> getProvince();

    // 根据省份获取城市列表
    @GET("base/address/city/list")
    Flowable<CityBean> getCity(@Query("provinceCode") String provinceCode);

    // 根据城市获取区县列表
    @GET("base/address/area/list")
    Flowable<AreaBean> getArea(@Query("cityCode") String cityCode);

    // 获取科室列表
    @GET("portal/departments")
    Flowable<DepartmentBean> getDepartments(@Query("name") String name, @Query("keywords") String keywords,
                                            @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 获取医院列表
    @GET("portal/hospitals")
    Flowable<HospitalBean> getHospitalList(@Query("name") String name, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 获取系统职务列表
    @GET("portal/sysposts")
    Flowable<PostBean> getPostList();

    // 获取擅长症状列表
    @GET("portal/symptoms")
    Flowable<SymptomBean> getSymptomList(@Query("symptom") String symptom, @Query("keywords") String keywords, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 添加擅长症状
    @FormUrlEncoded
    @POST("portal/symptoms")
    Flowable<BaseBean> addSymptom(@Field("symptom") String symptom, @Field("imgUrl") String imgUrl, @Field("summary") String summary, @Field("keywords") String keywords);

    // 获取版本信息
    @GET("portal/versions")
    Flowable<VersionsBean> getVersionsInfo(@Query("userType") String userType, @Query("versionType") String versionType,
                                           @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 添加意见反馈
    @FormUrlEncoded
    @POST("portal/advises")
    Flowable<BaseBean> ToAdvises(@Field("content") String content);

    // 获取药品分类列表
    @GET("portal/drugs")
    Flowable<DrugBean> getDrugList(@Query("name") String name, @Query("firstLetter") String firstLetter, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 获取常见问题列表
    @GET("portal/faqs")
    Flowable<ServiceListBean> getQuestionList(@Query("type") String type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 获取常见问题详情
    @GET("portal/faqs/{id}")
    Flowable<QuestionDetailBean> getQuestionDetail(@Path("id") int id);

    // 获取药品详情
    @GET("portal/drugs/{id}")
    Flowable<DrugDetailBean> getDrugDetail(@Path("id") int id);

    // 添加医生专业
    @FormUrlEncoded
    @POST("portal/doctormajors")
    Flowable<BaseBean> addMajor(@Field("name") String name, @Field("remark") String remark);

    // 获取医生专业列表
    @GET("portal/doctormajors")
    Flowable<DoctorMajorsBean> getDoctorMajors(@Query("name") String name, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 获取病历详情
    @GET("portal/medicalrecordbooks/{id}")
    Flowable<CaseDetailBean> getCaseDetail(@Path("id") int id);

    // 获取处方列表
    @GET("portal/articles")
    Flowable<CheckPrescriptionBean> getCheckPrescriptionList(@Query("isAll") String isAll, @Query("isHot") String isHot,
                                                             @Query("isNew") String isNew, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 获取处方详情
    @GET("portal/articles/{id}")
    Flowable<PrescriptionDetailBean> getPrescriptionDetail(@Path("id") int id);

    // 添加处方内容
    @FormUrlEncoded
    @POST("portal/articles")
    Flowable<PrescriptionDetailBean> addPrescription(@Field("title") String title, @Field("patient") String patient, @Field("gender") String gender, @Field("age") String age,
                                       @Field("seeTime") String seeTime, @Field("medicalHistory") String medicalHistory, @Field("checkContent") String checkContent,
                                       @Field("confirmContent") String confirmContent, @Field("treatMethod") String treatMethod, @Field("prescription") String prescription,
                                       @Field("afterTreat") String afterTreat, @Field("type") String type, @Field("customContent") String customContent);

    // 删除处方
    @DELETE("portal/articles/{id}")
    Flowable<BaseBean> deleteArticles(@Path("id") int id);

    // 修改处方内容
    @FormUrlEncoded
    @PUT("portal/articles/{id}")
    Flowable<BaseBean> editArticles(@Path("id") int id, @Field("title") String title, @Field("patient") String patient, @Field("gender") String gender, @Field("age") String age,
                                       @Field("seeTime") String seeTime, @Field("medicalHistory") String medicalHistory, @Field("checkContent") String checkContent,
                                       @Field("confirmContent") String confirmContent, @Field("treatMethod") String treatMethod, @Field("prescription") String prescription,
                                       @Field("afterTreat") String afterTreat, @Field("type") String type, @Field("customContent") String customContent);
    // 添加职务选项
    @FormUrlEncoded
    @POST("portal/sysposts")
    Flowable<AddPostBean> addPost(@Field("name") String name, @Field("remark") String remark);
    // 获取钱包明细
    @GET("portal/accounts/")
    Flowable<WalletDetailBean> getWalletDeatail();
    // 提现申请
    @FormUrlEncoded
    @POST("portal/cashapplys")
    Flowable<BaseBean> CashApply(@Field("account") String account, @Field("bank") String bank, @Field("cashAmount") double cashAmount, @Field("owner") String owner,
                                 @Field("type") String type, @Field("pwd") String pwd);

    // 获取提现记录列表
    @GET("portal/cashapplys")
    Flowable<CashListBean> getCashList(@Query("type") String type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 查看收益明细
    @GET("portal/incomeDetails")
    Flowable<IncomeDetailBean> getIncomeDetail(@Query("type") String type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 获取可用提现列表
    @GET("portal/payaccounts")
    Flowable<BankBean> getBankList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 添加银行卡
    @FormUrlEncoded
    @POST("portal/payaccounts")
    Flowable<AddBankBean> addBankCard(@Field("bank") String bank, @Field("owner") String owner, @Field("account") String account, @Field("idCard") String idCard, @Field("phoneNum") String phoneNum
    ,@Field("type") String type,@Field("code") String code,@Field("phone") String phone);

    // 删除银行卡
    @DELETE("portal/payaccounts/{id}")
    Flowable<BaseBean> deleteBankCard(@Path("id") int id);

    // 编辑银行卡
    @FormUrlEncoded
    @PUT("portal/payaccounts/{id}")
    Flowable<BaseBean> editBankInfo(@Path("id") int id, @Field("bank") String bank, @Field("owner") String owner, @Field("account") String account,
                                    @Field("idCard") String idCard, @Field("phoneNum") String phoneNum, @Field("type") String type);

    // 获取系统城市列表
    @GET("portal/syscitys")
    Flowable<SystemCityBean> getSystemCity(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("status") boolean status);


    // 设置会话记录类型
    @GET("portal/conversations/setConversation")
    Flowable<BaseBean> setAskConversation(@Query("conversationId") int conversationId, @Query("conversationRecordType") String conversationRecordType);


    // 获取上门诊可预约时间
    @GET("portal/visittimesets")
    Flowable<VisitsTimeBean> getVisitTime();

    // 设置上门诊可预约时间
    @FormUrlEncoded
    @POST("portal/visittimesets")
    Flowable<SetVisitsBean> setVisitTime(@Field("datejson") String datejson, @Field("maxNum") String maxNum);

    // 获取远程坐诊可预约时间
    @GET("portal/booktimesets")
    Flowable<VisitsTimeBean> getBookTime();

    // 设置远程坐诊可预约时间
    @FormUrlEncoded
    @POST("portal/booktimesets")
    Flowable<SetVisitsBean> setBookTime(@Field("datejson") String datejson, @Field("maxNum") String maxNum);

    // 删除聊天
    @DELETE("portal/conversations/isDoctorDelete/{id}")
    Flowable<BaseBean> deleteChat(@Path("id") int id, @Query("isDoctor") boolean isDoctor);

    // 设置系统消息已读
    @GET("portal/sysmsgs/setRead")
    Flowable<BaseBean> setConversation(@Query("type") String type);

    //获取处方模板列表
    @GET("portal/medicineorders")
    Flowable<TemplateListBean> getTemplateList(@Query("doctorUserId") int doctorUserId, @Query("isTemplate") String isTemplate,
                                               @Query("isBook") String isBook, @Query("isAsk") String isAsk, @Query("isVisit") String isVisit,
                                               @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,@Query("isUser") boolean ifuser);


    //获取处方模板详情
    @GET("portal/medicineorders/{id}")
    Flowable<TemplateDetailBean> getTemplateDetail(@Path("id") int id);

    // 删除处方模板
    @DELETE("portal/medicineorders/{id}")
    Flowable<BaseBean> deletePrescription(@Path("id") int id);

    // 添加新的处方模板
    @FormUrlEncoded
    @POST("portal/medicineorders")
    Flowable<BaseBean> newMedicineModel(@Field("medicineJson") String medicineJson, @Field("type") String type,
                                @Field("imageUrl") String imageUrl, @Field("dose") String dose, @Field("drupType") String drupType,
                                @Field("cookingByUser") boolean cookingByUser, @Field("firstCookMethod") String firstCookMethod,
                                @Field("secondCookMethod") String secondCookMethod, @Field("doctorRemark") String doctorRemark,
                                @Field("specialRemark") String specialRemark, @Field("templateName") String templateName,@Field("otcDrugs") String otcDrugs);

    // 修改处方模板
    @FormUrlEncoded
    @PUT("portal/medicineorders/{id}")
    Flowable<BaseBean> editMedicineModel(@Path("id") int id, @Field("medicineJson") String medicineJson, @Field("type") String type,
                                @Field("imageUrl") String imageUrl, @Field("dose") String dose, @Field("drupType") String drupType,
                                @Field("cookingByUser") boolean cookingByUser, @Field("firstCookMethod") String firstCookMethod,
                                @Field("secondCookMethod") String secondCookMethod, @Field("doctorRemark") String doctorRemark,
                                @Field("specialRemark") String specialRemark,@Field("templateName") String templateName);

    // 医生获取上门、坐诊预约订单
    // 筛选 bizTypes TakeMedicine:在家取药 NoneTakeMedicine:不取药 BringMedicine:带药 等多项以逗号分隔，传空值为查全部
    @GET("portal/visitorders")
    Flowable<VisitOrderBean> getVisitOrderList(@Query("bizTypes") String bizTypes, @Query("isDoctor") boolean isDoctor, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 上门/坐诊订单详情
    @GET("portal/visitorders/{id}")
    Flowable<VisitOrderDetailBean> getVisitOrderDetail(@Path("id") int id);

    // 上门接诊
    @GET("portal/visitorders/accept/{id}")
    Flowable<CommitVisitBean> commitVisitOrder(@Path("id") int id);

    // 上门拒单
    @GET("portal/visitorders/refuse/{id}")
    Flowable<CancelVisitBean> refuseVisitOrder(@Path("id") int id, @Query("reason") String reason);

    // 上门取消订单
    @GET("portal/visitorders/cancel/{id}")
    Flowable<CancelVisitBean> cancleVisitOrder(@Path("id") int id, @Query("reason") String reason);

    // 开具上门/坐诊处方
    @FormUrlEncoded
    @POST("portal/visitorders/medicineOrder/{id}")
    Flowable<CreateVisitBean> createVisitOrder(@Field("medicineJson") String medicineJson, @Field("type") String type,
                                               @Field("imageUrl") String imageUrl, @Field("dose") String dose, @Field("drupType") String drupType,
                                               @Field("cookingByUser") boolean cookingByUser, @Field("firstCookMethod") String firstCookMethod,
                                               @Field("secondCookMethod") String secondCookMethod, @Field("doctorRemark") String doctorRemark,
                                               @Field("specialRemark") String specialRemark,@Path("id") String orderId,@Field("isTemplate") boolean isTemplate);

    // 完成上门/坐诊服务
    @GET("portal/visitorders/finish/{id}")
    Flowable<BaseBean> finishVisitOrder(@Path("id") int id, @Query("diagnosisResult") String diagnosisResult);


    // 远程坐诊订单列表
    // 筛选 bizTypes TakeMedicine:在家取药 NoneTakeMedicine:不取药 BringMedicine:带药 等多项以逗号分隔，传空值为查全部
    @GET("portal/bookorders")
    Flowable<LookOrderBean> getLookOrderList(@Query("bizTypes") String bizTypes, @Query("isDoctor") boolean isDoctor, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 订单详情
    @GET("portal/bookorders/{id}")
    Flowable<VisitOrderDetailBean> getLookOrderDetail(@Path("id") int id);
    //根据单号获取订单数据
    @GET("portal/bookorders/code/{code}")
    Flowable<VisitOrderDetailBean> getLookDetailByCode(@Path("code") String code);

    // 接诊
    @GET("portal/bookorders/accept/{id}")
    Flowable<BaseBean> commitBookOrder(@Path("id") int id);

    // 拒单
    @GET("portal/bookorders/refuse/{id}")
    Flowable<BaseBean> refusseBookOrder(@Path("id") int id, @Query("reason") String reason);

    // 远程坐诊取消订单
    @GET("portal/bookorders/cancel/{id}")
    Flowable<BaseBean> cancleBookOrder(@Path("id") int id, @Query("reason") String reason);

    //开处方
    @FormUrlEncoded
    @POST("portal/bookorders/medicineOrder/{id}")
    Flowable<CreateVisitBean> createBookOrder(@Field("medicineJson") String medicineJson, @Field("type") String type,
                                              @Field("imageUrl") String imageUrl, @Field("dose") String dose, @Field("drupType") String drupType,
                                              @Field("cookingByUser") boolean cookingByUser, @Field("firstCookMethod") String firstCookMethod,
                                              @Field("secondCookMethod") String secondCookMethod, @Field("doctorRemark") String doctorRemark,
                                              @Field("specialRemark") String specialRemark, @Path("id") String orderId,
                                              @Field("isTemplate") boolean isTemplate);

    // 完成远程坐诊服务
    @GET("portal/bookorders/finish/{id}")
    Flowable<BaseBean> finishLookOrder(@Path("id") int id, @Query("diagnosisResult") String diagnosisResult);

    // 医生开网上处方
    @FormUrlEncoded
    @POST("portal/order/pay/create_order_ask")
    Flowable<CreateAskBean> createAskOrder(@Field("medicineJson") String medicineJson, @Field("type") String type,
                                           @Field("imageUrl") String imageUrl, @Field("dose") String dose, @Field("drupType") String drupType,
                                           @Field("cookingByUser") boolean cookingByUser, @Field("firstCookMethod") String firstCookMethod,
                                           @Field("secondCookMethod") String secondCookMethod, @Field("doctorRemark") String doctorRemark,
                                           @Field("specialRemark") String specialRemark,@Field("buyerUserId") String buyerUserId,
                                           @Field("isTemplate") boolean isTemplate,@Field("otcDrugs") String otcDrugs);

    // 医生获取网上订单详情
    @GET("portal/order/pay/{id}")
    Flowable<CommitAskOrderBean> getAskOrderDetail(@Path("id") String orderId);

}
