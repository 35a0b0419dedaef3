/*
 * Shows the reward-video ad slot id and lets the user edit and save it. One button toggles between
 * a read mode and an edit mode. In read mode a text view shows the stored id; in edit mode a field
 * is prefilled with it, focused and given the keyboard. Saving stores the typed id through
 * Initializer and returns to read mode, which reads the id again so the text view shows what was
 * stored. Blank input only shows a toast and stays in edit mode.
 */
package com.evvetec.constellation.ad

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.evvetec.constellation.base.activity.BaseTitleVBActivity
import com.evvetec.constellation.databinding.LgLayoutActivityAdSettingBinding
import com.evvetec.constellation.utils.Initializer
import com.evvetec.constellation.utils.KeyboardUtil
import com.obtezo.gamecenter.base.extension.debounceClick
import com.obtezo.gamecenter.base.extension.gone
import com.obtezo.gamecenter.base.extension.isNullEmptyOrBlank
import com.obtezo.gamecenter.base.extension.visible

/**
 * @Description: 广告位设置activity
 */
class LGAdSettingActivity : BaseTitleVBActivity<LgLayoutActivityAdSettingBinding>() {

    override fun getActivityTitle(): String {
        return "广告位设置"
    }

    override fun getTopBarStyle(): BaseTitleVBActivity.TitleStyle {
        return BaseTitleVBActivity.TitleStyle.TITLE_STYLE_ABOVE
    }

    override fun initView() {
        super.initView()
        // The page always opens in read mode.
        refreshPage(false)
        binding.editBtn.debounceClick {
            // Whether the edit field is visible is the only record of the current mode: visible
            // means this click saves, hidden means it enters editing.
            if (binding.adSlotEditView.visibility == View.VISIBLE) {
                val adId = binding.adSlotEditView.editableText.toString()
                if(adId.isNullEmptyOrBlank()) {
                    Toast.makeText(this,"广告位id不能为空！", Toast.LENGTH_SHORT).show()
                } else {
                    Initializer.setRewardVideoAdSlotId(adId)
                    refreshPage(false)
                }
            } else {
                refreshPage(true)
            }
        }
    }

    /**
     * Both branches set the button label, swap which view is visible and move the keyboard, so the
     * two views are never shown together.
     */
    private fun refreshPage(isEditMode: Boolean) {
        if (isEditMode) {
            binding.editBtn.text = "保存"
            binding.adSlotEditView.visible()
            binding.adSlotTextView.gone()
            binding.adSlotEditView.setText(Initializer.getRewardVideoAdSlotId())
            // 设置焦点和光标
            binding.adSlotEditView.requestFocus()
            // Puts the cursor after the prefilled id; a null text gives position 0.
            binding.adSlotEditView.setSelection(binding.adSlotEditView.text?.length ?: 0)

            KeyboardUtil.showSoftInput(binding.adSlotEditView)
        } else {
            binding.editBtn.text = "编辑"
            binding.adSlotEditView.gone()
            binding.adSlotTextView.visible()
            binding.adSlotTextView.text = Initializer.getRewardVideoAdSlotId()
            KeyboardUtil.hideSoftInput(this)
        }
     }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, LGAdSettingActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
