/*
 * Shows the result of a won level: its mode and index, the time left, the score, the best combo
 * and a star rating, with buttons to the level list, a replay or the next level. start packs the
 * level bean and the three numbers into the intent under private keys, and initIntent reads them
 * back before initView builds the screen from them. Each button plays sound 3 first. Every button
 * that opens another screen also finishes this one, so it never stays behind it in the back stack.
 */
package com.evvetec.constellation.game.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.evvetec.constellation.R
import com.evvetec.constellation.base.activity.BaseVBActivity
import com.evvetec.constellation.databinding.LgLayoutActivityGameSuccessBinding
import com.evvetec.constellation.game.LGConstant
import com.evvetec.constellation.level.LGLevelActivity
import com.evvetec.constellation.repository.db.LGDatabaseManager
import com.evvetec.constellation.repository.db.LGLevelBean
import com.evvetec.constellation.repository.model.LGLevelMode
import com.evvetec.constellation.repository.model.LevelState
import com.evvetec.constellation.sound.SoundPlayUtil
import com.obtezo.gamecenter.base.extension.debounceClick

/**
 * 过关界面
 */
class LGSuccessActivity : BaseVBActivity<LgLayoutActivityGameSuccessBinding>() {

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.STATUS_BAR_FLOAT
    }

    /**
     * Null only when the intent carried no level bean, and initIntent then reports failure.
     */
    private var level: LGLevelBean? = null
    private var time = 0
    private var score = 0
    private var combo = 0

    override fun initIntent(savedInstanceState: Bundle?): Boolean {
        intent?.apply {
            level = getParcelableExtra(KEY_LEVEL_BEAN)
            time = getIntExtra(KEY_TIME, 0)
            score = getIntExtra(KEY_SCORE, 0)
            combo = getIntExtra(KEY_COMBO, 0)
        }
        // Missing int extras fall back to 0, but a missing level bean makes the result false,
        // which the level!! in initView depends on.
        return super.initIntent(savedInstanceState) && level != null
    }

    override fun initView() {
        super.initView()
        val level = level!!
        val mode = LGLevelMode.from(level.mode)
        binding.levelText.text = "${mode.title} 第${level.index}关"
        binding.timeText.text = "剩余时间：${time}秒"
        binding.scoreText.text = "得分：$score"
        binding.batterText.text = "最高连击：$combo"

        // Stars are lit from the left: with stars = 2 the left and middle images are lit and the
        // right one is dim. The count comes from the mode and the time left.
        val stars = LGConstant.getStars(mode, time)
        arrayOf(binding.starLeft, binding.starMiddle, binding.starRight).forEachIndexed { i, star ->
            star.setImageResource(if (i < stars) R.drawable.lg_star_lit else R.drawable.lg_star_dim)
        }

        binding.btnMenu.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            LGLevelActivity.start(this@LGSuccessActivity, mode)
            finish()
        }
        binding.btnRefresh.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            // Replays with the bean that was passed in, not with a fresh copy from the database.
            LGGameActivity.start(this@LGSuccessActivity, level)
            finish()
        }
        binding.btnNext.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            // The next level is the row _id + 1 of the same mode; the last level of a mode has none.
            val nextLevel = LGDatabaseManager.getLevel(level._id + 1)?.takeIf { it.mode == mode.value }
            // The state comes from the row just read, not from the passed bean. Of the three
            // outcomes, only an open or won next level leaves this screen; both toasts keep it
            // shown.
            if (nextLevel != null && nextLevel.state != LevelState.LEVEL_STATE_NO.value) {
                LGGameActivity.start(this@LGSuccessActivity, nextLevel)
                finish()
            } else if (nextLevel == null) {
                Toast.makeText(this@LGSuccessActivity, "已经是最后一关了", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@LGSuccessActivity, "下一关还没有开启", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {

        private const val KEY_LEVEL_BEAN = "key_level_bean"
        private const val KEY_TIME = "key_time"
        private const val KEY_SCORE = "key_score"
        private const val KEY_COMBO = "key_combo"

        /**
         * time is the time left in seconds, combo the longest combo of the game.
         */
        fun start(context: Context, levelBean: LGLevelBean, time: Int, score: Int, combo: Int) {
            val intent = Intent(context, LGSuccessActivity::class.java)
            // The bean goes in as a Parcelable, which getParcelableExtra in initIntent reads back.
            intent.putExtra(KEY_LEVEL_BEAN, levelBean)
            intent.putExtra(KEY_TIME, time)
            intent.putExtra(KEY_SCORE, score)
            intent.putExtra(KEY_COMBO, combo)
            context.startActivity(intent)
        }
    }
}
