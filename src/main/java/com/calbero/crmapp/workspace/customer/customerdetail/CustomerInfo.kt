/*
 * Holds one customer's detail fields as a mutable data class, made Serializable so it can be
 * passed as a whole.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import java.io.Serializable

/**
 * Only mphone and dhhm may be null. Counts and amounts such as htCount, htJe and yyCount are kept
 * as text. equals, hashCode and copy cover all 19 fields.
 */
data class CustomerInfo(var qzkhId: String,
                        var qzkhMc: String,
                        var mphone: String?,
                        var dhhm: String?,
                        var eMail: String,
                        var internet: String,
                        var address: String,
                        var lxr: String,
                        var hyMc: String,
                        var khlyMc: String,
                        var zxztMc: String,
                        var htCount: String,
                        var htJe: String,
                        var areaMc: String,
                        var qyFlag: String,
                        var custLxMc: String,
                        var ms: String,
                        var yyCount: String,
                        var khNo: String) : Serializable
