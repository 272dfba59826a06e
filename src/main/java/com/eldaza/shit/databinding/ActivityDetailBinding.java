/*
 * Binds the detail screen layout to one Shit record and a DetailView handler. Setting either
 * variable marks a dirty bit and requests a rebind. executeBindings later reads and clears the
 * bits under a lock and updates only the views tied to what changed: it formats the start and end
 * date and time and the duration into text views, and wires two image buttons to the handler's
 * edit methods. The static inflate and bind helpers create the instance from the activity_detail
 * layout.
 */
package com.eldaza.shit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.eldaza.shit.BR;
import com.eldaza.shit.R;
import com.eldaza.shit.util.TimeUtil;

import org.apache.commons.lang3.time.DateFormatUtils;

public class ActivityDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Public text views for start and end, taken from the mapped view array by index.
     */
    public final android.widget.TextView tvEndDate;
    public final android.widget.TextView tvEndTime;
    public final android.widget.TextView tvStartDate;
    public final android.widget.TextView tvStartTime;
    /**
     * Variables last set through setShit and setHandlers; they are read only in executeBindings.
     */
    private com.eldaza.shit.data.model.Shit mShit;
    private com.eldaza.shit.detail.DetailView mHandlers;
    /**
     * Listener objects kept across rebinds, so a new handler only replaces the target inside them.
     */
    private OnClickListenerImpl mHandlersClickEditEndAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersClickEditStartAndroidViewViewOnClickListener;

    public ActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns the layout's 8 tagged views by index: 0 root, 1 and 2 start date and
        // time, 3 start edit button, 4 and 5 end date and time, 6 end edit button, 7 duration
        // text.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvEndDate = (android.widget.TextView) bindings[4];
        this.tvEndDate.setTag(null);
        this.tvEndTime = (android.widget.TextView) bindings[5];
        this.tvEndTime.setTag(null);
        this.tvStartDate = (android.widget.TextView) bindings[1];
        this.tvStartDate.setTag(null);
        this.tvStartTime = (android.widget.TextView) bindings[2];
        this.tvStartTime.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view, even before any variable is
        // set.
        invalidateAll();
    }

    /**
     * Bits: 0x1 means shit changed, 0x2 means handlers changed, 0x4 means full rebind. The field
     * starts at -1 (all bits set) until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them; 0x4 is part of both masks checked in
            // executeBindings, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Unknown ids return false.
            case BR.handlers:
                setHandlers((com.eldaza.shit.detail.DetailView) variable);
                break;
            case BR.shit:
                setShit((com.eldaza.shit.data.model.Shit) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setShit(com.eldaza.shit.data.model.Shit Shit) {
        this.mShit = Shit;
        synchronized (this) {
            // Marks the record views dirty; the text is produced on the next executeBindings, not
            // here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shit);
        super.requestRebind();
    }

    public com.eldaza.shit.data.model.Shit getShit() {
        return mShit;
    }

    public void setHandlers(com.eldaza.shit.detail.DetailView Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            // Marks the two click listeners dirty.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    public com.eldaza.shit.detail.DetailView getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made to the Shit object afterwards do not
        // trigger a rebind; setShit has to be called again to refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the bits in one locked step, so a variable set during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long shitDuring = 0;
        long shitEndTime = 0;
        long shitStartTime = 0;
        com.eldaza.shit.data.model.Shit shit = mShit;
        com.eldaza.shit.detail.DetailView handlers = mHandlers;
        android.view.View.OnClickListener handlersClickEditEnd = null;
        android.view.View.OnClickListener handlersClickEditStart = null;
        java.lang.String shitDuringDesc = null;
        java.lang.String shitEndDate = null;
        java.lang.String shitEndTimeText = null;
        java.lang.String shitStartDate = null;
        java.lang.String shitStartTimeText = null;

        // 0x5 matches a new shit or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null shit the three numbers stay 0 and are still formatted below.
            if (shit != null) {
                // read shit.during
                shitDuring = shit.getDuring();
                // read shit.endTime
                shitEndTime = shit.getEndTime();
                // read shit.startTime
                shitStartTime = shit.getStartTime();
            }

            shitDuringDesc = TimeUtil.getDuringDescWithSecond(shitDuring);
            // yyyy.M.dd leaves the month unpadded and pads the day, e.g. month 3 and day 5 print
            // as 3 and 05; HH:mm is 24-hour time.
            shitEndDate = DateFormatUtils.format(shitEndTime, "yyyy.M.dd");
            shitEndTimeText = DateFormatUtils.format(shitEndTime, "HH:mm");
            shitStartDate = DateFormatUtils.format(shitStartTime, "yyyy.M.dd");
            shitStartTimeText = DateFormatUtils.format(shitStartTime, "HH:mm");
        }

        // 0x6 matches a new handler or a full rebind; a null handler leaves both listeners null,
        // which clears the buttons' clicks below.
        if ((dirtyFlags & 0x6L) != 0) {
            if (handlers != null) {
                // read !(handlers != null) ? null : handlers.clickEditEnd(x)
                if (mHandlersClickEditEndAndroidViewViewOnClickListener == null) {
                    mHandlersClickEditEndAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue points the cached listener at the current handler and returns the
                // listener itself.
                handlersClickEditEnd = mHandlersClickEditEndAndroidViewViewOnClickListener.setValue(handlers);
                // read !(handlers != null) ? null : handlers.clickEditStart(x)
                if (mHandlersClickEditStartAndroidViewViewOnClickListener == null) {
                    mHandlersClickEditStartAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                handlersClickEditStart = mHandlersClickEditStartAndroidViewViewOnClickListener.setValue(handlers);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The button at index 3 edits the start and the button at index 6 edits the end.
            this.mboundView3.setOnClickListener(handlersClickEditStart);
            this.mboundView6.setOnClickListener(handlersClickEditEnd);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The duration text comes from TimeUtil, and the dates and times come from
            // DateFormatUtils.
            TextViewBindingAdapter.setText(this.mboundView7, shitDuringDesc);
            TextViewBindingAdapter.setText(this.tvEndDate, shitEndDate);
            TextViewBindingAdapter.setText(this.tvEndTime, shitEndTimeText);
            TextViewBindingAdapter.setText(this.tvStartDate, shitStartDate);
            TextViewBindingAdapter.setText(this.tvStartTime, shitStartTimeText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Handler the click is forwarded to; replaced on each rebind.
         */
        private com.eldaza.shit.detail.DetailView value;

        public OnClickListenerImpl setValue(com.eldaza.shit.detail.DetailView value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the view's listener with the
            // same call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's end-time edit.
            this.value.clickEditEnd(arg0);
        }
    }

    /**
     * Same as OnClickListenerImpl, but forwards the click to clickEditStart.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.eldaza.shit.detail.DetailView value;

        public OnClickListenerImpl1 setValue(com.eldaza.shit.detail.DetailView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickEditStart(arg0);
        }
    }

    // Inflating
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageButton mboundView3;
    private final android.widget.ImageButton mboundView6;
    private final android.widget.TextView mboundView7;
    /**
     * The overloads without a component delegate to the ones taking the default
     * DataBindingComponent.
     */
    public static ActivityDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityDetailBinding>inflate(inflater, R.layout.activity_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new view.
        return bind(inflater.inflate(R.layout.activity_detail, null, false), bindingComponent);
    }

    public static ActivityDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_detail_0 is accepted; any other view throws, because
        // the index layout above fits only this layout.
        if (!"layout/activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailBinding(bindingComponent, view);
    }
}
