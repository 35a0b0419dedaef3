/*
 * Lets the player set the music and effect volumes on two seek bars. Each bar starts at the stored
 * value, or at the manager's default when none is stored. Every change is written to SpUtil and
 * passed at once to BackgroundMusicManager or SoundPlayUtil as a fraction from 0 to 1.
 */
package com.evvetec.constellation.game.fragment

import android.widget.SeekBar
import com.evvetec.constellation.base.fragment.BaseVBFragment
import com.evvetec.constellation.databinding.SettingViewBinding
import com.evvetec.constellation.sound.BackgroundMusicManager
import com.evvetec.constellation.sound.SoundPlayUtil
import com.evvetec.constellation.utils.SpUtil
import com.obtezo.gamecenter.base.extension.debounceClick

/**
 * Music and sound-effect volumes, each 0 to 100, stored in SpUtil and applied as the bar moves.
 */
class LGSettingFragment : BaseVBFragment<SettingViewBinding>() {

    override fun initView() {
        super.initView()
        // 拦截触摸事件，防止点击穿透到下层界面
        binding.root.setOnTouchListener { _, _ -> true }

        val setting = SpUtil.appSetting
        // max is set before progress because a SeekBar clamps progress to its current max.
        binding.seekBarMusic.max = MAX_VOLUME
        binding.seekBarMusic.progress =
            setting.getInt(BackgroundMusicManager.KEY_MUSIC_VOLUME, BackgroundMusicManager.DEFAULT_VOLUME)
        binding.seekBarEffect.max = MAX_VOLUME
        binding.seekBarEffect.progress =
            setting.getInt(SoundPlayUtil.KEY_EFFECT_VOLUME, SoundPlayUtil.DEFAULT_VOLUME)

        // The listeners are attached after the initial progress is set, so loading the stored
        // values does not write them back or change the players.
        binding.seekBarMusic.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            // This runs for user drags and programmatic changes alike, since fromUser is ignored.
            // Progress 50 becomes 50 / 100f = 0.5f; the float division keeps it from truncating to
            // 0.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                SpUtil.appSetting.put(BackgroundMusicManager.KEY_MUSIC_VOLUME, progress)
                BackgroundMusicManager.getInstance().setVolume(progress / MAX_VOLUME.toFloat())
            }
        })
        binding.seekBarEffect.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                SpUtil.appSetting.put(SoundPlayUtil.KEY_EFFECT_VOLUME, progress)
                SoundPlayUtil.getInstance().setVolume(progress / MAX_VOLUME.toFloat())
            }

            // Lets the player hear the new effect volume
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                SoundPlayUtil.getInstance().play(3)
            }
        })

        binding.settingFinish.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            parentFragmentManager.beginTransaction()
                .remove(this@LGSettingFragment)
                .commit()
        }
    }

    /**
     * Leaves onProgressChanged abstract and stubs the other two callbacks, so each bar overrides
     * only the callbacks it uses.
     */
    private abstract class SimpleSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    companion object {
        private const val MAX_VOLUME = 100
    }
}
