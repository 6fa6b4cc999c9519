/*
 * On a failed request, logs the throwable's message and posts the three-slot default from
 * createDefaultConfig to currentConfig.
 */
package viewmodel

import codec.strings.StringDecoder

class ErrorHandler<T>(val viewModel: DataViewModel) :
    io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        viewModel.getView().error(StringDecoder.decode(byteArrayOf(), 80) + t.message)
        viewModel.currentConfig.postValue(viewModel.createDefaultConfig())
    }

}
