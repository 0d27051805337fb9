/*
 * Adapts the single-method keyboard callback to a shared Listener by tagging each call with the
 * source id fixed at construction, so one Listener can tell several sources apart.
 */
package com.jalvavo.common.generated.callback;

public final class OnGoInSoftKeyboardListener implements com.jalvavo.common.ui.OnGoInSoftKeyboardListener {
    final Listener mListener;

    final int mSourceId;

    public OnGoInSoftKeyboardListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onGoInSoftKeyboard() {
        this.mListener._internalCallbackOnGoInSoftKeyboard(this.mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnGoInSoftKeyboard(int sourceId);

    }
}
