/*
 * Failure screen for a level. It reads the failed LGLevelBean from the intent and offers two ways
 * out: back to the level menu for that level's mode, or a replay of the same level. Both buttons
 * close this screen after starting the next one.
 */
package com.evvetec.constellation.game.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.evvetec.constellation.base.activity.BaseVBActivity
import com.evvetec.constellation.databinding.LgLayoutActivityFailureBinding
import com.evvetec.constellation.level.Constant
import com.evvetec.constellation.level.LGLevelActivity
import com.evvetec.constellation.repository.db.LGLevelBean
import com.evvetec.constellation.repository.model.LGLevelMode
import com.evvetec.constellation.sound.SoundPlayUtil
import com.obtezo.gamecenter.base.extension.debounceClick

class LGFailActivity : BaseVBActivity<LgLayoutActivityFailureBinding>() {

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.STATUS_BAR_FLOAT
    }

    private var level: LGLevelBean? = null

    override fun initIntent(savedInstanceState: Bundle?): Boolean {
        intent?.apply {
            level = getParcelableExtra(KEY_LEVEL_BEAN)
        }
        // The result is false when no level extra was passed; the click handlers below use
        // level!!, so they depend on level being set here.
        return super.initIntent(savedInstanceState) && level != null
    }

    override fun initView() {
        super.initView()

        binding.btnMenu.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            Log.d(Constant.TAG, "关卡菜单按钮被点击了")
            // A null mode falls back to 0 before it is mapped to an LGLevelMode, which picks the
            // level list that the menu opens.
            LGLevelActivity.start(this@LGFailActivity, LGLevelMode.from(level!!.mode ?: 0))
            finish()
        }

        binding.btnRefresh.debounceClick {
            // 刷新按钮被点击了
            SoundPlayUtil.getInstance().play(3)
            Log.d(Constant.TAG, "刷新按钮被点击了")
            // The same level bean is handed to LGGameActivity, so the replay starts the level that
            // was just failed.
            LGGameActivity.start(this@LGFailActivity, level!!)
            finish()
        }
    }

    companion object {

        private const val KEY_LEVEL_BEAN = "key_level_bean"

        fun start(context: Context, levelBean: LGLevelBean) {
            val intent = Intent(context, LGFailActivity::class.java)
            // The bean is put under KEY_LEVEL_BEAN, the same key initIntent reads with
            // getParcelableExtra.
            intent.putExtra(KEY_LEVEL_BEAN, levelBean)
            context.startActivity(intent)
        }

    }

}
