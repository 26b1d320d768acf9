/*
 * Decides which benefit view to show, a sign-in dialog or a red packet dialog or float, and keeps
 * the repository's in-memory red packet and sign entities in step with server replies. Every
 * network action runs a one-shot flow inside launchUI: the request runs on Dispatchers.IO, the
 * result is handled in onEach, and catch only logs the error. fetchRemoteInfoStatus reads cached
 * entities first, works out a status, reports it through the callback and then writes both
 * entities back. The report methods update the cache and post UpdateUserInfoMsg on the "benefit"
 * channel only when the server reports success.
 */
package com.quararex.lstt.benefits.surprise

import bus.MessageBus
import com.quararex.lstt.benefits.ext.launchUI
import com.quararex.lstt.benefits.message.UpdateUserInfoMsg
import com.quararex.lstt.benefits.request.base.BenefitRespBase
import com.quararex.lstt.benefits.surprise.entity.BenefitSurpriseEntity
import com.quararex.lstt.benefits.surprise.entity.BenefitSurpriseSignEntity
import com.quararex.lstt.benefits.surprise.entity.BenefitViewStatus
import com.quararex.lstt.benefits.surprise.entity.BenefitViewStatus.VIEW_STATUS_DIALOG
import com.quararex.lstt.benefits.surprise.entity.BenefitViewStatus.VIEW_STATUS_FLOAT
import com.quararex.lstt.benefits.surprise.entity.BenefitViewStatus.VIEW_STATUS_NONE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import log.Logger

class BenefitSurprisePresenter(private val repository: BenefitSurpriseRepository) {

    private fun saveRedPacketCache(entity: BenefitSurpriseEntity? = null) {
        repository.saveShowDialogEntity(entity)
    }

    private fun saveSignEntity(entity: BenefitSurpriseSignEntity? = null) {
        repository.saveSignEntity(entity)
    }

    /**
     * Hands null to both repository save calls, for the red packet entity and the sign entity.
     */
    fun clearMemoryCache() {
        saveRedPacketCache(null)
        saveSignEntity(null)
    }

    fun correctTime() {
        Logger.log("correctTime start")
        launchUI {
            flow {
                emit(repository.fetchNowTime().data)
            }.flowOn(Dispatchers.IO)
                .onEach {
                    // A null response, a null time or a non-positive time leaves the cache as it
                    // is. The server time is applied only if a red packet entity is already
                    // cached. Otherwise the fetched value is thrown away.
                    it?.serverCurrentTime?.let { time ->
                        Logger.log("correctTime start result : $time")
                        if (time > 0) {
                            repository.mBenefitSurpriseEntity?.userRedPacketInfo?.apply {
                                serverCurrentTime = time
                                correctTimeByLocal()
                            }
                        }
                    }
                }.catch { e ->
                    Logger.log("request error : $e")
                }.launchIn(this)
        }
    }

    /**
     * The callback receives whether the status is anything other than VIEW_STATUS_NONE, plus the
     * status itself. It runs before the entities are saved, so code inside it still sees the
     * previous cache.
     */
    fun fetchRemoteInfoStatus(canShow: (Boolean, BenefitViewStatus) -> Boolean) {
        launchUI {
            flow {
                // When the sign switch is off the sign entity is null. A cached entity is reused
                // only while timeValid() holds. Otherwise, or when nothing is cached, it is
                // fetched again.
                val signEntity = if (BenefitSurpriseHelper.signSwitchOn()) {
                    val cache = repository.mRemoteSignInfo
                    if (cache != null) {
                        if (cache.timeValid()) {
                            Logger.log("use sign local cache")
                            cache
                        } else {
                            Logger.log("use sign remote info by local time out")
                            repository.fetchRemoteSignInfo().data
                        }
                    } else {
                        Logger.log("use sign remote info")
                        repository.fetchRemoteSignInfo().data
                    }
                } else null
                val redPacketEntity = if (BenefitSurpriseHelper.redPacketSwitchOn()) {
                    // The red packet cache has no time check, so any cached entity is reused as it
                    // is. The lambda after the elvis operator is invoked only when the cache is
                    // null.
                    repository.mBenefitSurpriseEntity?.let {
                        Logger.log("use red packet local cache")
                        it
                    } ?: {
                        Logger.log("use red packet remote info")
                        repository.fetchRemoteInfo().data
                    }()
                } else null

                // Either element of the pair may be null, depending on the switches and on the
                // response data.
                emit(Pair(signEntity, redPacketEntity))
            }.map {
                it.run {
                    // The sign dialog takes priority. If the sign check passes, the status is
                    // VIEW_STATUS_SIGN_DIALOG even when the red packet logic would have returned
                    // VIEW_STATUS_DIALOG.
                    val signViewIfShow = getSignViewIfShow(it.first)
                    Logger.log("getSignViewIfShow : $signViewIfShow")
                    Triple(
                        if (signViewIfShow) {
                            BenefitViewStatus.VIEW_STATUS_SIGN_DIALOG
                        } else {
                            getBenefitSurpriseViewStatus(it.second)
                        },
                        it.first,
                        it.second
                    )
                }
            }.flowOn(Dispatchers.IO)
                .onEach {
                    canShow(isViewValid(it.first), it.first)
                    saveRedPacketCache(it.third)
                    saveSignEntity(it.second)
                }.catch { e ->
                    Logger.log("request error : $e")
                }.launchIn(this)
        }
    }

