/*
 * Keeps two app settings in the shared SpUtil app-setting store: whether the user protocol was
 * accepted, stored as an int flag, and a cached reward video ad slot ID. Each getter reads
 * straight from storage with a default, so no value is held in memory between calls.
 */
package com.evvetec.constellation.config

import com.evvetec.constellation.utils.SpUtil
import com.obtezo.gamecenter.base.extension.isNullEmptyOrBlank

/**
 * 应用的一些配置信息，缓存在本地
 */
object AppConfig {

    /**
     * 标记是否已经同意用户协议
     */
    private const val KEY_PROTOCOL_GRANTED_STATE = "granted_state"

    private const val VALUE_PROTOCOL_GRANTED = 1

    private const val VALUE_PROTOCOL_DENIED = 0

    fun isProtocolGranted(): Boolean {
        // A missing key reads as denied, so consent stays false until setProtocolGranted(true) has
        // been called.
        return SpUtil.appSetting.getInt(KEY_PROTOCOL_GRANTED_STATE, VALUE_PROTOCOL_DENIED) ==
            VALUE_PROTOCOL_GRANTED
    }

    fun setProtocolGranted(granted: Boolean) {
        SpUtil.appSetting.put(
            KEY_PROTOCOL_GRANTED_STATE,
            if (granted) VALUE_PROTOCOL_GRANTED else VALUE_PROTOCOL_DENIED
        )
    }


    private const val KEY_REWARD_VIDEO_AD_SLOT_ID = "reward_video_slot_id"

    /**
     * 获取本地缓存的激励视频广告位ID
     */
    fun getLocalRewardVideoAdSlotId(): String? {
        // Returns null when no slot ID has been saved yet.
        return SpUtil.appSetting.getString(KEY_REWARD_VIDEO_AD_SLOT_ID, null)
    }

    fun saveLocalRewardVideoAdSlotId(slotId: String) {
        // Empty or blank IDs are ignored, so any earlier saved ID stays in place rather than being
        // cleared.
        if (!slotId.isNullEmptyOrBlank()) {
            SpUtil.appSetting.put(KEY_REWARD_VIDEO_AD_SLOT_ID, slotId)
        }
    }
}
