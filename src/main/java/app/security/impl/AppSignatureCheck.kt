/*
 * Compares a hex digest of the app's first signing certificate with an expected string, after a
 * one-second pause. On Android P and later it reads the signing info from the package manager,
 * turns the bytes into a certificate and digests its encoding. The comparison uses string values
 * from helper calls. Earlier versions skip the check and pass.
 */
package app.security.impl

import android.content.pm.PackageManager
import android.content.pm.SigningInfo
import android.os.Build
import app.shell.HexFormatter
import app.shell.Logger
import app.ui.base.util.getApplication
import kotlinx.coroutines.delay
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.Certificate
import java.security.cert.CertificateFactory

class AppSignatureCheck {
    suspend fun check(): Boolean {
        delay(1000)
        //判断有效性，这里只读取第一个Signature
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var sha: String? = null
            try {
                val application = getApplication()
                // GET_SIGNING_CERTIFICATES and signingInfo need API 28, which is why this block is
                // gated on P.
                val signingInfo: SigningInfo = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                // Only the first signer is used. An empty signer array throws, the exception is
                // caught below, and sha stays null.
                val certBytes = signingInfo.apkContentsSigners[0].toByteArray()
                val inputStream = ByteArrayInputStream(certBytes)
                // The certificate type and, two lines down, the digest algorithm are named by
                // strings from helper calls.
                val cf = CertificateFactory.getInstance(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 128))
                val c: Certificate = cf.generateCertificate(inputStream)
                val md = MessageDigest.getInstance(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 92))
                // Digests the certificate's full encoding, not just its key, and then hex-formats
                // the result for comparison.
                val publicKey: ByteArray = md.digest(c.encoded)
                sha = HexFormatter.toHex(publicKey)
            } catch (e: NoSuchFieldError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Logs the computed value, which is null if lookup failed, before the comparison
            // decides the result.
            Logger.logInfo(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 186), ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 245) + sha)
            Logger.logInfo(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 193), ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 23))
            //需要校验是否被修改
            return ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 66) == sha
        }
        // Below Android P the check is not run and reports success.
        return true
    }
}
