package app.award.dialog.viewmodel

import app.core.recycler.BaseViewModel
import app.data.json.JsonDecoder
import app.award.dialog.base.reward.amount.AwardAmountProvider
import lottery.award.setup.AwardConfigs
import lottery.award.model.ProgressConfig
import app.net.http.core.log.tree.ErrorLogger
import app.net.http.core.request.proxy.client.ProxyClient
import codec.strings.StringDecoder as ByteDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import ooOoOo00.o00o00.o0o00OO0_2
import ooOoOo00.oo0o0O0O.oooO0oO

class GameAwardViewModel : BaseViewModel() {
    private val lazyConfigs = o00o00.oooO0oO.oooO0oO.ooOooOO0.oooO0oO.o00O0OoO { AwardConfigs() }
    lateinit var progressConfig: ProgressConfig
    val configs: AwardConfigs
        get() = lazyConfigs.value
    var pendingIndex = 0
    var threshold = 50
    val cardTexts = arrayListOf<String>()
    val progressEnabled = o0o00OO0_2<Boolean>()
    val awardAmount = o0o00OO0_2<String>()
    val maxAmount = o0o00OO0_2<ArrayList<String>>()
    val redPacketCount = o0o00OO0_2<GameAwardType>()
    val DEFAULT_ARG = o0o00OO0_2<Boolean>()
    val firstAmount = o0o00OO0_2<Float>()
    val secondAmount = o0o00OO0_2<Float>()
    val thirdAmount = o0o00OO0_2<Float>()

    /** 更新当前奖励金额 */
    fun updateAwardAmount(type: GameAwardType) {
        val amount = AwardAmountProvider.getInstance().randomAmount()
        when (type.ordinal) {
            0 -> {
                firstAmount.oOOoOoo(amount)
            }
            1 -> {
                secondAmount.oOOoOoo(amount)
            }
            2 -> {
                thirdAmount.oOOoOoo(amount)
            }
        }
    }


    init {
        val url = ByteDecoder.decode(byteArrayOf(), 233)
        val dataRequest = ProxyClient.getInstance()
            .request(url)

        // Loads the progress config; the subscription is kept by the base view model
        addDisposable(
            dataRequest.execute(JsonDecoder<ProgressConfig>(url, ProgressConfig::class.java))
                .o0OOoo(o00o00.oooO0oO.oooO0oO.oo0O00o0.oooO0oO.o00o0O0_3)
                .o0o0O(o00o00.oooO0oO.oooO0oO.oooO0oO.o00o0O0.oOOOo0O.oooO0oO())
                .oo0O00o0(ResultConsumer(this), ErrorStateConsumer(this))
        )
        for (i in 0..25) {
            var leadingDigit = (0..9).random()
            // 0, 1, 2 and 4 are not used in this position
            if (leadingDigit == 0 || leadingDigit == 1 || leadingDigit == 2 || leadingDigit == 4) {
                leadingDigit = 3
            }
            cardTexts.add(
                oooO0oO.ooOooO(byteArrayOf(), 176) + oooO0oO.ooOooO(byteArrayOf(), 220) + leadingDigit + (0..9).random() +
                        oooO0oO.ooOooO(byteArrayOf(), 20) + (0..9).random() + (0..9).random() + (0..9).random() + (0..9).random()
                        + ByteDecoder.decode(byteArrayOf(), 145) + configs.textAwards.value.value
            )
            maxAmount.oOOoOoo(cardTexts)
        }
    }

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 202)
        }

        fun GameAwardViewModel.logger() = ErrorLogger.tag(GameAwardViewModel::class.java.simpleName)
    }
}
