/*
 * Connects the test fragment's layout to a TestFragment so that four buttons call its click
 * methods, and exposes the layout's views as fields. The constructor maps the inflated views into
 * slots and forces a first full bind. setHandlers marks a dirty bit and asks for a rebind, and
 * executeBindings later reads and clears those bits and installs or clears the listeners. Each
 * listener stub holds the current handler object and forwards one button's click to one method on
 * it. The static inflate and bind methods are the entry points, and each one ends in the
 * constructor.
 */
package com.eldaza.shit.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldaza.shit.BR;
import com.eldaza.shit.R;
import com.eldaza.shit.test.TestFragment;

public class FragmentTestBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout has no included layouts. The bar chart is the only view found by its resource id,
     * and it is stored in slot 5.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barChart, 5);
    }
    // views
    public final com.github.mikephil.charting.charts.BarChart barChart;
    public final android.widget.Button btnEnd;
    public final android.widget.Button btnShow;
    public final android.widget.Button btnStart;
    public final android.widget.Button delete;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private TestFragment mHandlers;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * Each listener stub is created the first time a non-null handler object is bound and is then
     * reused. A later bind only replaces the object it forwards to.
     */
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // This fills six slots: 0 is the root layout, 1 to 4 are the start, end, show and delete
        // buttons, and 5 is the chart.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The chart is found by its id rather than by a binding tag, so it has no tag to clear,
        // unlike the views below.
        this.barChart = (com.github.mikephil.charting.charts.BarChart) bindings[5];
        this.btnEnd = (android.widget.Button) bindings[2];
        this.btnEnd.setTag(null);
        this.btnShow = (android.widget.Button) bindings[3];
        this.btnShow.setTag(null);
        this.btnStart = (android.widget.Button) bindings[1];
        this.btnStart.setTag(null);
        this.delete = (android.widget.Button) bindings[4];
        this.delete.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting flags with the full-invalidate bit, so the first
        // executeBindings sets every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means the whole layout is invalid and bit 0x1 means the handler object
                // changed. Plain assignment is enough here because executeBindings treats both
                // bits the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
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
            // Passing something other than a TestFragment under this id throws ClassCastException.
            case BR.handlers :
                setHandlers((TestFragment) variable);
                break;
            default:
                // Unknown variable ids are reported back as not handled by returning false instead
                // of throwing.
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setHandlers(TestFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to snapshot and clear
            // the flags, so a change made during a bind leaves its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handlers);
        // This only schedules executeBindings. Listeners change when the pending bindings run, not
        // here.
        super.requestRebind();
    }
    public TestFragment getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step, so any bit set after this point
            // starts a new pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickEnd = null;
        android.view.View.OnClickListener androidViewViewOnClickDelete = null;
        android.view.View.OnClickListener androidViewViewOnClickStart = null;
        android.view.View.OnClickListener androidViewViewOnClickShow = null;
        com.eldaza.shit.test.TestFragment handlers = mHandlers;

        // Mask 0x3 accepts either bit. For example, setHandlers alone leaves flags at 0x1, and 0x1
        // & 0x3 is nonzero, so all four listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler object the four locals stay null, and the buttons below get
                // their click listeners removed.
                if (handlers != null) {
                    // read handlers.onClickEnd(View)
                    androidViewViewOnClickEnd = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(handlers));
                    // read handlers.onClickDelete(View)
                    androidViewViewOnClickDelete = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(handlers));
                    // read handlers.onClickStart(View)
                    androidViewViewOnClickStart = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(handlers));
                    // read handlers.onClickShow(View)
                    androidViewViewOnClickShow = (((mAndroidViewViewOnCl3 == null) ? (mAndroidViewViewOnCl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnCl3).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each button takes the listener matching its purpose, and all four are set in the
            // same pass.
            this.btnEnd.setOnClickListener(androidViewViewOnClickEnd);
            this.btnShow.setOnClickListener(androidViewViewOnClickShow);
            this.btnStart.setOnClickListener(androidViewViewOnClickStart);
            this.delete.setOnClickListener(androidViewViewOnClickDelete);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TestFragment value;
        public OnClickListenerImpl setValue(TestFragment value) {
            this.value = value;
            // Returning null for a null object lets the caller pass a "no listener" value straight
            // to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickEnd(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private TestFragment value;
        public OnClickListenerImpl1 setValue(TestFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDelete(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private TestFragment value;
        public OnClickListenerImpl2 setValue(TestFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickStart(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private TestFragment value;
        public OnClickListenerImpl3 setValue(TestFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickShow(arg0); 
        }
    }
    
    /**
     * This uses the default binding component and hands off to the four-argument overload.
     */
    public static FragmentTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTestBinding)DataBindingUtil.<FragmentTestBinding>inflate(inflater, R.layout.fragment_test, root, attachToRoot, bindingComponent);
    }
    public static FragmentTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTestBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and is not attached, and then it is checked and
        // wrapped by bind.
        return bind(inflater.inflate(R.layout.fragment_test, null, false), bindingComponent);
    }
    public static FragmentTestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTestBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted. Any other view, including
        // one with no tag, throws.
        if (!"layout/fragment_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTestBinding(bindingComponent, view);
    }

}
