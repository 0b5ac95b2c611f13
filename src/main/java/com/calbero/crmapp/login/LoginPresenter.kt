/*
 * Handles the login screen's logic: it posts the user's name and password to the login endpoint
 * and turns the returned LoginBean into app-wide state. On success it stores the credentials and
 * profile in the "sp_login" preferences, fills the global user fields and the RetrofitClient user
 * name and token, builds the role permission flags, and then registers the device's push ID with
 * the server. initRolePermission merges the flags from every role the user holds, using a JSON
 * mapping bundled as a raw resource. On failure it only hides the loading indicator and passes the
 * error to the view.
 */
package com.calbero.crmapp.login

import cn.jpush.android.api.JPushInterface

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.android.library.util.getDeviceID
import com.calbero.android.library.util.SP_FILE_COMMON_FOR_LOGIN
import com.calbero.crmapp.R
import com.calbero.crmapp.RoleFunctionModel
import com.calbero.crmapp.gRolePermission
import com.calbero.crmapp.gCompanyId
import com.calbero.crmapp.gLoginBean
import com.calbero.crmapp.gPersonName
import com.calbero.crmapp.gRoleCode
import com.calbero.crmapp.log.LogHandler
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

/**
 * Presenter for LoginContract.View; it keeps no fields of its own and works through mView and
 * global variables.
 */
class LoginPresenter : BaseMvpPresenterImpl<LoginContract.View>(), LoginContract.Presenter {

    /**
     * Nothing needs preparing when the view attaches, so this is left empty.
     */
    override fun onAttachViewOk() {

    }

    /**
     * Does nothing if no view is attached, because the whole flow runs inside mView?.apply.
     */
    override fun login(loginName: String, passWord: String) {
        mView?.apply {
            // Copies the view's context into a local so that the nested observers, including the
            // device-token request, use this same context.
            val context = context
            setLoadingIndicator(true)
            RetrofitClient.getInstance(context).postAsync(
                "api/user/login", mapOf(
                    Pair("userName", loginName),
                    Pair("passWord", passWord)
                ), object : SubObserver<LoginBean>("api/user/login") {
                    override fun onSuccess(t: LoginBean) {
                        // The name, password and auto-login flag are written to "sp_login" only
                        // after the server accepts them, so a failed attempt leaves the stored
                        // values unchanged.
                        SharedPreferencesUtils.save(
                            BaseApplication.getInstance(),
                            "sp_login",
                            "userName",
                            loginName
                        )
                        SharedPreferencesUtils.save(
                            BaseApplication.getInstance(),
                            "sp_login",
                            "passWord",
                            passWord
                        )
                        SharedPreferencesUtils.saveBoolean(
                            BaseApplication.getInstance(),
                            "sp_login",
                            "isAutoLogin",
                            true
                        )
                        SharedPreferencesUtils.save(
                            BaseApplication.getInstance(),
                            "sp_login",
                            "avatar",
                            t.avatar
                        )
                        SharedPreferencesUtils.save(
                            BaseApplication.getInstance(),
                            "sp_login",
                            "company",
                            t.companyName
                        )
                        // Points the shared common preference file at a per-user name, e.g.
                        // loginName "u01" gives "sp_common_u01".
                        SP_FILE_COMMON_FOR_LOGIN = "sp_common_$loginName"
                        gLoginBean = t
                        // Runs before loginSuccess(), so gRolePermission is already filled when
                        // the view reacts to the successful login.
                        initRolePermission(this@apply, t)
                        // Holds the role codes in Kotlin's list text form, e.g. codes A and B give
                        // "[A, B]", not a single code.
                        gRoleCode = t.userRoles.map { it.code }.toString()
                        gPersonName = t.empMc
                        gCompanyId = t.gsId
                        setLoadingIndicator(false)
                        loginSuccess()
                        // RetrofitClient's user name and token are assigned after loginSuccess()
                        // and before the device-token request is posted.
                        RetrofitClient.sUserName = loginName
                        RetrofitClient.sToken = t.token
                        //记录用户登录日志
                        LogHandler.logLogin("")
                        //保存用户设备信息
                        saveUserDeviceToken()
                    }

                    // On failure no preferences or globals are touched; the view only gets the
                    // indicator hidden and the exception.
                    override fun onError(e: ApiException) {
                        setLoadingIndicator(false)
                        onLoginFailed(e)
                    }

                    // Posts the JPush registration ID, type "1" and the device ID for the
                    // logged-in user. It is a member of the login observer, so it can only run
                    // from onSuccess.
                    private fun saveUserDeviceToken() {
                        RetrofitClient.getInstance(context).postAsync(
                            "/api/user/saveUserDeviceToken",
                            mapOf(
                                Pair("deviceToken", JPushInterface.getRegistrationID(context)),
                                Pair("type", "1"),
                                Pair("deviceId", context.getDeviceID())
                            ),
                            object : SubObserver<Any>("/api/user/saveUserDeviceToken") {
                                override fun onSuccess(t: Any) {
                                    LogUtils.d("极光绑定：$t")
                                }

                                // Errors are ignored, so a failed push registration never affects
                                // a login that has already succeeded.
                                override fun onError(e: ApiException) {
                                }

                            })
                    }

                })
        }
    }

