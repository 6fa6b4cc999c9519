/*
 * Rx mapper that unwraps channel data from its envelope, turning null data into an empty list.
 */
package app.chat.sync

import io.reactivex.rxjava3.functions.Function

object DataListMapper : Function<DataResponse<List<ChannelInfo>>, List<ChannelInfo>> {
    override fun apply(response: DataResponse<List<ChannelInfo>>) = response.data ?: emptyList()
}
