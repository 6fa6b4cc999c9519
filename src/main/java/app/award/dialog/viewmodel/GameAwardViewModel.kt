/*
 * Starts a background request for a ProgressConfig when created. ResultConsumer or
 * ErrorStateConsumer applies the result or failure on the main thread, setting progressConfig,
 * threshold, progressEnabled and awardAmount. Until then those hold their initial values. It also
 * fills cardTexts with 26 randomized strings, and updateAwardAmount separately pushes a random
 * amount into one of three LiveData slots.
 */
package app.award.dialog.viewmodel

import app.core.recycler.BaseViewModel
import app.data.json.JsonDecoder
import app.award.dialog.base.reward.amount.AwardAmountProvider
import lottery.award.setup.AwardConfigs
import lottery.award.model.ProgressConfig
import sdk.logging.ErrorLogger
import app.net.http.core.request.proxy.client.ProxyClient
import codec.strings.StringDecoder as ByteDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import androidx.lifecycle.MutableLiveData
import ooOoOo00.oo0o0O0O.oooO0oO

class GameAwardViewModel : BaseViewModel() {
    private val lazyConfigs = lazy { AwardConfigs() }
    /**
     * Only the two consumers set this, so reading it before the request completes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressConfig: ProgressConfig
    val configs: AwardConfigs
        get() = lazyConfigs.value
    var pendingIndex = 0
    var threshold = 50
    val cardTexts = arrayListOf<String>()
    val progressEnabled = MutableLiveData<Boolean>()
    val awardAmount = MutableLiveData<String>()
    val maxAmount = MutableLiveData<ArrayList<String>>()
    val redPacketCount = MutableLiveData<GameAwardType>()
    val DEFAULT_ARG = MutableLiveData<Boolean>()
    val firstAmount = MutableLiveData<Float>()
    val secondAmount = MutableLiveData<Float>()
    val thirdAmount = MutableLiveData<Float>()

    /** 更新当前奖励金额 */
    fun updateAwardAmount(type: GameAwardType) {
        val amount = AwardAmountProvider.getInstance().randomAmount()
        // Ordinals 0, 1 and 2 select the first, second and third amount. Any other ordinal leaves
        // all three unchanged, although a random amount is still drawn.
        when (type.ordinal) {
            0 -> {
                firstAmount.setValue(amount)
            }
            1 -> {
                secondAmount.setValue(amount)
            }
            2 -> {
                thirdAmount.setValue(amount)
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
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ResultConsumer(this), ErrorStateConsumer(this))
        )
        // Runs 26 times, for 0 through 25 inclusive. Reading configs here creates AwardConfigs on
        // first use.
        for (i in 0..25) {
            var leadingDigit = (0..9).random()
            // 0, 1, 2 and 4 are not used in this position
            if (leadingDigit == 0 || leadingDigit == 1 || leadingDigit == 2 || leadingDigit == 4) {
                // Digit 3 therefore comes up half the time (from 0, 1, 2, 3 or 4), while 5 through
                // 9 each come up a tenth of the time.
                leadingDigit = 3
            }
            cardTexts.add(
                oooO0oO.ooOooO(byteArrayOf(), 176) + oooO0oO.ooOooO(byteArrayOf(), 220) + leadingDigit + (0..9).random() +
                        oooO0oO.ooOooO(byteArrayOf(), 20) + (0..9).random() + (0..9).random() + (0..9).random() + (0..9).random()
                        + ByteDecoder.decode(byteArrayOf(), 145) + configs.textAwards.value.value
            )
            // Republishes the same growing list on each pass. setValue requires the main thread,
            // so the view model has to be constructed there.
            maxAmount.setValue(cardTexts)
        }
    }

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 202)
        }

        fun GameAwardViewModel.logger() = ErrorLogger.tag(GameAwardViewModel::class.java.simpleName)
    }
}
