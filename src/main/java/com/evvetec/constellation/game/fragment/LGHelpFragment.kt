/*
 * Shows the rules as an overlay fragment that swallows every touch, and removes itself through its
 * parent fragment manager when the button is pressed.
 */
package com.evvetec.constellation.game.fragment

import com.evvetec.constellation.base.fragment.BaseVBFragment
import com.evvetec.constellation.databinding.HelpViewBinding
import com.evvetec.constellation.sound.SoundPlayUtil
import com.obtezo.gamecenter.base.extension.debounceClick

/**
 * The rules of the game; the text is in the help_view layout.
 */
class LGHelpFragment : BaseVBFragment<HelpViewBinding>() {

    override fun initView() {
        super.initView()
        // 拦截触摸事件，防止点击穿透到下层界面
        binding.root.setOnTouchListener { _, _ -> true }
        binding.mainKnow.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            // commit only schedules the removal, so the fragment is gone once the manager runs the
            // transaction.
            parentFragmentManager.beginTransaction()
                .remove(this@LGHelpFragment)
                .commit()
        }
    }
}
