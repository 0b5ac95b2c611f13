/*
 * Gson turns a JSON response into ApiBean<T> by taking this object itself as the target Type. The
 * class acts as a ParameterizedType whose raw type is ApiBean and whose type arguments come from
 * the concrete subclass, so it must be used as an anonymous subclass that fixes T.
 */
package com.calbero.android.library.network.parse;

import com.google.gson.Gson;
import com.calbero.android.library.network.ApiBean;
import com.calbero.android.library.util.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/*************************************************
 * @功能介绍: 解析返回结果工具类
 **************************************************/

public class GsonResponseParse<T> implements ParameterizedType {

    public ApiBean<T> parse(String response) {
        ApiBean<T> bean = new Gson().fromJson(response, this);
        // fromJson returns null for a null or empty response; the concatenation logs it as "null".
        LogUtils.i("数据解析：" + bean);
        return bean;
    }

    /**
     * 返回类中泛型的真实类。
     * 例如： ApiBean<T> ,如果T为List<String> 序列化一个List<String>。我们则指定{@link GsonResponseParse#parse(String)}中的序列化的返回值为List<String>
     * {@code
     * mVolleyRequest.doRequest("/system/app_version.jsp", new GsonResponseParse<List<String>>() {
     * ...
     * };
     */
    @Override
    public Type[] getActualTypeArguments() {
        Class clz = getClass();
        Type type = clz.getGenericSuperclass();
        // A direct new GsonResponseParse<X>() has Object as its generic superclass, which is a
        // plain Class, so T cannot be found and this throws.
        if (type instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        return parameterizedType.getActualTypeArguments();
    }

    @Override
    public Type getRawType() {
        return ApiBean.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

}
