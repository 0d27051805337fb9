// Stand-in for the Agora RTC engine (io.agora.rtc 3.x), a video device whose native libraries cannot load on the JVM: the view a stream is drawn in.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
  public static final int RENDER_MODE_FIT = 2;
  public final View view;
  public final int renderMode;
  public final int uid;

  public VideoCanvas(View view, int renderMode, int uid) {
    this.view = view;
    this.renderMode = renderMode;
    this.uid = uid;
  }
}
