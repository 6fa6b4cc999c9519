/*
 * Plays one video in a dialog and closes it on a tap, a playback error or completion. The path is
 * kept in the arguments. createBinding wires the VideoView to listener objects that hold this
 * dialog and reach the view through its public binding field. The lifecycle overrides pause
 * playback and release the player.
 */
package app.cleanup.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingDialogFragment
import app.base.config.DialogDefaults
import app.cleanup.databinding.CleanupVideoDialogBinding

class CleanupVideoDialog : BaseBindingDialogFragment() {

    // kept in the arguments, so that a dialog the system re-creates plays the same video
    private val videoPath: String get() = requireArguments().getString("videoPath").orEmpty()

    /**
     * Public and set only in createBinding, because the listeners read it. Touching it before the
     * view exists throws.
     */
    lateinit var binding: CleanupVideoDialogBinding

    override fun getLayoutId(): Int = DialogDefaults.layoutId()

    override fun getVariableId(): Int = DialogDefaults.variableId()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = CleanupVideoDialogBinding.inflate(inflater, container, false)

        // 初始化VideoView
        binding.videoView.apply {
            setVideoPath(videoPath) // videoPath 为视频的路径


            setOnPreparedListener(VideoPreparedListener(this))

            // 设置错误监听器
            setOnErrorListener(ErrorListener(this@CleanupVideoDialog))

            // 设置屏幕点击监听器
            setOnClickListener(StopClickListener(this@CleanupVideoDialog))

            setOnCompletionListener(CompletionListener(this@CleanupVideoDialog))

        }

        return binding
    }

    /**
     * Runs after super and stops and releases the player once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.videoView.stopPlayback()
        binding.videoView.suspend()
    }

    /**
     * Pauses only while playing, so a paused or unprepared video is left alone.
     */
    override fun onPause() {
        super.onPause()
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }

    companion object {
        /**
         * This factory stores the path under the same key that videoPath reads back.
         */
        fun newInstance(path: String) = CleanupVideoDialog().apply { arguments = Bundle().apply { putString("videoPath", path) } }
    }
}
