/*
 * Builds two weighted pools the first time each is read: one of award types and one of decoded
 * text labels. Each property is a Kotlin Lazy, so callers read .value and the provider object runs
 * once.
 */
package lottery.award.setup

import codec.strings.StringDecoder as ByteDecoder
import app.cache.probe.WeightedPool as WeightedRandomHelper
import com.mc.cpyr.lib_common.dialog.GameAwardType
import codec.strings.StringDecoder

class AwardConfigs {

    // 文字奖池
    val textAwards = lazy(TextAwardsProvider)

    // 奖品奖池
    val rewardAwards = lazy(RewardAwardsProvider)

    object RewardAwardsProvider : () -> WeightedRandomHelper<GameAwardType> {
        override fun invoke(): WeightedRandomHelper<GameAwardType> {
            return WeightedRandomHelper<GameAwardType>().apply {
                // The weights 20, 40 and 40 add up to 100. If picks follow the weights, red packet
                // gets one part in five, and gift bag and gold get two in five each.
                add(WeightedRandomHelper.WeightedItem(GameAwardType.REDPACKET), 20)
                add(WeightedRandomHelper.WeightedItem(GameAwardType.GIFTBAG), 40)
                add(WeightedRandomHelper.WeightedItem(GameAwardType.GOLD), 40)
            }
        }
    }

    object TextAwardsProvider : () -> WeightedRandomHelper<String> {
        override fun invoke(): WeightedRandomHelper<String> {
            return WeightedRandomHelper<String>().apply {
                // The weights add up to 130, and the last entry's 70 outweighs the other four
                // together (60).
                add(WeightedRandomHelper.WeightedItem(ByteDecoder.decode(byteArrayOf(), 133)), 10)
                add(WeightedRandomHelper.WeightedItem(StringDecoder.decode(byteArrayOf(), 173)), 10)
                add(WeightedRandomHelper.WeightedItem(StringDecoder.decode(byteArrayOf(), 36)), 20)
                add(WeightedRandomHelper.WeightedItem(StringDecoder.decode(byteArrayOf(), 136)), 20)
                add(WeightedRandomHelper.WeightedItem(StringDecoder.decode(byteArrayOf(), 132)), 70)
            }
        }
    }
}
