/*
 * Shows the paused-game overlay for one level, read from the "key_level_bean" argument in
 * initParam before initView wires three debounced buttons, each of which plays sound 3 first. Menu
 * opens the level list for the level's mode, refresh calls pauseGame and then removes this
 * overlay, and next opens the following level when it is unlocked.
 */
package com.evvetec.constellation.game.fragment

import android.widget.Toast
import com.evvetec.constellation.base.fragment.BaseVBFragment
import com.evvetec.constellation.databinding.LgLayoutViewGamePausedBinding
import com.evvetec.constellation.game.LinkManager
import com.evvetec.constellation.game.activity.LGGameActivity
import com.evvetec.constellation.level.LGLevelActivity
import com.evvetec.constellation.repository.db.LGDatabaseManager
import com.evvetec.constellation.repository.db.LGLevelBean
import com.evvetec.constellation.repository.model.LGLevelMode
import com.evvetec.constellation.repository.model.LevelState
import com.evvetec.constellation.sound.SoundPlayUtil
import com.obtezo.gamecenter.base.extension.debounceClick

class LGPauseFragment : BaseVBFragment<LgLayoutViewGamePausedBinding>() {

    /**
     * Stays null when the argument is missing; every button handler dereferences it with !!, so a
     * click would then throw.
     */
    var level: LGLevelBean? = null

    override fun initParam() {
        super.initParam()
        arguments?.let {
            level = it.getParcelable("key_level_bean")
        }
    }

    override fun initView() {
        super.initView()
        // 拦截触摸事件，防止点击穿透到下层界面
        binding.root.setOnTouchListener { _, _ -> true }
        binding.btnMenu.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            activity?.let {
                LGLevelActivity.start(it, LGLevelMode.from(level!!.mode))
            }
        }
        binding.btnRefresh.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            LinkManager.getLinkManager().pauseGame()
            activity?.let {
                // Only this fragment is removed from the host activity's fragment manager; the
                // activity itself stays open.
                it.supportFragmentManager.beginTransaction().run {
                    remove(this@LGPauseFragment)
                    commit()
                }
            }
        }
        binding.btnNext.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            // The next level is the row at _id + 1 when it has the same mode; the last level of a
            // mode has none.
            val nextLevel: LGLevelBean? = LGDatabaseManager.getLevel(level!!._id + 1)
            // For a level with _id 12 in mode m, row 13 starts a game only if its mode is m and
            // its state is not LEVEL_STATE_NO; a missing row, another mode or a locked state shows
            // the toast instead.
            if (nextLevel != null && nextLevel.mode == level!!.mode && nextLevel.state != LevelState.LEVEL_STATE_NO.value) {
                activity?.let {
                    LGGameActivity.start(it, nextLevel)
                }
            } else {
                Toast.makeText(activity, "下一关还没有开启", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
