/*
 * Binds one history row's layout to a Shit record and a ShitVH handler object. It shows the
 * record's start time and a labelled duration, and it routes the row's image button to the
 * handler's edit method. Separate dirty bits for the record, the handler and a full invalidate let
 * executeBindings recompute only the text, only the click listener, or both. The setters flag
 * their bit and request a rebind. The static inflate and bind methods check the root's tag and
 * then build the binding.
 */
package com.eldaza.shit.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldaza.shit.BR;
import com.eldaza.shit.R;
import com.eldaza.shit.data.model.Shit;
import com.eldaza.shit.history.ShitVH;
import com.eldaza.shit.util.TimeUtil;

public class ViewHolderShitBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by its id. All four views are located through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageButton mboundView3;
    public final android.widget.TextView tvTime;
    // variables
    private ShitVH mHandler;
    private Shit mShit;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewHolderShitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // This fills four slots: 0 is the root layout, 1 is the start-time text, 2 is the duration
        // text and 3 is the edit button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is a full invalidate, 0x1 marks a new handler object and 0x2 marks a new
                // Shit record. This sets only the invalidate bit, and that bit is covered by both
                // masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // The wrong object type under either id throws ClassCastException.
            case BR.handler :
                setHandler((ShitVH) variable);
                break;
            case BR.shit :
                setShit((Shit) variable);
                break;
            default:
                // Ids other than handler and shit are reported as not handled by returning false.
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setHandler(ShitVH Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only the listener mask 0x5 includes this bit, so changing the handler object does
            // not reformat the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public ShitVH getHandler() {
        return mHandler;
    }
    public void setShit(Shit Shit) {
        this.mShit = Shit;
        synchronized(this) {
            // Only the text mask 0x6 includes this bit. For example, flags of 0x2 give 0x2 & 0x6 =
            // 2 for the text and 0x2 & 0x5 = 0 for the listener, so the listener stays as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shit);
        super.requestRebind();
    }
    public Shit getShit() {
        return mShit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a property change inside the record does not trigger a
        // rebind. Calling setShit again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a setter called during this
            // pass flags the next pass instead.
            mDirtyFlags = 0;
        }
        long shitDuring = 0;
        java.lang.String stringFormatJavaLangStringMboundView2GetResourcesGetStringR_string_durationTimeUtilGetDuringDescWithSecondShitDuring = null;
        com.eldaza.shit.history.ShitVH handler = mHandler;
        java.lang.String timeUtilGetDuringDescWithSecondShitDuring = null;
        java.lang.String orgApacheCommonsLangTimeDateFormatUtilsFormatShitStartTimeYyyyCMMMM__dd_HH_mm = null;
        android.view.View.OnClickListener androidViewViewOnClickHandlerClickEdit = null;
        com.eldaza.shit.data.model.Shit shit = mShit;
        long shitStartTime = 0;
        java.lang.String mboundView2ResourcesGetStringR_string_duration = null;

        // When the record is null, both duration and start time stay 0 and are still formatted.
        // The row then shows text built from zero instead of being left blank.
        if ((dirtyFlags & 0x6L) != 0) {
                if (shit != null) {
                    // read shit.during
                    shitDuring = shit.getDuring();
                    // read shit.startTime
                    shitStartTime = shit.getStartTime();
                }
            // read TimeUtil.getDuringDescWithSecond(shit.during)
            timeUtilGetDuringDescWithSecondShitDuring = TimeUtil.getDuringDescWithSecond(shitDuring);
            // read DateFormatUtils.format(shit.startTime, "yyyy.M.dd HH:mm")
            orgApacheCommonsLangTimeDateFormatUtilsFormatShitStartTimeYyyyCMMMM__dd_HH_mm = org.apache.commons.lang3.time.DateFormatUtils.format(shitStartTime, "yyyy.M.dd HH:mm");
            // read @{mboundView2.getResources().getString(R.string.duration)}
            mboundView2ResourcesGetStringR_string_duration = mboundView2.getResources().getString(R.string.duration);

            // read @{mboundView2.getResources().getString(R.string.duration) + TimeUtil.getDuringDescWithSecond(shit.during)}
            stringFormatJavaLangStringMboundView2GetResourcesGetStringR_string_durationTimeUtilGetDuringDescWithSecondShitDuring = (mboundView2ResourcesGetStringR_string_duration) + (timeUtilGetDuringDescWithSecondShitDuring);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // A null handler object leaves the listener null, and that clears the edit
                // button's click listener below.
                if (handler != null) {
                    // read handler.clickEdit(View)
                    androidViewViewOnClickHandlerClickEdit = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The duration text and the start time are only written when the record changed or
            // everything was invalidated.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringFormatJavaLangStringMboundView2GetResourcesGetStringR_string_durationTimeUtilGetDuringDescWithSecondShitDuring);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, orgApacheCommonsLangTimeDateFormatUtilsFormatShitStartTimeYyyyCMMMM__dd_HH_mm);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The button gets either the cached stub pointing at the current handler object or
            // null.
            this.mboundView3.setOnClickListener(androidViewViewOnClickHandlerClickEdit);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ShitVH value;
        public OnClickListenerImpl setValue(ShitVH value) {
            this.value = value;
            // Returning null for a null object lets the caller remove the listener without a
            // separate check.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on the edit button go to the handler's clickEdit with the clicked view.
            this.value.clickEdit(arg0); 
        }
    }
    
    public static ViewHolderShitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewHolderShitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ViewHolderShitBinding)DataBindingUtil.<ViewHolderShitBinding>inflate(inflater, R.layout.view_holder_shit, root, attachToRoot, bindingComponent);
    }
    public static ViewHolderShitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewHolderShitBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated detached with no parent, and then it goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.view_holder_shit, null, false), bindingComponent);
    }
    public static ViewHolderShitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewHolderShitBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from any other layout throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/view_holder_shit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderShitBinding(bindingComponent, view);
    }
}
