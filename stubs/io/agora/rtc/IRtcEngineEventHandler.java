// Stand-in for the Agora RTC engine (io.agora.rtc 3.x), a video device whose native libraries cannot load on the JVM: the events the engine reports.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
  public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
  }

  public void onUserOffline(int uid, int reason) {
  }

  public void onUserMuteVideo(int uid, boolean muted) {
  }

  public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
  }

  public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
  }

  public void onApiCallExecuted(int error, String api, String result) {
  }

  public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
  }

  public void onWarning(int warn) {
  }

  public void onConnectionBanned() {
  }

  public void onError(int err) {
  }

  public void onLeaveChannel(RtcStats stats) {
  }

  public static class RtcStats {
  }
}
