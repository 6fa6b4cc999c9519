/*
 * Runs a fixed chain of five checks on one lazily built EmptyMarker and reports true only if every
 * check passes.
 */
package data.security

import app.network.receiver.WifiInfo
import app.security.impl.EmptyMarker
import codec.strings.StringDecoder

class SecurityCheckRepository {
    val scope by lazy { EmptyMarker() }
    
    companion object {
        private val STATIC_TEXT = StringDecoder.decode(byteArrayOf(), 13)
    }
    
    /**
     * Checks run in order: signature, SSL, web, Wi-Fi, then ARP; the first false returns at once
     * and skips the rest.
     */
    suspend fun checkNetworkSecurity(wifiInfo: WifiInfo): Boolean {
        val appSignature = scope.checkAppSignature()
        
        if (!appSignature) return false
        
        val sslAttack = scope.checkSslAttack()
        
        if (!sslAttack) return false
        
        val webModify = scope.checkWebModify()
        
        if (!webModify) return false
        
        val fishWifi = scope.checkFishWifi()
        
        if (!fishWifi) return false
        
        return scope.checkArpAttack()
    }
    
}
