/*
 * On/off switches for home, message and work, each paired with a child object holding finer flags.
 */
package com.calbero.crmapp

data class  RoleFunctionModel(
        var home:Boolean = false,
        var homeChild: HomeChild = HomeChild(),
        var message:Boolean = false,
        var messageChild: MessageChild = MessageChild(),
        var work:Boolean = false,
        var workChild: WorkChild = WorkChild()
 )
