/*
 * Forwards each click to a shared Listener together with the fixed sourceId given at construction,
 * so one listener can tell which bound view was clicked.
 */
package tiny.pig.leonardo00.generated.callback;

import android.view.View;

/**
 * Click listener of a binding: hands each click on to the binding with the id of its source.
 */
public final class OnClickListener implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
