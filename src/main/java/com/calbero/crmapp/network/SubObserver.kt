/*
 * Maps a decoded ApiBean response to either the subclass's onSuccess with non-null data or onError
 * with a ServerException passed through ExceptionEngine.handleException. A null bean and a
 * successful bean without data both become the same unknown-error exception, while a failed bean
 * has its errCode translated to a fixed code and message.
 */
package com.calbero.crmapp.network

import com.calbero.android.library.network.ApiBean
import com.calbero.android.library.network.BaseObserver
import com.calbero.android.library.network.exception.ERROR
import com.calbero.android.library.network.exception.ExceptionEngine
import com.calbero.android.library.network.exception.ServerException

/**
 * 抽取统一的错误处理
 */
abstract class SubObserver<T>(url: String) :
    BaseObserver<T>(url) {
    /**
     * The success flag must be exactly true, so a null success is treated as a failure and goes to
     * the errCode mapping.
     */
    override fun onNextAfter(bean: ApiBean<out T>?) {
        if (bean == null) {
            onError(ExceptionEngine.handleException(ServerException(ERROR.UNKNOWN, "服务器发生异常，请稍后尝试")))
        } else if (bean.success == true) {
            if (bean.data == null) {
                onError(ExceptionEngine.handleException(ServerException(ERROR.UNKNOWN, "服务器发生异常，请稍后尝试")))
            } else {
                bean.data?.let { onSuccess(it) }
            }
        } else {
            // Exact codes are checked before the suffix rules: "00020000005" yields code "0",
            // while "11120000005" misses the exact branch and is caught by the suffix rule below
            // as code "4".
            val apiException: ServerException = when (bean.errCode) {
                null -> {
                    ServerException(ERROR.UNKNOWN, bean.message ?: "")
                }
                "00020000005", "00020000008" -> {
                    ServerException("0", "非法Token")
                }
                "00020000014" -> {
                    ServerException("5", "账号或密码错误，请重新输入！")
                }

                else -> {
                    "非法Token".takeIf {
                        //登录鉴权等
                        bean.errCode?.endsWith("20000005") == true
                                || bean.errCode?.endsWith("20000008") == true
                    }?.let {
                        ServerException("4", "登录超时，请重新登录")
                    } ?: "发生错误，请稍侯".takeIf {
                        //未知异常等
                        bean.errCode?.endsWith("20000009") == true
                                || bean.errCode?.endsWith("20000010") == true
                    }?.let {
                        ServerException("4", "发生错误，请稍侯")
                    } ?: "网络异常".takeIf {
                        //网络异常等
                        bean.errCode?.endsWith("20000001") == true
                                || bean.errCode?.endsWith("20000006") == true
                    }?.let {
                        ServerException("4", "网络异常")
                    } ?: "请求的部门信息不存在".takeIf {
                        //部门信息不存在
                        bean.errCode?.endsWith("20020001") == true
                    }?.let {
                        ServerException("4", "请求的部门信息不存在")
                    } ?: "所选的公司没有账套信息".takeIf {
                        //所选的公司没有账套信息
                        bean.errCode?.endsWith("20020002") == true
                    }?.let {
                        ServerException("4", "所选的公司没有账套信息")
                    } ?: ServerException(
                        bean.errCode ?: "", bean.message ?: ""
                    )
                }
            }
            onError(ExceptionEngine.handleException(apiException))
        }
    }

    /**
     * Receives bean.data only after it has been checked non-null, once per successful response.
     */
    abstract fun onSuccess(t: T)

}
