/*
 * A store dialog in which the player buys three prop types (fight, bomb, refresh) with coins or
 * earns them through a rewarded video ad. initData calls updatePropsNum, which loads the coin
 * balance and each prop's count and price from LGDatabaseManager into the fields and the view.
 * buyProp spends coins from those fields and writes them back. When coins fall short, it opens
 * LGAdConfirmActivity for a result, and onActivityResult then calls requestRewardVideoAd. That
 * method loads the ad, uses mRequestingAd to block a second load while one is pending, grants the
 * prop when the reward arrives, and pauses or resumes background music around the ad.
 */
package com.evvetec.constellation.game.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.evvetec.constellation.ad.AdLifeListener
import com.evvetec.constellation.ad.TTAdController
import com.evvetec.constellation.base.fragment.BaseVBDialogFragment
import com.evvetec.constellation.databinding.LgLayoutFragmentStoreBinding
import com.evvetec.constellation.game.activity.LGAdConfirmActivity
import com.evvetec.constellation.level.Constant
import com.evvetec.constellation.repository.db.LGDatabaseManager
import com.evvetec.constellation.repository.db.LGPlayerBean
import com.evvetec.constellation.repository.model.PropMode
import com.evvetec.constellation.sound.BackgroundMusicManager
import com.evvetec.constellation.sound.SoundPlayUtil
import com.evvetec.constellation.utils.LGLog
import com.obtezo.gamecenter.base.extension.debounceClick

class LGStoreFragment : BaseVBDialogFragment<LgLayoutFragmentStoreBinding>() {

    /**
     * Local copies of the balance, counts and prices. updatePropsNum fills them from the database,
     * and buyProp and the reward callback change them before writing them back.
     */
    private var userMoney = 0
    private var fightNum = 0
    private var fightMoney = 0
    private var bombNum = 0
    private var bombMoney = 0
    private var refreshNum = 0
    private var refreshMoney = 0

    /**
     * Both cancel hooks return false to the base class. The delete button below closes the store
     * by removing this fragment.
     */
    override fun cancelOnTouchOutside(): Boolean {
        return false
    }

