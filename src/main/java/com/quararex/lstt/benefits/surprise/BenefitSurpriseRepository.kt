/*
 * Wraps the benefit request client and one PrefStore file to track the surprise overlay's daily
 * state. Each fetch or report method posts a fixed request id and parses the reply into an entity
 * type. The show and close days are stored as server-supplied timestamps: saveShowDialogSuccess
 * and saveCloseSurpriseToday write them, and hasShowDialogToday and checkSurpriseHasCloseToday
 * compare incoming timestamps against them. saveCloseSurpriseToday reads mBenefitSurpriseEntity,
 * so saveShowDialogEntity must be called first.
 */
package com.quararex.lstt.benefits.surprise

import com.quararex.lstt.benefits.request.base.BenefitRespBase
import com.quararex.lstt.benefits.request.base.IBenefitRequest
import com.quararex.lstt.benefits.surprise.entity.BenefitSurpriseEntity
import com.quararex.lstt.benefits.surprise.entity.BenefitSurpriseSignEntity
import com.quararex.lstt.benefits.surprise.entity.BenefitTimeEntity
import log.Logger
import util.PrefStore

class BenefitSurpriseRepository constructor(private val benefitRequest: IBenefitRequest) {

    companion object {
        /**
         * Both timestamp keys live in this single preference file.
         */
        private const val SURPRISE_SP_NAME = "benefit_surprise_sp"

        /**
         * record local showSuccess cache stamp
         */
        private const val SHOW_SUCCESS_STAMP_KEY = "benefit_surprise_show_sp"

        /**
         * record local close stamp
         */
        private const val CLOSE_STAMP_KEY = "benefit_surprise_close_sp"
    }

    /**
     * In-memory shortcut; once a check returns true, later calls skip the preference read.
     */
    private var hasShowDialog = false

    /**
     * Example: a stored stamp of 1700 and an argument of 1700 give true. A missing preference
     * reads as -1, and a null argument never equals it.
     */
    fun checkSurpriseHasCloseToday(closeTimeStamp: Long?): Boolean {
        val localCloseTimeStamp = PrefStore.getLong(SURPRISE_SP_NAME, CLOSE_STAMP_KEY, -1)
        val result = closeTimeStamp == localCloseTimeStamp
        Logger.debug("checkSurpriseHasCloseToday : $result")
        return result
    }

    /**
     * Set by saveShowDialogEntity and read by saveCloseSurpriseToday for canReceiveTime.
     */
    var mBenefitSurpriseEntity: BenefitSurpriseEntity? = null

    /**
     * 对比后端下发的时间戳与本地缓存的时间戳，一致则表示今日已显示过弹窗
     */
    fun hasShowDialogToday(benefitSurpriseEntity: BenefitSurpriseEntity): Boolean {
        if (hasShowDialog) return true
        val localCacheTimeStamp = PrefStore.getLong(SURPRISE_SP_NAME, SHOW_SUCCESS_STAMP_KEY, -1)
        val remoteCacheTimeStamp = benefitSurpriseEntity.showDialogCacheTimestamp
        Logger.debug("localCache : $localCacheTimeStamp")
        Logger.debug("remoteCache : $remoteCacheTimeStamp")
        // A null server timestamp always yields false; a match is cached in hasShowDialog.
        return (remoteCacheTimeStamp != null && localCacheTimeStamp == remoteCacheTimeStamp)
            .also {
                hasShowDialog = it
            }
    }

    fun saveShowDialogEntity(benefitSurpriseEntity: BenefitSurpriseEntity?) {
        mBenefitSurpriseEntity = benefitSurpriseEntity
    }

    /**
     * Writes nothing when no entity was saved, it has no userRedPacketInfo, or canReceiveTime is 0
     * or less. The stored value is what checkSurpriseHasCloseToday compares against.
     */
    fun saveCloseSurpriseToday() {
        mBenefitSurpriseEntity?.userRedPacketInfo?.apply {
            if (canReceiveTime > 0L) {
                PrefStore.putLong(
                    SURPRISE_SP_NAME,
                    CLOSE_STAMP_KEY,
                    canReceiveTime
                )
            }
        }
    }

    /**
     * 保存今日弹窗显示成功的时间戳
     */
    fun saveShowDialogSuccess(benefitSurpriseEntity: BenefitSurpriseEntity?) {
        // A null entity or null timestamp leaves the preferences unchanged. This method does not
        // touch hasShowDialog.
        benefitSurpriseEntity ?: return
        Logger.debug("saveShowDialogTodayStatus start")
        benefitSurpriseEntity.showDialogCacheTimestamp?.let {
            Logger.debug("saveShowDialogTodayStatus : $it")
            PrefStore.putLong(
                SURPRISE_SP_NAME,
                SHOW_SUCCESS_STAMP_KEY,
                it
            )
        }
    }

    /**
     * Held for callers; nothing in this class reads it.
     */
    var mRemoteSignInfo: BenefitSurpriseSignEntity? = null

    fun saveSignEntity(remoteSignInfo: BenefitSurpriseSignEntity?) {
        mRemoteSignInfo = remoteSignInfo
    }

    /**
     * The five request methods differ only in the request id and the entity class the reply is
     * parsed into.
     */
    fun fetchNowTime(): BenefitRespBase<BenefitTimeEntity> =
        benefitRequest.postRequest("66684401", BenefitTimeEntity::class.java)

    fun fetchRemoteInfo(): BenefitRespBase<BenefitSurpriseEntity> =
        benefitRequest.postRequest("66684303", BenefitSurpriseEntity::class.java)

    fun fetchRemoteSignInfo(): BenefitRespBase<BenefitSurpriseSignEntity> =
        benefitRequest.postRequest("66684301", BenefitSurpriseSignEntity::class.java)

    fun reportRedPacketReward(): BenefitRespBase<BenefitSurpriseEntity> =
        benefitRequest.postRequest("66684304", BenefitSurpriseEntity::class.java)

    fun reportSignReward(): BenefitRespBase<BenefitSurpriseSignEntity> =
        benefitRequest.postRequest("66684302", BenefitSurpriseSignEntity::class.java)

}
