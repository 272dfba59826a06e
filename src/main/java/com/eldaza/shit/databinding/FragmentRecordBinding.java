/*
 * Binds the record fragment layout to a RecordFragment, whose onClickRecord receives clicks on the
 * btnRecord text view. Seven views are looked up once in the constructor, five of them by resource
 * id through sViewsWithIds; the chart and text views are exposed so the fragment can fill them
 * directly. Setting the handler marks a dirty bit and requests a rebind, and executeBindings then
 * swaps the click listener. The static inflate and bind helpers create the instance from the
 * fragment_record layout.
 */
package com.eldaza.shit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.eldaza.shit.BR;
import com.eldaza.shit.R;

public class FragmentRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to their slot in the array that mapBindings returns, for views found by id
     * rather than by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 0 and 1 are the root and btnRecord; these ids fill slots 2 to 6.
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.barChart, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.vgRecord, 6);
    }

    public final com.github.mikephil.charting.charts.BarChart barChart;
    public final android.widget.TextView btnRecord;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;
    public final android.widget.RelativeLayout vgRecord;
    private com.eldaza.shit.record.RecordFragment mHandlers;
    /**
     * Cached listener reused across rebinds; only its target handler changes.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public FragmentRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the total slot count, matching indices 0 through 6 below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.barChart = (com.github.mikephil.charting.charts.BarChart) bindings[3];
        this.btnRecord = (android.widget.TextView) bindings[1];
        // setTag(null) is called only on the two views not listed in sViewsWithIds.
        this.btnRecord.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[5];
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.vgRecord = (android.widget.RelativeLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits: 0x1 means handlers changed and 0x2 means full rebind; the field starts at -1 until the
     * constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Makes the first executeBindings set the listener even if no handler has been given.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Any other id returns false.
            case BR.handlers:
                setHandlers((com.eldaza.shit.record.RecordFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandlers(com.eldaza.shit.record.RecordFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            // Marks the listener dirty; the button is updated on the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    public com.eldaza.shit.record.RecordFragment getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing except setHandlers or invalidateAll
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the bits under the lock, so a handler set during this pass is
            // picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlersOnClickRecord = null;
        com.eldaza.shit.record.RecordFragment handlers = mHandlers;

        // 0x3 matches a new handler or a full rebind; with a null handler the listener stays null
        // and the button's click is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            // read handlers != null
            if (handlers != null) {
                if (mAndroidViewViewOnCl == null) {
                    mAndroidViewViewOnCl = new OnClickListenerImpl();
                }
                handlersOnClickRecord = mAndroidViewViewOnCl.setValue(handlers);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Clicks on btnRecord reach RecordFragment.onClickRecord through the cached listener.
            this.btnRecord.setOnClickListener(handlersOnClickRecord);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.eldaza.shit.record.RecordFragment value;

        public OnClickListenerImpl setValue(com.eldaza.shit.record.RecordFragment value) {
            this.value = value;
            // Null in, null out, so a missing handler removes the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment.
            this.value.onClickRecord(arg0);
        }
    }

    // Inflating
    private final android.widget.ScrollView mboundView0;
    /**
     * Overload that uses the default DataBindingComponent.
     */
    public static FragmentRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentRecordBinding>inflate(inflater, R.layout.fragment_record, root, attachToRoot, bindingComponent);
    }

    public static FragmentRecordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecordBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds the result.
        return bind(inflater.inflate(R.layout.fragment_record, null, false), bindingComponent);
    }

    public static FragmentRecordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecordBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag isn't layout/fragment_record_0, because the slot layout above
        // fits only that layout.
        if (!"layout/fragment_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecordBinding(bindingComponent, view);
    }
}
