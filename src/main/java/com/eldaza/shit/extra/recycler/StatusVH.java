/*
 * Draws the list's status row: one label and one progress element, both looked up as TextViews and
 * set in a font loaded from the assets. Binding picks one of three display modes from the State
 * value.
 */
package com.eldaza.shit.extra.recycler;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.eldaza.shit.R;

public class StatusVH extends BaseVH<StatusVH.State> {

    public enum State {
        LOADING,
        END,
        ERROR
    }

    private TextView tvText;
    private TextView progressBar;

    public int onCreateView() {
        return R.layout.view_holder_progress;
    }

    public void afterViewCreated() {
        tvText = (TextView) getView().findViewById(R.id.tv_text);
        progressBar = (TextView) getView().findViewById(R.id.progress);

        // The typeface is loaded anew for every status holder created.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLTPro-ThEx.otf");
        tvText.setTypeface(typeface);
        progressBar.setTypeface(typeface);

    }

    public void onBindData(ItemData<State> itemData) {
        switch (itemData.getContent()) {
            case LOADING:
                showProgress();
                break;
            case END:
                showEnd("");
                break;
            case ERROR:
                showError();
                break;
        }
    }

    /**
     * Loading shows the progress element and hides the label, which still keeps its space since
     * INVISIBLE takes layout room.
     */
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.INVISIBLE);
    }

    public void showError() {
        progressBar.setVisibility(View.INVISIBLE);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText("ERROR");
    }

    /**
     * The label is set to END whatever text is passed.
     */
    public void showEnd(String text) {
        progressBar.setVisibility(View.INVISIBLE);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText("END");
    }
}
