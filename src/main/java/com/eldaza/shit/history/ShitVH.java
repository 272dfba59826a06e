/*
 * Shows one record as a row and lets it be edited in a dialog. afterViewCreated binds the layout
 * and sets this holder as the binding's handler. onBindData passes the row's record to the
 * binding. clickEdit opens a DetailView on that same record; confirming posts the record on the
 * EventBus for saving and rebinds the row.
 */
package com.eldaza.shit.history;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.eldaza.shit.R;
import com.eldaza.shit.data.model.Shit;
import com.eldaza.shit.databinding.ViewHolderShitBinding;
import com.eldaza.shit.detail.DetailView;
import com.eldaza.shit.extra.recycler.BaseVH;
import com.eldaza.shit.extra.recycler.ItemData;

import org.greenrobot.eventbus.EventBus;

public class ShitVH extends BaseVH<Shit> {

    private ViewHolderShitBinding binding;

    @Override
    public int onCreateView() {
        return R.layout.view_holder_shit;
    }

    @Override
    public void afterViewCreated() {
        binding = ViewHolderShitBinding.bind(getView());
        binding.setHandler(this);
        // The typeface is loaded from assets every time a holder's view is created.
        binding.tvTime.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLTPro-Blk.otf"));
    }

    @Override
    public void onBindData(ItemData<Shit> itemData) {
        binding.setShit(itemData.getContent());
    }


    public void clickEdit(View view) {
        // Reads the record bound to this holder at click time, through the inherited itemData.
        final Shit shit = itemData.getContent();
        DetailView detailView = new DetailView(context);
        detailView.setData(shit);
        new AlertDialog.Builder(context).setTitle(R.string.edit)
                .setView(detailView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Posts the same Shit object given to DetailView; the history fragment
                        // saves it only while it is started. The row is rebound to show the new
                        // times.
                        EventBus.getDefault().post(shit);
                        binding.setShit(shit);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }
}
