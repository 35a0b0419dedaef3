/*
 * Shows a portrait, dialog-themed screen asking whether to watch a reward video, and reports the
 * choice back as an activity result. Callers open it through startForActivityResult and match
 * REQUEST_CODE_SHOW_REWARD_VIDEO in their onActivityResult, where RESULT_OK means the user chose
 * to watch.
 */
package com.evvetec.constellation.game.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import com.evvetec.constellation.R
import com.evvetec.constellation.base.activity.BaseVBActivity
import com.evvetec.constellation.databinding.LgLayoutActivityShowRewardVideoPromptBinding
import com.evvetec.constellation.repository.model.PropMode
import com.obtezo.gamecenter.base.extension.debounceClick

/**
 * 观看激励视频确认弹窗页面
 *
 */
class LGAdConfirmActivity : BaseVBActivity<LgLayoutActivityShowRewardVideoPromptBinding>() {

    override fun initTheme() {
        setTheme(R.style.lg_style_dialog_activity)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun initView() {
        super.initView()

        binding.dialogRightBtn.debounceClick {
            // 点击了去看视频
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.dialogLeftBtn.debounceClick {
            // 点击了取消，不做任何操作
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

    }

    companion object {

        const val REQUEST_CODE_SHOW_REWARD_VIDEO = 1001

        const val KEY_PROPS_TYPE = "key_props_type"

        fun startForActivityResult(activity: Activity, propType: PropMode) {
            val intent = Intent(activity, LGAdConfirmActivity::class.java)
            intent.putExtra(KEY_PROPS_TYPE, propType)
            activity.startActivityForResult(intent, REQUEST_CODE_SHOW_REWARD_VIDEO)
        }

    }

}