    override fun enableCancel(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        // 阻止事件穿透
        binding.root.setOnTouchListener { _, _ -> true }
        binding.storeFight.debounceClick {
            Log.d(Constant.TAG, "购买拳头")
            buyProp(PropMode.PROP_FIGHT)
        }
        // The ad buttons skip the coin check and go straight to loading a reward video for that
        // prop. Nothing happens if the fragment is no longer attached to an activity.
        binding.storeFightAd.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            val activity = activity
            if (activity != null) {
                requestRewardVideoAd(activity, PropMode.PROP_FIGHT)
            }
        }
        binding.storeBomb.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            Log.d(Constant.TAG, "购买炸弹")
            buyProp(PropMode.PROP_BOMB)
        }

        binding.storeBombAd.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            val activity = activity
            if (activity != null) {
                requestRewardVideoAd(activity, PropMode.PROP_BOMB)
            }
        }

        binding.storeRefresh.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            Log.d(Constant.TAG, "购买刷新")
            buyProp(PropMode.PROP_REFRESH)
        }
        binding.storeRefreshAd.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            val activity = activity
            if (activity != null) {
                requestRewardVideoAd(activity, PropMode.PROP_REFRESH)
            }
        }
        binding.storeDelete.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            // The fragment is removed through the host activity's support fragment manager, so the
            // close does nothing once it has detached.
            val activity = activity ?: return@debounceClick
            activity.supportFragmentManager.beginTransaction()
                .remove(this@LGStoreFragment)
                .commit()
        }
    }

    override fun initData() {
        updatePropsNum()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CODE_SHOW_REWARD_VIDEO with RESULT_OK starts an ad load. A missing prop type
        // falls back to PROP_FIGHT.
        if (requestCode == LGAdConfirmActivity.REQUEST_CODE_SHOW_REWARD_VIDEO && resultCode == Activity.RESULT_OK) {
            // This extra is the PropMode that showRewardVideoPrompt put into the intent. The
            // nullable cast lets a missing extra reach the fallback below.
            val propsType = data?.getSerializableExtra(LGAdConfirmActivity.KEY_PROPS_TYPE) as PropMode?
            val activity = activity
            if (activity != null) {
                requestRewardVideoAd(activity, propsType ?: PropMode.PROP_FIGHT)
            }
        }
    }

    /**
     * The price is compared with the in-memory balance. For example, with 100 coins and a fight
     * price of 30, the balance becomes 70, fightNum rises by one, and the new count is written
     * through updateProps. With 20 coins, nothing is spent and the ad prompt opens instead.
     */
    private fun buyProp(propMode: PropMode) {
        when (propMode) {
            PropMode.PROP_FIGHT -> {
                if (userMoney >= fightMoney) {
                    userMoney -= fightMoney
                    fightNum++

                    //更新道具数量
                    LGDatabaseManager.updateProps(PropMode.PROP_FIGHT.value, fightNum)
                    Toast.makeText(
                        context,
                        "成功购买一个锤子道具，消耗" + fightMoney + "金币",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    showRewardVideoPrompt(PropMode.PROP_FIGHT)
                }
            }
            PropMode.PROP_BOMB -> {
                if (userMoney >= bombMoney) {
                    userMoney -= bombMoney
                    bombNum++
                    //更新道具数量
                    LGDatabaseManager.updateProps(PropMode.PROP_BOMB.value, bombNum)
                    Toast.makeText(
                        context,
                        "成功购买一个炸弹道具，消耗" + bombMoney + "金币",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    showRewardVideoPrompt(PropMode.PROP_BOMB)
                }
            }
            PropMode.PROP_REFRESH -> {
                if (userMoney >= refreshMoney) {
                    userMoney -= refreshMoney
                    refreshNum++

                    //更新道具数量
                    LGDatabaseManager.updateProps(PropMode.PROP_REFRESH.value, refreshNum)
                    Toast.makeText(
                        context, "成功购买一个重排道具，消耗" + refreshMoney + "金币",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    showRewardVideoPrompt(PropMode.PROP_REFRESH)
                }
            }
        }

        // 更新金币
        val playerBean = LGPlayerBean()
        playerBean._id = 1
        playerBean.coin = userMoney
        LGDatabaseManager.updatePlayer(playerBean)

        // Balances above 9999 show as "9999+", so 12000 displays as "9999+". updatePropsNum shows
        // the raw number.
        binding.storeUserMoney.text = if (userMoney <= 9999) userMoney.toString() else "9999+"
        binding.propFight.setCount(fightNum)
        binding.propBomb.setCount(bombNum)
        binding.propRefresh.setCount(refreshNum)
    }

    /**
     * 显示广告获取道具提示
     */
    private fun showRewardVideoPrompt(propMode: PropMode) {
        val activity = activity ?: return

        startActivityForResult(Intent(activity, LGAdConfirmActivity::class.java).putExtra(LGAdConfirmActivity.KEY_PROPS_TYPE, propMode), LGAdConfirmActivity.REQUEST_CODE_SHOW_REWARD_VIDEO)
    }

    /**
     * Set when a load starts and cleared only in onAdLoadSuccess or onAdLoadFailed. While it is
     * true, requestRewardVideoAd shows a toast and returns. mTTRewardVideoAd keeps the loaded ad
     * so onDestroy can release it.
     */
    private var mRequestingAd = false
    private var mTTRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Re-reads all state from the database. The balance comes from the first player row, and the
     * !! operators throw if getPlayer, getProps or any coin, price or num value is null. Any prop
     * row whose type is neither fight nor bomb is treated as refresh, and a later row with the
     * same type overwrites an earlier one. The balance text here has no 9999 cap.
     */
    fun updatePropsNum() {
        userMoney = LGDatabaseManager.getPlayer()!![0].coin!!
        val propList = LGDatabaseManager.getProps()!!
        for (lgPropsBean in propList) {
            if (lgPropsBean.type == PropMode.PROP_FIGHT.value) {
                //拳头价格
                fightMoney = lgPropsBean.price!!
                fightNum = lgPropsBean.num!!
            } else if (lgPropsBean.type == PropMode.PROP_BOMB.value) {
                //炸弹价格
                bombMoney = lgPropsBean.price!!
                bombNum = lgPropsBean.num!!
            } else {
                //重排价格
                refreshMoney = lgPropsBean.price!!
                refreshNum = lgPropsBean.num!!
            }
        }
        binding.propFight.setCount(fightNum)
        binding.propBomb.setCount(bombNum)
        binding.propRefresh.setCount(refreshNum)

        binding.storeUserMoney.text = userMoney.toString()
        binding.storeFightMoney.text = fightMoney.toString()
        binding.storeBombMoney.text = bombMoney.toString()
        binding.storeRefreshMoney.text = refreshMoney.toString()
    }

    /**
     * The listener callbacks capture propMode, so the reward goes to the prop that was chosen when
     * the load began.
     */
    private fun requestRewardVideoAd(context: Activity?, propMode: PropMode) {
        val activity = context ?: return
        if (mRequestingAd) {
            Toast.makeText(activity, "正在请求广告中，请稍后！", Toast.LENGTH_SHORT).show()
            return
        }
        mRequestingAd = true
        TTAdController.loadRewardVideoAd(
            activity,
            object : AdLifeListener(activity) {
                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle
                ) {
                    super.onRewardArrived(isRewardValid, rewardType, extraInfo)
                    // A valid reward adds one to the chosen prop and persists it without touching
                    // coins. updatePropsNum then reloads every field and the display from the
                    // database. An invalid reward only shows a failure toast.
                    if (isRewardValid) {
                        when (propMode) {
                            PropMode.PROP_FIGHT -> {
                                fightNum++
                                //更新道具数量
                                LGDatabaseManager.updateProps(PropMode.PROP_FIGHT.value, fightNum)
                                updatePropsNum()
                            }
                            PropMode.PROP_BOMB -> {
                                bombNum++
                                //更新道具数量
                                LGDatabaseManager.updateProps(PropMode.PROP_BOMB.value, bombNum)
                                updatePropsNum()
                            }
                            PropMode.PROP_REFRESH -> {
                                refreshNum++
                                LGDatabaseManager.updateProps(PropMode.PROP_REFRESH.value, refreshNum)
                                updatePropsNum()
                            }
                        }
                    } else {
                        Toast.makeText(activity, "兑换失败!", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onAdLoadSuccess(ad: TTRewardVideoAd) {
                    super.onAdLoadSuccess(ad)
                    LGLog.d(AdLifeListener.TAG, "onAdLoadSuccess")
                    // Clearing the flag here allows a new request right after a load, while the ad
                    // may still be showing.
                    mTTRewardVideoAd = ad
                    mRequestingAd = false
                }

                override fun onAdLoadFailed(code: Int, message: String) {
                    super.onAdLoadFailed(code, message)
                    LGLog.d(AdLifeListener.TAG, "onAdLoadFailed: code=$code, message=$message")
                    Toast.makeText(activity, "广告请求失败: code=$code, message=$message", Toast.LENGTH_SHORT)
                        .show()
                    mRequestingAd = false
                    // No ad was shown after a failed load, so music is resumed if it is not
                    // already playing.
                    if (!BackgroundMusicManager.getInstance().isBackgroundMusicPlaying) {
                        BackgroundMusicManager.getInstance().resumeBackgroundMusic()
                    }
                }

                override fun onAdCached() {
                    super.onAdCached()
                    LGLog.d(AdLifeListener.TAG, "onAdCached")
                }

                override fun onAdClose() {
                    super.onAdClose()
                    // Resumes the music that onAdShow paused, unless it is already playing again.
                    if (!BackgroundMusicManager.getInstance().isBackgroundMusicPlaying) {
                        BackgroundMusicManager.getInstance().resumeBackgroundMusic()
                    }
                }

                override fun onAdShow() {
                    super.onAdShow()
                    BackgroundMusicManager.getInstance().pauseBackgroundMusic()
                }
            })
    }

    /**
     * Releases the loaded ad's mediation manager, if one exists, and drops the reference so the
     * fragment no longer holds the ad.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mTTRewardVideoAd != null) {
            mTTRewardVideoAd!!.mediationManager?.destroy()
        }
        mTTRewardVideoAd = null
    }
}
