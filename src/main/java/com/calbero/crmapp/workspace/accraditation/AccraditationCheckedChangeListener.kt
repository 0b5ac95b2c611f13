/*
 * Sets the checkbox's own text to 收起 when it is checked and to 显示更多 when it is not. If the binding
 * has no layoutContractInfo or no more block, only the label changes.
 */
package com.calbero.crmapp.workspace.accraditation

import android.view.View
import android.widget.CompoundButton
import com.calbero.crmapp.databinding.ActivityAccraditationBinding

internal class AccraditationCheckedChangeListener(private val binding: ActivityAccraditationBinding) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked){
            binding.layoutContractInfo?.llContractInfoMore?.visibility = View.VISIBLE
            buttonView.text = "收起"
        }else{
            binding.layoutContractInfo?.llContractInfoMore?.visibility = View.GONE
            buttonView.text = "显示更多"
        }
    }


}
