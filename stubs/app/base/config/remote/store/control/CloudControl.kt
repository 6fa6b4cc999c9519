// Stands in for the vimedia SDK's cloud-control switches (CloudControl): which parts run independently of the SDK.
package app.base.config.remote.store.control

class CloudControl {
    var indepAd = false
    var indepTgh5 = false
    var indepGame = false
    var indepPls = false
}