    /**
     * All three conditions must hold, and a null entity gives false. A missing sign record counts
     * as already signed today. whichDay is the day being signed: with continueDay 2, the day-3
     * switch is checked.
     */
    private fun getSignViewIfShow(entity: BenefitSurpriseSignEntity?): Boolean = entity?.run {
        val valid = isValid()
        val notSignToDay = userSignRecord?.hasSignToday()?.not() ?: false
        val whichDay = continueDay + 1
        val signChildSwitchByDay = BenefitSurpriseHelper.getSignChildSwitchByDay(whichDay)
        Logger.log("getSignViewIfShow : valid - $valid -- notSignToDay - $notSignToDay -- whichDay - $whichDay -- signChildSwitchByDay - $signChildSwitchByDay")
        valid && notSignToDay && signChildSwitchByDay
    } ?: false

    private fun isViewValid(status: BenefitViewStatus): Boolean {
        Logger.log("isViewValid : $status")
        return VIEW_STATUS_NONE != status
    }

    /**
     * Checks run in this order. A null entity gives NONE. Rewarded today or invalid, or closed
     * today according to showDialogCacheTimestamp, also gives NONE. If the dialog was already
     * shown today the result is FLOAT; otherwise it is DIALOG.
     */
    fun getBenefitSurpriseViewStatus(benefitRespBase: BenefitSurpriseEntity?): BenefitViewStatus {
        if (benefitRespBase == null) {
            Logger.log("getBenefitSurpriseViewStatus VIEW_STATUS_NONE 2")
            return VIEW_STATUS_NONE
        } else {
            if (benefitRespBase.hasRewardsTodayOrInvalid() || repository.checkSurpriseHasCloseToday(
                    benefitRespBase.showDialogCacheTimestamp
                )
            ) {
                Logger.log("getBenefitSurpriseViewStatus VIEW_STATUS_NONE 1")
                return VIEW_STATUS_NONE
            }

            return if (repository.hasShowDialogToday(benefitRespBase)) {
                Logger.log("getBenefitSurpriseViewStatus VIEW_STATUS_FLOAT")
                VIEW_STATUS_FLOAT
            } else {
                Logger.log("getBenefitSurpriseViewStatus VIEW_STATUS_DIALOG")
                VIEW_STATUS_DIALOG
            }
        }
    }

    fun getSurpriseMemoryCache() = repository.mBenefitSurpriseEntity

    fun getSurpriseSignMemoryCache() = repository.mRemoteSignInfo

    /**
     * The callback receives every response that arrives, successful or not. The cache is replaced
     * only when the response succeeds. If the request throws, the callback is not called.
     */
    fun reportRemoteInfoStatus(result: (BenefitRespBase<BenefitSurpriseEntity>) -> Unit) {
        launchUI {
            flow {
                emit(repository.reportRedPacketReward())
            }.flowOn(Dispatchers.IO)
                .onEach {
                    result(it)
                    if (it.success()) {
                        saveRedPacketCache(it.data)
                        MessageBus.post("benefit", UpdateUserInfoMsg(true))
                    }
                }.catch { e ->
                    Logger.log("request error : $e")
                }.launchIn(this)
        }
    }

    fun reportSignStatus() {
        launchUI {
            flow {
                emit(repository.reportSignReward())
            }.flowOn(Dispatchers.IO)
                .onEach {
                    // On success the server's entity replaces the cached sign entity. On failure
                    // the cached record, if there is one, is marked with setHasSign(1) instead.
                    if (it.success()) {
                        saveSignEntity(it.data)
                        MessageBus.post("benefit", UpdateUserInfoMsg(true))
                    } else {
                        getSurpriseSignMemoryCache()?.userSignRecord?.setHasSign(1)
                    }
                }.catch { e ->
                    Logger.log("request error : $e")
                }.launchIn(this)
        }
    }

    /**
     * Delegates recording today's close to the repository. checkSurpriseHasCloseToday later uses
     * this to return VIEW_STATUS_NONE.
     */
    fun saveCloseStatus() {
        repository.saveCloseSurpriseToday()
    }

    /**
     * Delegates to the repository; hasShowDialogToday decides between FLOAT and DIALOG.
     */
    fun saveShowDialogSuccess(entity: BenefitSurpriseEntity?) {
        repository.saveShowDialogSuccess(entity)
    }

}
