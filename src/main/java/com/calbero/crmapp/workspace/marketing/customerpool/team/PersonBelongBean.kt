package com.calbero.crmapp.workspace.marketing.customerpool.team

/**
 * Person with the department they belong to; every field is non-null.
 */
data class PersonBelongBean(
    //员工ID
    var empId: String,
    //员工名称
    var name: String,
    //部门ID
    var bmId: String,
    //部门名称
    var bmName: String,
    //部门编号
    var deptNo: String
)
