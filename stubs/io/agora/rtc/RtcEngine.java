// Stand-in for the Agora RTC engine (io.agora.rtc 3.x), a video device whose native libraries cannot load
// on the JVM: engines of this process that join the same channel see each other join, mute and leave;
// no audio or video flows.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class RtcEngine {
  private static final Map<String, List<RtcEngine>> CHANNELS = new ConcurrentHashMap<>();
  private static final AtomicInteger NEXT_UID = new AtomicInteger(1000);
  private static RtcEngine current;

  private final IRtcEngineEventHandler handler;
  private String channel;
  private int uid;
  private boolean videoEnabled;
  private boolean videoMuted;

  private RtcEngine(IRtcEngineEventHandler handler) {
    this.handler = handler;
  }

  public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
    if (appId == null || appId.isEmpty()) {
      throw new IllegalArgumentException("An app id is required");
    }
    current = new RtcEngine(handler);
    return current;
  }

  public static synchronized void destroy() {
    if (current != null) {
      current.leaveChannel();
      current = null;
    }
  }

  public static SurfaceView CreateRendererView(Context context) {
    return new SurfaceView(context);
  }

  public int enableVideo() {
    videoEnabled = true;
    return 0;
  }

  /**
   * The configuration is never applied here, and the result only shows whether enableVideo was
   * called first, unlike Agora, which applies the size, frame rate and orientation to the local
   * stream.
   */
  public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
    return videoEnabled ? 0 : -1;
  }

  public int setupLocalVideo(VideoCanvas canvas) {
    return canvas.view == null ? -2 : 0;
  }

  public int setupRemoteVideo(VideoCanvas canvas) {
    return canvas.view == null ? -2 : 0;
  }

  public int switchCamera() {
    return videoEnabled ? 0 : -1;
  }

  /**
   * Callbacks here run at once on the calling thread, whereas Agora reports events later on its
   * own thread; the token is never checked, and remote video is always reported as 640x360.
   */
  public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
    if (channelName == null || channelName.isEmpty() || userAccount == null || userAccount.isEmpty()) {
      return -2;
    }
    channel = channelName;
    uid = NEXT_UID.incrementAndGet();
    List<RtcEngine> others = CHANNELS.computeIfAbsent(channelName, name -> new CopyOnWriteArrayList<>());
    handler.onJoinChannelSuccess(channelName, uid, 0);
    for (RtcEngine other : others) {
      if (other.videoEnabled && !other.videoMuted) {
        handler.onFirstRemoteVideoDecoded(other.uid, 640, 360, 0);
      }
      if (videoEnabled) {
        other.handler.onFirstRemoteVideoDecoded(uid, 640, 360, 0);
      }
    }
    others.add(this);
    return 0;
  }

  public int muteLocalVideoStream(boolean muted) {
    videoMuted = muted;
    for (RtcEngine other : others()) {
      if (other != this) {
        other.handler.onUserMuteVideo(uid, muted);
      }
    }
    return 0;
  }

  public int muteLocalAudioStream(boolean muted) {
    return channel == null ? -7 : 0;
  }

  public int leaveChannel() {
    if (channel == null) {
      return 0;
    }
    CHANNELS.get(channel).remove(this);
    for (RtcEngine other : others()) {
      other.handler.onUserOffline(uid, 0);
    }
    handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
    channel = null;
    return 0;
  }

  private List<RtcEngine> others() {
    List<RtcEngine> members = channel == null ? null : CHANNELS.get(channel);
    return members == null ? java.util.Collections.emptyList() : members;
  }
}
