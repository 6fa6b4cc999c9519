package app.charge.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.di.AppComponentHolder
import app.common.lib.core.ui.base.BindingPhraseHost as PhraseHost
import app.cache.probe.EventTracker
import app.chat.sync.R
import app.chat.sync.databinding.LockscreenContainerBinding
import codec.strings.StringDecoder as ByteDecoder
import app.component.ComponentProvider
import codec.strings.StringDecoder
import logging.fragment.LogFragment

class LockscreenContainerFragment : PhraseHost() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return LockscreenContainerBinding.inflate(
            inflater,
            container, false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogFragment.instance.currentFragment(0,
            ByteDecoder.decode(byteArrayOf(), 34))
            ?.let {
                childFragmentManager.beginTransaction()
                    .add(
                        R.id.container, it,
                        ByteDecoder.decode(byteArrayOf(), 21)
                    )
                    .commit()
            }

        val binding = getBinding<LockscreenContainerBinding>()
        binding.closeButton.setOnClickListener {
            // Event name is stored as an xor-chained byte array
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (124 xor bytes[0].toInt()).toByte()
            EventTracker.logMessage(String(bytes, Charsets.UTF_8))
            requireActivity().finish()
        }
        binding.extraView.visibility =
            if (arguments?.getBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        249
                    ), false
                ) == true
            ) View.VISIBLE else View.GONE
        binding.confirmButton.setOnClickListener {
            val componentProvider =
                AppComponentHolder.baseAppComponent.featureComponent() as? ComponentProvider
            if (componentProvider != null) {
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (92 xor bytes[0].toInt()).toByte()
                EventTracker.logMessage(String(bytes, Charsets.UTF_8))
                val intent = Intent()
                intent.data = Uri.parse(StringDecoder.decode(byteArrayOf(), 130))
                componentProvider.provide().onReceive(
                    requireContext(),
                    intent
                )
                requireActivity().finish()
            }
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (86 xor bytes[0].toInt()).toByte()
        EventTracker.logMessage(String(bytes, Charsets.UTF_8))
    }

    companion object {
        val tagName: String = run {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (151 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }

        init {
            StringDecoder.decode(
                byteArrayOf(),
                103
            )
        }
    }
}
