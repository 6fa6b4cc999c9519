/*
 * Wraps a target as the video-state case of the sealed wrapper, with a VideoState marker argument.
 */
package state

import com.tz.gg.thrid.kuaishou.VideoState

class VideoStateWrapper(target: Any, marker: VideoState) : StateWrapper(target)
