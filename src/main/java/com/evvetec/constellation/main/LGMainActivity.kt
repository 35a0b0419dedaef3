/*
 * Main menu screen: the anti-addiction SDK is set up before the base class handles the intent,
 * then initView attaches click handlers that send each button to a level list, an overlay
 * fragment, the store fragment or the ad settings activity. Settings and help replace whatever
 * sits in root_main, while level lists and ad settings start new activities. Background music
 * starts unless already playing, and onDestroy unregisters the receiver field when it holds one.
 */
package com.evvetec.constellation.main

import android.content.BroadcastReceiver
import android.content.res.Configuration
import android.os.Bundle
import com.evvetec.constellation.R
import com.evvetec.constellation.ad.LGAdSettingActivity
import com.evvetec.constellation.base.activity.BaseVBActivity
import com.evvetec.constellation.databinding.LgLayoutActivityMainBinding
import com.evvetec.constellation.game.fragment.LGHelpFragment
import com.evvetec.constellation.game.fragment.LGSettingFragment
import com.evvetec.constellation.game.fragment.LGStoreFragment
import com.evvetec.constellation.level.LGLevelActivity
import com.evvetec.constellation.repository.model.LGLevelMode
import com.evvetec.constellation.sound.BackgroundMusicManager
import com.evvetec.constellation.sound.SoundPlayUtil
import com.evvetec.constellation.utils.LGLog
import com.m3839.sdk.single.UnionFcmParam
import com.m3839.sdk.single.UnionFcmSDK
import com.m3839.sdk.single.UnionFcmUser
import com.m3839.sdk.single.UnionV2FcmListener
import com.obtezo.gamecenter.base.extension.debounceClick

/**
 * com.evvetec.constellation.main.LGMainActivity
 *
 * 主界面
 */
class LGMainActivity : BaseVBActivity<LgLayoutActivityMainBinding>() {
    private var mBroadcastReceiver: BroadcastReceiver? = null

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.STATUS_BAR_FLOAT
    }

    /**
     * Starts the anti-addiction SDK first, then returns the base class's result unchanged.
     */
    override fun initIntent(savedInstanceState: Bundle?): Boolean {
        initAntiAddictionSDK()
        return super.initIntent(savedInstanceState)
    }

    override fun initView() {

        // Each mode button passes its own LGLevelMode, so all three share one navigation path.
        binding.mainModeEasy.debounceClick {
            enterGameLevelList(LGLevelMode.LEVEL_MODE_EASY)
        }
        binding.mainModeNormal.debounceClick {
            enterGameLevelList(LGLevelMode.LEVEL_MODE_NORMAL)
        }
        binding.mainModeHard.debounceClick {
            enterGameLevelList(LGLevelMode.LEVEL_MODE_HARD)
        }
        binding.mainSetting.debounceClick {
            enterSettingPage()
        }
        binding.mainStore.debounceClick {
            enterStorePage()
        }
        binding.mainAdSetting.debounceClick {
            LGAdSettingActivity.start(this@LGMainActivity)
        }
        binding.mainHelp.debounceClick { enterHelpPage() }

        playMusic()
    }

    private fun playMusic() {
        // Checking first means a repeated initView leaves a running track alone instead of
        // starting it again.
        if (!BackgroundMusicManager.getInstance().isBackgroundMusicPlaying()) {
            BackgroundMusicManager.getInstance()
                .playBackgroundMusic(R.raw.game_background_music, true)
        }
    }

    /**
     * 进入所选模式的游戏关卡列表界面
     */
    private fun enterGameLevelList(mode: LGLevelMode) {
        LGLog.d(TAG, "点击等级按钮: ${mode.title}")
        // Every navigation helper plays the same sound id 3 before acting.
        SoundPlayUtil.getInstance().play(3)
        LGLevelActivity.start(this, mode)
    }

    private fun enterSettingPage() {
        SoundPlayUtil.getInstance().play(3)
        val settingFragment = LGSettingFragment()
        // replace removes any fragment already in root_main, so opening help after settings swaps
        // one for the other; no back stack entry is added.
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_main, settingFragment, "setting")
            .commit()
    }

    private fun enterHelpPage() {
        SoundPlayUtil.getInstance().play(3)
        val helpFragment = LGHelpFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_main, helpFragment, "help")
            .commit()
    }

    private fun enterStorePage() {
        SoundPlayUtil.getInstance().play(3)
        // The store is shown through the fragment's own show method with this activity, not placed
        // into root_main.
        LGStoreFragment().show(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when the field is non-null, so nothing is called when no receiver was
        // set.
        mBroadcastReceiver?.let {
            unregisterReceiver(it)
        }
    }

    private fun initAntiAddictionSDK() {
        // The parameters fix the game id and portrait orientation before being handed to init.
        val fcmParam = UnionFcmParam.Builder()
            .setGameId("YOUR_GAME_ID")
            .setOrientation(Configuration.ORIENTATION_PORTRAIT)
            .build()
        UnionFcmSDK.init(this, fcmParam, object : UnionV2FcmListener {
            override fun onSucceed(unionUser: UnionFcmUser?) {}
            override fun onFailed(errorCode: Int, msg: String?) {}
        })
    }
}