    /**
     * Reads the role-to-menu JSON from R.raw.role_menu_mapper and stores a new RoleFunctionModel
     * in gRolePermission, which replaces any flags left from an earlier login. Each flag is OR-ed
     * across all roles: the `if (!flag)` guards let a true value never be overwritten by a later
     * role. A role code absent from the JSON, or an absent key, yields false through `?: false`.
     * For example, with roles A (customer false) and B (customer true), customer ends true.
     */
    private fun initRolePermission(view: LoginContract.View, t: LoginBean) {
        val roleString = view.context.resources.openRawResource(R.raw.role_menu_mapper)
            .bufferedReader().readText()
        val jsonObj = Gson().fromJson(roleString, JsonObject::class.java)
        gRolePermission = RoleFunctionModel()

        //根据登录返回的对应角色，对照判断权限
        t.userRoles.forEach {
            // Assigning the model just before the loop means this block never sees null.
            gRolePermission?.apply {
                if (!home) {
                    home = jsonObj.getAsJsonObject(it.code)?.get("home")?.asBoolean ?: false
                }
                // homeChild is checked only for roles processed while home is already true. With
                // roles [A, B], where A has home false and salas true and B has home true and
                // salas false, salas ends false, because A's homeChild was never read.
                if (home) {
                    with(homeChild) {
                        if (!salas) {
                            salas =
                                jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("homeChild")?.get("salas")?.asBoolean
                                    ?: false
                        }
                        if (!salasFunnel) {
                            salasFunnel =
                                jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("homeChild")
                                    ?.get("salasFunnel")?.asBoolean ?: false
                        }
                        if (!renewals) {
                            renewals =
                                jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("homeChild")
                                    ?.get("renewals")?.asBoolean ?: false
                        }
                        if (!contractService) {
                            contractService =
                                jsonObj.getAsJsonObject(it.code)
                                    ?.getAsJsonObject("homeChild")
                                    ?.get("contractService")
                                    ?.asBoolean
                                    ?: false
                        }
                        if (!financial) {
                            financial =
                                jsonObj.getAsJsonObject(it.code)
                                    ?.getAsJsonObject("homeChild")
                                    ?.get("financial")
                                    ?.asBoolean
                                    ?: false
                        }
                    }
                }
                // Unlike homeChild, messageChild is filled for every role whether or not message
                // is true.
                if (!message) {
                    message = jsonObj.getAsJsonObject(it.code)?.get("message")?.asBoolean ?: false
                }
                with(messageChild) {
                    // For the role code "PORTAL_CWRY_GWS" with hzxz "2" or "4", business is forced
                    // true without consulting the JSON. Any other role code, or any other hzxz
                    // value, falls through to the normal lookup.
                    if (it.code == "PORTAL_CWRY_GWS" && (t.hzxz == "2" || t.hzxz == "4")) {
                        business = true
                    } else if (!business) {
                        business =
                            jsonObj.getAsJsonObject(it.code)
                                ?.getAsJsonObject("messageChild")
                                ?.get("business")
                                ?.asBoolean
                                ?: false
                    }
                    // This report flag belongs to messageChild and is read from "messageChild";
                    // the workChild report below is a separate flag.
                    if (!report) {
                        report =
                            jsonObj.getAsJsonObject(it.code)
                                ?.getAsJsonObject("messageChild")
                                ?.get("report")
                                ?.asBoolean
                                ?: false
                    }
                }
                with(workChild) {
                    if (!marketing) {
                        marketing =
                            jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("workChild")
                                ?.get("marketing")?.asBoolean
                                ?: false
                    }
                    // Like homeChild, marketingChild is read only once marketing is true, so a
                    // role processed before marketing turned true contributes nothing to
                    // distribution, mine, team or public.
                    if (marketing) {
                        with(marketingChild) {
                            if (!distribution) {
                                distribution =
                                    jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("workChild")
                                        ?.getAsJsonObject("marketingChild")
                                        ?.get("distribution")?.asBoolean
                                        ?: false
                            }
                            if (!mine) {
                                mine =
                                    jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("workChild")
                                        ?.getAsJsonObject("marketingChild")
                                        ?.get("mine")?.asBoolean
                                        ?: false
                            }
                            if (!team) {
                                team =
                                    jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("workChild")
                                        ?.getAsJsonObject("marketingChild")
                                        ?.get("team")?.asBoolean
                                        ?: false
                            }
                            if (!public) {
                                public =
                                    jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("workChild")
                                        ?.getAsJsonObject("marketingChild")
                                        ?.get("public")?.asBoolean
                                        ?: false
                            }
                        }
                    }
                    if (!customer) {
                        customer =
                            jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("workChild")
                                ?.get("customer")?.asBoolean
                                ?: false
                    }
                    if (!renewal) {
                        renewal =
                            jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("workChild")
                                ?.get("renewal")?.asBoolean
                                ?: false
                    }
                    if (!contract) {
                        contract =
                            jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("workChild")
                                ?.get("contract")?.asBoolean
                                ?: false
                    }
                    // The same "PORTAL_CWRY_GWS" and hzxz "2" or "4" override as for business,
                    // here forcing approve true.
                    if (it.code == "PORTAL_CWRY_GWS" && (t.hzxz == "2" || t.hzxz == "4")) {
                        approve = true
                    } else if (!approve) {
                        approve =
                            jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("workChild")
                                ?.get("approve")?.asBoolean
                                ?: false
                    }
                    // Read from the "workChild" object and independent of messageChild.report, so
                    // a role can grant one without the other.
                    if (!report) {
                        report =
                            jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("workChild")
                                ?.get("report")?.asBoolean
                                ?: false
                    }
                    if (!sales) {
                        sales =
                            jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("workChild")
                                ?.get("sales")?.asBoolean
                                ?: false
                    }
                    if (!intention) {
                        intention =
                            jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("workChild")
                                ?.get("intention")?.asBoolean
                                ?: false
                    }
                    if (!callAccounting) {
                        callAccounting =
                            jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("workChild")
                                ?.get("callAccounting")?.asBoolean
                                ?: false
                    }
                    // This is the last workChild flag; flags not named in this loop keep whatever
                    // default RoleFunctionModel gives them.
                    if (!customerFlow) {
                        customerFlow =
                            jsonObj.getAsJsonObject(it.code)?.getAsJsonObject("workChild")
                                ?.get("customerFlow")?.asBoolean
                                ?: false
                    }
                }
            }
        }
    }
}
