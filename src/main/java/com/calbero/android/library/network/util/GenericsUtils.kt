package com.calbero.android.library.network.util

import java.lang.reflect.ParameterizedType

object GenericsUtils {
    /**
     * 通过反射,获得定义Class时声明的父类的泛型参数的类型. 如:public EmployeeDao extends BaseDao<Employee
     * , String>
     *
     * @param clazz    The class to introspect
     * @return the first generic declaration, or `Object.class` if cannot be determined
     */
    fun getSuperClassGenricType(clazz: Class<*>): Class<*> {
        return getSuperClassGenricType(clazz, 0)
    }

    /**
     * 通过反射,获得定义Class时声明的父类的泛型参数的类型. 如：public EmployeeDao extends BaseDao<Employee, String>
     *
     * @param clazz The class to introspect
     * @param index the Index of the generic ddeclaration,start from 0.
     * @return the index generic declaration, or Object.class if cannot be determined
     */
    @Throws(IndexOutOfBoundsException::class)
    fun getSuperClassGenricType(clazz: Class<*>, index: Int): Class<*> {
        // Only the direct superclass is read; a raw superclass or one with no type arguments
        // yields Object.
        val genType = clazz.genericSuperclass
        val type = if (genType is ParameterizedType) genType else null
        val c: Class<*> = (if (type != null) {
            val params = type.actualTypeArguments
            // An out-of-range index falls back to Object instead of throwing, despite the declared
            // exception.
            if (index >= params.size || index < 0) Object::class.java else {
                // Arguments that are themselves parameterized, wildcards or type variables are not
                // a Class, so they also give Object.
                if (params[index] !is Class<*>)
                    Object::class.java
                else params[index] as Class<*>
            }
        } else Object::class.java)

        return c
    }
}
