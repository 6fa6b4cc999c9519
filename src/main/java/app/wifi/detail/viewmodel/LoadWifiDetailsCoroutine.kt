/*
 * Builds the rows of a Wi-Fi network's detail screen from a WifiInfo and publishes them through
 * the view model's detailItems. Every network gets name, signal and capability rows. Only a
 * secured network whose SSID matches the repository's current connection info gets the extra
 * address rows.
 */
package app.wifi.detail.viewmodel

import codec.strings.StringDecoder
import app.model.descriptor.TypedItem
import app.network.receiver.WifiInfo
import codec.strings.StringDecoder as TextDecoder

suspend fun loadWifiDetails(viewModel: WifiDetailViewModel, request: WifiInfo) {
    val items = mutableListOf<TypedItem>()
    items.add(TypedItem(0, 1, TextDecoder.decode(byteArrayOf(), 175), request.ssid, 1))
    val str = StringDecoder.decode(byteArrayOf(), 163)
    val level = request.signalLevel
    // Signal levels 1 to 4 each pick their own decoded text, and any other level falls through to
    // the last text. For example, level 3 selects the third nested branch.
    items.add(TypedItem(0, 2, str, if (level != 1) if (level != 2) if (level != 3) if (level != 4) StringDecoder.decode(byteArrayOf(), 236) else StringDecoder.decode(byteArrayOf(), 182) else TextDecoder.decode(byteArrayOf(), 210) else TextDecoder.decode(byteArrayOf(), 226) else StringDecoder.decode(byteArrayOf(), 203), 1))
    items.add(TypedItem(0, 3, TextDecoder.decode(byteArrayOf(), 57), StringBuilder().apply {
        // Each matching capability adds one token. A separator goes in only after an earlier
        // token, so there is never a leading separator, and if nothing matches the value is empty.
        if (request.capabilities.contains(StringDecoder.decode(byteArrayOf(), 92))) append(TextDecoder.decode(byteArrayOf(), 252))
        if (request.capabilities.contains(StringDecoder.decode(byteArrayOf(), 109))) {
            if (isNotEmpty()) append(StringDecoder.decode(byteArrayOf(), 170))
            append(StringDecoder.decode(byteArrayOf(), 152))
        }
        if (request.capabilities.contains(TextDecoder.decode(byteArrayOf(), 17))) {
            if (isNotEmpty()) append(StringDecoder.decode(byteArrayOf(), 164))
            append(StringDecoder.decode(byteArrayOf(), 119))
        }
    }.toString(), 1))
    // Unsecured networks are published with just the first three rows.
    if (!request.secured) {
        viewModel.detailItems.setValue(items)
        return
    }
    val source = viewModel.repository.dataStore
    val info = source.getConnectInfo()
    // The address rows are added only when the stored connection is the requested network, so a
    // secured network we are not connected to shows three rows.
    if (info.ssid == request.ssid) {
        items.add(TypedItem(0, 4, TextDecoder.decode(byteArrayOf(), 74), info.ipAddress, 1))
        items.add(TypedItem(0, 5, StringDecoder.decode(byteArrayOf(), 150), info.gateway, 1))
        items.add(TypedItem(0, 6, TextDecoder.decode(byteArrayOf(), 145), info.macAddress, 1))
    }
    viewModel.detailItems.setValue(items)
}
